package com.ralmetor.atuman.ui.dialog.core;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public class DialogHelper {

  /**
   * The dialog's window spans the screen's width.
   */
  public static void setDialogFullScreen(Dialog dialog) {
    if (dialog == null || dialog.getWindow() == null) {
      return;
    }
    Window window = dialog.getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Neither a touch outside nor back closes the dialog.
   */
  public static void setDialogOutsideNoClick(Dialog dialog) {
    if (dialog == null) {
      return;
    }
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
  }
}
