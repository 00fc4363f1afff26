/*
 * Base dialog fragment that inflates a subclass layout into a centred, animated dialog and shows
 * it even after state has been saved. onCreateDialog builds the view and the dialog, then calls
 * the recovery hook and the three init hooks in that order, so subclasses can use mContext and
 * dialog from initView onward. show() returns early when the fragment is already attached.
 * Otherwise it removes any earlier instance, adds this fragment with commitAllowingStateLoss and
 * runs pending transactions at once. The full-width and outside-tap flags are read in onStart, so
 * they must be set before the dialog starts.
 */
package com.ralmetor.atuman.ui.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralmetor.atuman.R;
import com.ralmetor.atuman.common.utils.system.LogManager;

public abstract class BaseDialogFragment extends DialogFragment {

  protected Context mContext;
  protected Dialog dialog;
  /**
   * Set only by setOutsideNoClick and read only in onStart, so it must be set before the dialog is
   * shown.
   */
  private boolean isOutsideNoClick = false;


  protected abstract int getDialogViewId();

  protected abstract void initView(View parentView);

  protected abstract void initData(View parentView);

  protected abstract void initEvent(View parentView);

  protected boolean isNeedWidthFullScreen() {
    return false;
  }

  /**
   * 点击对话框外部区域不关闭对话框
   */
  public void setOutsideNoClick() {
    isOutsideNoClick = true;
  }

  @Override
  public @NonNull
  Dialog onCreateDialog(Bundle savedInstanceState) {
    mContext = getContext();
    // No parent is passed, so the root's layout_ attributes are not applied here; the window
    // settings in createDialog place the dialog.
    View parentView = LayoutInflater.from(mContext).inflate(getDialogViewId(), null);

    dialog = createDialog(mContext, parentView);

    // Runs before the init hooks so that restored state is available to them; the base version
    // does nothing.
    dialogRecoverOperator(savedInstanceState);

    initView(parentView);
    initData(parentView);
    initEvent(parentView);

    return dialog;
  }


  /**
   * Dialog恢复后的操作
   */
  @SuppressWarnings("all")
  protected void dialogRecoverOperator(Bundle savedInstanceState) {

  }

  protected NoLeakDialogForDialogFragment createDialog(Context context, View parentView) {
    NoLeakDialogForDialogFragment dialog = new NoLeakDialogForDialogFragment(context, 0);
    dialog.setContentView(parentView);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
      window.setWindowAnimations(R.style.BottomDialog_Animation);
      window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg);
      window.getDecorView().setPadding(0, 0, 0, 0);
    }
    //把当前BaseDialogFragment设置给dialog
    dialog.setDialogFragmentWeakReference(this);

    return dialog;
  }


  /**
   * Dismisses the dialog built in onCreateDialog; it does nothing if the dialog has not been
   * created yet.
   */
  public void closeDialog() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * 使用默认dialogTag展示弹窗
   */
  public void showDialogByDefaultTag(FragmentManager fragmentManager) {
    show(fragmentManager, getDialogDefaultTag());
  }

  protected abstract String getDialogDefaultTag();

  /**
   * 展示对话框
   */
  @Override
  public void show(FragmentManager manager, String tag) {
    // Any of these states means the fragment is already attached or is leaving, so adding it again
    // is skipped and only logged.
    if (isAdded() || isVisible() || isRemoving()) {
      printLog("BaseDialogFragment=》对话框还没销毁");
      return;
    }
    // Failures are only logged, so a caller cannot tell whether the dialog appeared.
    try {
      //在每个add事务前增加一个remove事务
      manager.beginTransaction().remove(this).commit();
      //以showByCommitAllowingStateLoss()取代show(manager, tag)，防止IllegalStateException: Can not perform this action after onSaveInstanceState
      safeShowByCommitAllowingStateLoss(manager, tag);
      //强制执行完上面的事务
      manager.executePendingTransactions();
      printLog("BaseDialogFragment=》show execute success");
    } catch (Exception e) {
      e.printStackTrace();
      printLog("BaseDialogFragment=》show occurs exception" + e.toString());
    }

  }

  private void safeShowByCommitAllowingStateLoss(FragmentManager manager, String tag) {
    try {
      // Sets the DialogFragment flags that super.show() would normally set, because this path
      // bypasses super.show().
      safeReflectionAssignment();
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commitAllowingStateLoss();
      printLog("BaseDialogFragment=》showByCommitAllowingStateLoss execute success");
    } catch (Exception e) {
      e.printStackTrace();
      printLog("BaseDialogFragment=》showByCommitAllowingStateLoss occurs exception：" + e.toString());
    }
  }

  private void safeReflectionAssignment() {
    try {
      // For a direct subclass such as UpdateVersionDialog, two steps up from the runtime class
      // reach DialogFragment, which declares both flags.
      Class superClass = getClass().getSuperclass().getSuperclass();
      FieldHelper.setField(superClass, this, "mDismissed", false);
      FieldHelper.setField(superClass, this, "mShownByMe", true);
    } catch (Exception e) {
      e.printStackTrace();
      printLog("BaseDialogFragment=》Reflection Exception：" + e.toString());
    }
  }

  private void printLog(String log) {
    LogManager.INSTANCE.printLogError("ATU_BaseDialogFragment", log);
  }


  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    // getDialog returns the dialog created in onCreateDialog, whose window exists by onStart.
    if (isNeedWidthFullScreen()) {
      DialogHelper.setDialogFullScreen(dialog);
    }

    if (isOutsideNoClick) {
      DialogHelper.setDialogOutsideNoClick(dialog);
    }
  }
}
