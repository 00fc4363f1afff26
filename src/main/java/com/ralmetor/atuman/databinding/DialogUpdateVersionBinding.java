/*
 * Binds the update-reminder dialog layout to typed fields. Its RelativeLayout root holds an ignore
 * icon, an update button, a container for update info and a version title. inflate creates the
 * views and hands the root to bind, which checks the four child ids in order and throws on the
 * first one that is absent. A returned binding therefore never holds a null view.
 */
package com.ralmetor.atuman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetor.atuman.R;

/**
 * 更新提醒弹窗
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIgnore;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout layoutUpdateInfo;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private DialogUpdateVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnIgnore, @NonNull TextView btnUpdate,
      @NonNull LinearLayout layoutUpdateInfo, @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnUpdate = btnUpdate;
    this.layoutUpdateInfo = layoutUpdateInfo;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root. When
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_ignore;
      ImageView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layout_update_info;
      LinearLayout layoutUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new DialogUpdateVersionBinding((RelativeLayout) rootView, btnIgnore, btnUpdate,
          layoutUpdateInfo, tvVersionTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing
    // btn_update the message ends with the package-qualified id/btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
