/*
 * Binds the title bar layout to typed fields. Its ConstraintLayout root holds a back icon, a
 * right-side button and icon, and a title text. inflate hands the new root to bind, which looks up
 * the four children by id and throws on the first absent one. The binding also exposes the root a
 * second time as layoutTitleBar.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final TextView tvTitleBar;

  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnRight, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.ivRight = ivRight;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the title bar root, which bind
    // needs. The manual addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The title bar layout is the root view itself.
      ConstraintLayout layoutTitleBar = (ConstraintLayout) rootView;

      // No lookup is made for layoutTitleBar because findChildViewById searches only the root's
      // descendants, so an id on the root itself would never match. tv_title_bar is checked after
      // the three earlier lookups.
      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((ConstraintLayout) rootView, btnBack, btnRight, ivRight,
          layoutTitleBar, tvTitleBar);
    }
    // Reached only by a break. For example, with the back and right buttons present but iv_right
    // absent, id is R.id.iv_right and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
