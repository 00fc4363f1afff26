/*
 * Binds the home-screen device item layout to typed fields. Its RelativeLayout root holds a device
 * icon, name and status text, a status view and an offline mask. Both inflate overloads end in
 * bind, which resolves the five child ids in a fixed order and throws, naming the first one
 * absent. layoutOfflineMask and viewDeviceStatus are typed as plain View, so only View methods are
 * available on them without a cast.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final View layoutOfflineMask;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final View viewDeviceStatus;

  private ItemHomeDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull View layoutOfflineMask, @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceStatus, @NonNull View viewDeviceStatus) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.layoutOfflineMask = layoutOfflineMask;
    this.tvDevice = tvDevice;
    this.tvDeviceStatus = tvDeviceStatus;
    this.viewDeviceStatus = viewDeviceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's XML layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the new root, not parent; attaching is done afterwards,
    // only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.layout_offline_mask;
      View layoutOfflineMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineMask == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.view_device_status;
      View viewDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceStatus == null) {
        break missingId;
      }

      return new ItemHomeDeviceBinding((RelativeLayout) rootView, ivDeviceIcon, layoutOfflineMask,
          tvDevice, tvDeviceStatus, viewDeviceStatus);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the icon and mask are found but tv_device is not, id is R.id.tv_device and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
