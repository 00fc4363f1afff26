/*
 * Holds direct references to the views of the activity_bind_device layout: a code entry field, a
 * join button, and two included layouts, each wrapped in its own binding object. inflate hands the
 * new layout to bind, which fails with the missing view's resource name if any required child is
 * not found.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * main and rootView refer to the same root LinearLayout.
 */
public final class ActivityBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoinHome;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout main;

  /**
   * A private constructor, so every instance has been checked by bind.
   */
  private ActivityBindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnJoinHome, @NonNull EditText editCode,
      @NonNull CommonLayoutLoadingBinding layoutLoading,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnJoinHome = btnJoinHome;
    this.editCode = editCode;
    this.layoutLoading = layoutLoading;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly, so bind always receives the layout root; when
    // attaching is asked for, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before the lookup, so leaving the block at a failed lookup keeps
    // the id of the view that is missing.
    missingId: {
      id = R.id.btn_join_home;
      TextView btnJoinHome = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinHome == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included layouts are wrapped only after their root view has been found.
      CommonLayoutLoadingBinding binding_layoutLoading = CommonLayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The cast cannot fail a lookup, but it throws if the layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityBindDeviceBinding((LinearLayout) rootView, btnJoinHome, editCode,
          binding_layoutLoading, binding_layoutTitleBar, main);
    }
    // Example: with no edit_code in the layout, the exception message names the edit_code
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
