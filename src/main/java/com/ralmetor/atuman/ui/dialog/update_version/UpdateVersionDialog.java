/*
 * Version-update dialog that shows a title, one row per line of release notes, an update button
 * that passes the download URL to the listener, and an ignore button that is hidden on forced
 * upgrades. The response may be set before or after the views exist: refreshUI runs from both
 * initView and setUpdateVersionResp and skips whatever is still missing. It uses the base
 * full-width option and the update-version tag as its default.
 */
package com.ralmetor.atuman.ui.dialog.update_version;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralmetor.atuman.R;
import com.ralmetor.atuman.common.models.resp.update_version.UpdateVersionResp;
import com.ralmetor.atuman.common.utils.string.StringHelper;
import com.ralmetor.atuman.ui.dialog.DialogShowTagConstant;
import com.ralmetor.atuman.ui.dialog.core.BaseDialogFragment;

/**
 * description: 版本更新弹窗
 */
public class UpdateVersionDialog extends BaseDialogFragment {

  private LinearLayout layout_update_info;
  private ImageView btn_ignore;
  private TextView tv_version_title;

  /**
   * Receives button events and dismissal; it is optional, and every call to it is null-checked.
   */
  private OnDialogDismissListener onDialogDismissListener;

  private UpdateVersionResp updateVersionResp;

  public static UpdateVersionDialog newInstance() {
    UpdateVersionDialog fragment = new UpdateVersionDialog();
    Bundle args = new Bundle();
    // The bundle stays empty. The data arrives through setUpdateVersionResp and is held only in a
    // field, so a recreated dialog shows no content until the response is set again.
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getDialogDefaultTag() {
    return DialogShowTagConstant.TAG_UPDATE_VERSION;
  }

  @Override
  protected int getDialogViewId() {
    return R.layout.dialog_update_version;
  }

  @Override
  protected void initView(View parentView) {
    tv_version_title = parentView.findViewById(R.id.tv_version_title);
    layout_update_info = parentView.findViewById(R.id.layout_update_info);
    btn_ignore = parentView.findViewById(R.id.btn_ignore);

    btn_ignore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes before notifying; the dismissal also reaches onDismiss below, so the listener can
        // receive both calls.
        closeDialog();
        if (onDialogDismissListener != null) {
          onDialogDismissListener.onIgnoreVersionBtn();
        }
      }
    });
    parentView.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The update button leaves the dialog open and does nothing until a response has been set.
        if (onDialogDismissListener != null && updateVersionResp != null) {
          onDialogDismissListener.onUpdateVersionBtn(updateVersionResp.getDownload_url());
        }
      }
    });

    // Fills the views now in case the response was set before the dialog was created.
    refreshUI();
  }

  @Override
  protected void initData(View parentView) {

  }

  @Override
  protected void initEvent(View parentView) {

  }

  public void setUpdateVersionResp(UpdateVersionResp updateVersionResp) {
    this.updateVersionResp = updateVersionResp;
    refreshUI();
  }

  private void refreshUI() {
    if (updateVersionResp == null) {
      return;
    }
    if (tv_version_title != null) {
      tv_version_title.setText(StringHelper.notNull(updateVersionResp.getTitle()));
    }
    if (btn_ignore != null) {
      // INVISIBLE rather than GONE keeps the button's space in the layout.
      btn_ignore.setVisibility(updateVersionResp.isForce_upgrade() ? View.INVISIBLE : View.VISIBLE);
    }
    //更新列表信息
    if (layout_update_info != null) {
      Context context = layout_update_info.getContext();

      // Cleared first so that repeated refreshes do not append duplicate rows.
      layout_update_info.removeAllViews();
      String contentStr = StringHelper.notNull(updateVersionResp.getContent());
      // For example, "Fix crash\nNew theme" becomes two rows; an empty string still yields one
      // empty row, and trailing newlines add no rows.
      String[] strArray = contentStr.split("\n");
      for (String itemStr : strArray) {
        layout_update_info.addView(new UpdateVersionInfoItemLayout(context, itemStr));
      }
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // Fires on every dismissal, whichever button or path closed the dialog.
    super.onDismiss(dialog);
    if (onDialogDismissListener != null) {
      onDialogDismissListener.onDismiss();
    }
  }

  public void setOnDialogDismissListener(
      OnDialogDismissListener onDialogDismissListener) {
    this.onDialogDismissListener = onDialogDismissListener;
  }

  @Override
  protected boolean isNeedWidthFullScreen() {
    return true;
  }

  public interface OnDialogDismissListener {

    void onDismiss();

    void onIgnoreVersionBtn();

    void onUpdateVersionBtn(String downloadUrl);
  }
}
