/*
 * Wraps the common_arrow_more layout, whose root is a single ImageView with no children to look
 * up. bind only checks for null and casts, and getRoot returns that ImageView.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetor.atuman.R;

public final class CommonArrowMoreBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private CommonArrowMoreBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonArrowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ImageView gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonArrowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_arrow_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonArrowMoreBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup exists that would fail first; a null
    // root throws with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new CommonArrowMoreBinding((ImageView) rootView);
  }
}
