/*
 * Binds the update-info line item, a RelativeLayout root holding one text view, to a typed field.
 * inflate passes the new root to bind, which resolves the single child id or throws naming it.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

public final class ItemUpdateVersionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpdateInfoItem;

  private ItemUpdateVersionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUpdateInfoItem) {
    this.rootView = rootView;
    this.tvUpdateInfoItem = tvUpdateInfoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this item's root; parent needs to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_update_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateVersionInfoBinding bind(@NonNull View rootView) {
    // With a single view to find, the check is inline instead of a labelled block. The failure
    // message matches the other bindings, naming the missing id's full resource name.
    int id = R.id.tv_update_info_item;
    TextView tvUpdateInfoItem = ViewBindings.findChildViewById(rootView, id);
    if (tvUpdateInfoItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemUpdateVersionInfoBinding((RelativeLayout) rootView, tvUpdateInfoItem);
  }
}
