/*
 * Wraps the common_layout_loading layout: a LinearLayout root with one required ProgressBar. bind
 * finds the ProgressBar by ID and only then casts the root. Other bindings in this package, such
 * as ActivityWordActionBinding, call bind on the view they find for their included loading layout.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

public final class CommonLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  private CommonLayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only sets layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutLoadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.pb;
      // Returns null when no descendant has the pb ID, which leads to the break; a match that is
      // not a ProgressBar throws ClassCastException.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root cast comes after the pb lookup, so a root without pb reports the missing ID
      // before any ClassCastException.
      return new CommonLayoutLoadingBinding((LinearLayout) rootView, pb);
    }
    // After a break, id can only be R.id.pb, so the message always names pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
