/*
 * Binds the error-hint layout, a FrameLayout root with a no-data panel and a no-network panel, to
 * typed fields. Each panel holds a text view and a reload button. Both inflate overloads end in
 * bind, which looks up the six child views by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find, so callers get every view non-null or no binding
 * at all.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

public final class CustomLayoutErrorHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView btnReloadNoData;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RelativeLayout noNet;

  @NonNull
  public final TextView noNetTxt;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private CustomLayoutErrorHintBinding(@NonNull FrameLayout rootView, @NonNull TextView btnReload,
      @NonNull TextView btnReloadNoData, @NonNull RelativeLayout noData,
      @NonNull TextView noDataTxt, @NonNull RelativeLayout noNet, @NonNull TextView noNetTxt) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.btnReloadNoData = btnReloadNoData;
    this.noData = noData;
    this.noDataTxt = noDataTxt;
    this.noNet = noNet;
    this.noNetTxt = noNetTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutErrorHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutErrorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent. Attaching happens by hand below, which keeps layout params from parent while bind
    // still receives the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_layout_error_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutErrorHintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_reload;
      TextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_reload_no_data;
      TextView btnReloadNoData = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadNoData == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.no_net;
      RelativeLayout noNet = ViewBindings.findChildViewById(rootView, id);
      if (noNet == null) {
        break missingId;
      }

      id = R.id.no_net_txt;
      TextView noNetTxt = ViewBindings.findChildViewById(rootView, id);
      if (noNetTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new CustomLayoutErrorHintBinding((FrameLayout) rootView, btnReload, btnReloadNoData,
          noData, noDataTxt, noNet, noNetTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
