/*
 * Wraps the activity_modify_password layout in an object whose final fields hold its views, so
 * callers get them without repeated id lookups. Callers either inflate the layout with one of the
 * two inflate methods or pass an existing view tree to bind. Both routes end in bind, which finds
 * every required view and builds nested bindings for the included sub-layouts. If any required id
 * is absent, bind throws a NullPointerException naming the first id it could not find. Once an
 * instance is built, its references never change.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * {@link ViewBinding} class for layout/activity_modify_password.
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is returned by getRoot. It is the same object as main,
   * because bind passes rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final ImageButton ecNewPasswordSwitch;

  @NonNull
  public final ImageButton ecNewPasswordSwitchAgain;

  @NonNull
  public final ImageButton ecPasswordSwitch;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final EditText editPassword;

  /**
   * Holds the binding object that CommonBtnEditClearBinding.bind built from the view with id
   * iv_new_password_clear, not the view itself. The other two clear fields, and the loading and
   * title bar fields, follow the same pattern with their own binding types.
   */
  @NonNull
  public final CommonBtnEditClearBinding ivNewPasswordClear;

  @NonNull
  public final CommonBtnEditClearBinding ivNewPasswordClearAgain;

  @NonNull
  public final CommonBtnEditClearBinding ivPasswordClear;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * Same reference as rootView. bind casts the root to FrameLayout rather than looking it up, so
   * this field gives public access to the root as a FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActivityModifyPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView btnModify,
      @NonNull ImageButton ecNewPasswordSwitch, @NonNull ImageButton ecNewPasswordSwitchAgain,
      @NonNull ImageButton ecPasswordSwitch, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordAgain, @NonNull EditText editPassword,
      @NonNull CommonBtnEditClearBinding ivNewPasswordClear,
      @NonNull CommonBtnEditClearBinding ivNewPasswordClearAgain,
      @NonNull CommonBtnEditClearBinding ivPasswordClear,
      @NonNull CommonLayoutLoadingBinding layoutLoading,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull FrameLayout main,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.ecNewPasswordSwitch = ecNewPasswordSwitch;
    this.ecNewPasswordSwitchAgain = ecNewPasswordSwitchAgain;
    this.ecPasswordSwitch = ecPasswordSwitch;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.editPassword = editPassword;
    this.ivNewPasswordClear = ivNewPasswordClear;
    this.ivNewPasswordClearAgain = ivNewPasswordClearAgain;
    this.ivPasswordClear = ivPasswordClear;
    this.layoutLoading = layoutLoading;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to apply to and the
   * tree is left detached for the caller to add.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When parent is non-null, it still supplies layout params for the root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order, storing it in id before each search, and leaves
   * the labeled block at the first null result, so only that first missing id is reported. For
   * example, if both edit_password and tv_error_message are absent, the lookups stop at
   * edit_password, since it is searched earlier, and the message names it.
   */
  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the one that failed. The normal path returns from inside the block.
    missingId: {
      id = R.id.btn_modify;
      TextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.ec_new_password_switch;
      ImageButton ecNewPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ecNewPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.ec_new_password_switch_again;
      ImageButton ecNewPasswordSwitchAgain = ViewBindings.findChildViewById(rootView, id);
      if (ecNewPasswordSwitchAgain == null) {
        break missingId;
      }

      id = R.id.ec_password_switch;
      ImageButton ecPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ecPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_again;
      EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.iv_new_password_clear;
      View ivNewPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPasswordClear == null) {
        break missingId;
      }
      // The include is bound as soon as its view is found, so this nested bind call runs before
      // any later id in this method is searched.
      CommonBtnEditClearBinding binding_ivNewPasswordClear = CommonBtnEditClearBinding.bind(ivNewPasswordClear);

      id = R.id.iv_new_password_clear_again;
      View ivNewPasswordClearAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPasswordClearAgain == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivNewPasswordClearAgain = CommonBtnEditClearBinding.bind(ivNewPasswordClearAgain);

      id = R.id.iv_password_clear;
      View ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivPasswordClear = CommonBtnEditClearBinding.bind(ivPasswordClear);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      CommonLayoutLoadingBinding binding_layoutLoading = CommonLayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      // The root itself is not searched for, because ViewBindings.findChildViewById looks among
      // the root's children. main is therefore the root cast to FrameLayout, and a root of another
      // type ends in ClassCastException instead of the missing-id error.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((FrameLayout) rootView, btnModify,
          ecNewPasswordSwitch, ecNewPasswordSwitchAgain, ecPasswordSwitch, editNewPassword,
          editNewPasswordAgain, editPassword, binding_ivNewPasswordClear,
          binding_ivNewPasswordClearAgain, binding_ivPasswordClear, binding_layoutLoading,
          binding_layoutTitleBar, main, tvErrorMessage);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry, e.g. com.ralmetor.atuman:id/tv_error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
