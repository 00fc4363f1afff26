/*
 * Holds direct references to the activity_find_password layout's two copy buttons and its included
 * title bar. The root has no separate main field here. bind looks up each child by id and names
 * the first one that is missing in the exception it throws.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * The root is typed as a LinearLayout, and bind casts the inflated root to that type.
 */
public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopyContent;

  @NonNull
  public final TextView btnCopyEmail;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * Private, so instances are made only by bind once every lookup has succeeded.
   */
  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopyContent, @NonNull TextView btnCopyEmail,
      @NonNull LayoutTitleBarBinding layoutTitleBar) {
    this.rootView = rootView;
    this.btnCopyContent = btnCopyContent;
    this.btnCopyEmail = btnCopyEmail;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the layout's own root is passed to bind; it is
    // attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's resource id.
    missingId: {
      id = R.id.btn_copy_content;
      TextView btnCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyContent == null) {
        break missingId;
      }

      id = R.id.btn_copy_email;
      TextView btnCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyEmail == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar view that was found is wrapped in its own binding object before this binding
      // is built.
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The cast of the root runs only after all three lookups succeed, and it throws if the root
      // is not a LinearLayout.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, btnCopyContent, btnCopyEmail,
          binding_layoutTitleBar);
    }
    // Example: without btn_copy_email, the message names the btn_copy_email resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
