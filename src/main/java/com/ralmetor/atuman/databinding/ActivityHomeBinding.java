package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;
import com.ralmetor.atuman.ui.views.ErrorHintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * {@link ViewBinding} class for layout/activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChatWithServerLlm;

  @NonNull
  public final LinearLayout layoutBindDevice;

  @NonNull
  public final ErrorHintLayout layoutError;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickname;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChatWithServerLlm, @NonNull LinearLayout layoutBindDevice, @NonNull ErrorHintLayout layoutError, @NonNull LinearLayout layoutUserInfo, @NonNull LinearLayout main, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEmail, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnChatWithServerLlm = btnChatWithServerLlm;
    this.layoutBindDevice = layoutBindDevice;
    this.layoutError = layoutError;
    this.layoutUserInfo = layoutUserInfo;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmail = tvEmail;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_chat_with_server_llm;
      TextView btnChatWithServerLlm = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithServerLlm == null) {
        break missingId;
      }

      id = R.id.layout_bind_device;
      LinearLayout layoutBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindDevice == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ErrorHintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, btnChatWithServerLlm, layoutBindDevice, layoutError, layoutUserInfo, main, recyclerView, refreshLayout, tvEmail, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
