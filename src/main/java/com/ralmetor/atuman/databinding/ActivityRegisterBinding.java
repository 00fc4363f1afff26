/*
 * Binds the activity_register layout: a FrameLayout root with three EditText fields, image
 * buttons, a TextView under btn_register and another for errors, three included clear layouts, an
 * included loading layout and an included title bar. inflate builds the tree and always delegates
 * to bind. bind checks the ids one by one and either returns an object with every field set or
 * throws NullPointerException naming the first missing id.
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
 * {@link ViewBinding} class for layout/activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageButton ecPasswordSwitch;

  @NonNull
  public final ImageButton ecPasswordSwitchAgain;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordAgain;

  /**
   * This field and the next two hold nested binding objects made from the included views
   * iv_account_clear, iv_password_clear and iv_password_clear_again, rather than the views
   * themselves.
   */
  @NonNull
  public final CommonBtnEditClearBinding ivAccountClear;

  @NonNull
  public final CommonBtnEditClearBinding ivPasswordClear;

  @NonNull
  public final CommonBtnEditClearBinding ivPasswordClearAgain;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * Same object as rootView, exposed publicly; getRoot returns it as well.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView tvErrorMessage;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRegister,
      @NonNull ImageButton ecPasswordSwitch, @NonNull ImageButton ecPasswordSwitchAgain,
      @NonNull EditText editAccount, @NonNull EditText editPassword,
      @NonNull EditText editPasswordAgain, @NonNull CommonBtnEditClearBinding ivAccountClear,
      @NonNull CommonBtnEditClearBinding ivPasswordClear,
      @NonNull CommonBtnEditClearBinding ivPasswordClearAgain,
      @NonNull CommonLayoutLoadingBinding layoutLoading,
      @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull FrameLayout main,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ecPasswordSwitch = ecPasswordSwitch;
    this.ecPasswordSwitchAgain = ecPasswordSwitchAgain;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.editPasswordAgain = editPasswordAgain;
    this.ivAccountClear = ivAccountClear;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordClearAgain = ivPasswordClearAgain;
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

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent is marked @Nullable but must be non-null whenever attachToParent is true, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in a fixed order: btn_register, the two switches, the three edit fields, the three
   * clear includes, layout_loading, layout_title_bar, then tv_error_message. If the layout lacks
   * both edit_account and tv_error_message, the search stops at edit_account and only that id
   * appears in the message. Once edit_account is present, the next run would report
   * tv_error_message.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every search so that, after a break, it names the lookup that
      // failed.
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ec_password_switch;
      ImageButton ecPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ecPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.ec_password_switch_again;
      ImageButton ecPasswordSwitchAgain = ViewBindings.findChildViewById(rootView, id);
      if (ecPasswordSwitchAgain == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_password_again;
      EditText editPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_account_clear;
      View ivAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClear == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before any later id here is searched.
      CommonBtnEditClearBinding binding_ivAccountClear = CommonBtnEditClearBinding.bind(ivAccountClear);

      id = R.id.iv_password_clear;
      View ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivPasswordClear = CommonBtnEditClearBinding.bind(ivPasswordClear);

      id = R.id.iv_password_clear_again;
      View ivPasswordClearAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClearAgain == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivPasswordClearAgain = CommonBtnEditClearBinding.bind(ivPasswordClearAgain);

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

      // The root is cast rather than searched, since the lookup helper only scans the root's
      // children. A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-id error.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null, as
      // the @NonNull fields require.
      return new ActivityRegisterBinding((FrameLayout) rootView, btnRegister, ecPasswordSwitch,
          ecPasswordSwitchAgain, editAccount, editPassword, editPasswordAgain, binding_ivAccountClear,
          binding_ivPasswordClear, binding_ivPasswordClearAgain, binding_layoutLoading,
          binding_layoutTitleBar, main, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
