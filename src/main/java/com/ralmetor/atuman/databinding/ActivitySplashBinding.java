/*
 * Binds the activity_splash layout under a ConstraintLayout root holding two TextViews and a plain
 * View. inflate creates the tree and passes it to bind. bind fills the fields or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * {@link ViewBinding} class for layout/activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppName;

  /**
   * Declared as a plain View despite the tv prefix, so any view class under tv_app_top is accepted
   * without a cast failure.
   */
  @NonNull
  public final View tvAppTop;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull TextView tvAppDesc, @NonNull TextView tvAppName, @NonNull View tvAppTop) {
    this.rootView = rootView;
    this.main = main;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvAppTop = tvAppTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches tv_app_desc, tv_app_name and tv_app_top in that order. For example, if tv_app_name
   * and tv_app_top are both absent, the message names tv_app_name.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first and without a lookup, because main is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_top;
      View tvAppTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTop == null) {
        break missingId;
      }

      // The root is passed as both rootView and main, so getRoot and main return the same
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, main, tvAppDesc, tvAppName,
          tvAppTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
