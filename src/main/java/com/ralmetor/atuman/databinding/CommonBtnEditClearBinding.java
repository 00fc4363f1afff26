/*
 * Wraps the common_btn_edit_clear layout, whose root is a single ImageView with no children.
 * ActivityWordActionBinding.bind passes it the views found under each clear-button ID. bind only
 * checks for null and casts, and getRoot returns that ImageView.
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

public final class CommonBtnEditClearBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private CommonBtnEditClearBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBtnEditClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBtnEditClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_btn_edit_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBtnEditClearBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView, including a view passed in by an enclosing binding,
    // throws ClassCastException here.
    return new CommonBtnEditClearBinding((ImageView) rootView);
  }
}
