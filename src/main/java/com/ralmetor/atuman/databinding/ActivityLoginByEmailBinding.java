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
 * {@link ViewBinding} class for layout/activity_login_by_email.
 */
public final class ActivityLoginByEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageButton ecPasswordSwitch;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final CommonBtnEditClearBinding ivAccountClear;

  @NonNull
  public final CommonBtnEditClearBinding ivPasswordClear;

  @NonNull
  public final CommonLayoutLoadingBinding layoutLoading;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvForgetPassword;

  private ActivityLoginByEmailBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogin, @NonNull ImageButton ecPasswordSwitch, @NonNull EditText editAccount, @NonNull EditText editPassword, @NonNull CommonBtnEditClearBinding ivAccountClear, @NonNull CommonBtnEditClearBinding ivPasswordClear, @NonNull CommonLayoutLoadingBinding layoutLoading, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull FrameLayout main, @NonNull TextView tvErrorMessage, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ecPasswordSwitch = ecPasswordSwitch;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.ivAccountClear = ivAccountClear;
    this.ivPasswordClear = ivPasswordClear;
    this.layoutLoading = layoutLoading;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
    this.tvErrorMessage = tvErrorMessage;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ec_password_switch;
      ImageButton ecPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ecPasswordSwitch == null) {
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

      id = R.id.iv_account_clear;
      View ivAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClear == null) {
        break missingId;
      }
      CommonBtnEditClearBinding binding_ivAccountClear = CommonBtnEditClearBinding.bind(ivAccountClear);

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

      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      return new ActivityLoginByEmailBinding((FrameLayout) rootView, btnLogin, ecPasswordSwitch, editAccount, editPassword, binding_ivAccountClear, binding_ivPasswordClear, binding_layoutLoading, binding_layoutTitleBar, main, tvErrorMessage, tvForgetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
