package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * {@link ViewBinding} class for layout/activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomInputContainer;

  @NonNull
  public final LinearLayout layoutDeviceOperate;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDeviceActionAmplifier;

  @NonNull
  public final TextView tvDeviceActionController;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomInputContainer, @NonNull LinearLayout layoutDeviceOperate, @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull LinearLayout main, @NonNull EditText messageInput, @NonNull TextView messageText, @NonNull ImageButton recordButton, @NonNull ScrollView scrollView, @NonNull ImageButton sendButton, @NonNull TextView tvConnect, @NonNull TextView tvDeviceActionAmplifier, @NonNull TextView tvDeviceActionController) {
    this.rootView = rootView;
    this.bottomInputContainer = bottomInputContainer;
    this.layoutDeviceOperate = layoutDeviceOperate;
    this.layoutTitleBar = layoutTitleBar;
    this.main = main;
    this.messageInput = messageInput;
    this.messageText = messageText;
    this.recordButton = recordButton;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.tvConnect = tvConnect;
    this.tvDeviceActionAmplifier = tvDeviceActionAmplifier;
    this.tvDeviceActionController = tvDeviceActionController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomInputContainer;
      LinearLayout bottomInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputContainer == null) {
        break missingId;
      }

      id = R.id.layout_device_operate;
      LinearLayout layoutDeviceOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceOperate == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_action_amplifier;
      TextView tvDeviceActionAmplifier = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceActionAmplifier == null) {
        break missingId;
      }

      id = R.id.tv_device_action_controller;
      TextView tvDeviceActionController = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceActionController == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomInputContainer, layoutDeviceOperate, binding_layoutTitleBar, main, messageInput, messageText, recordButton, scrollView, sendButton, tvConnect, tvDeviceActionAmplifier, tvDeviceActionController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
