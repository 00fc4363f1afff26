package com.ralmetor.atuman.ui.dialog.core;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * A Dialog that holds its DialogFragment only weakly, so a dialog outliving the fragment does not
 * keep it in memory.
 */
public class NoLeakDialogForDialogFragment extends Dialog {

  private WeakReference<DialogFragment> dialogFragmentWeakReference;

  public NoLeakDialogForDialogFragment(Context context, int themeResId) {
    super(context, themeResId);
  }

  public void setDialogFragmentWeakReference(DialogFragment dialogFragment) {
    dialogFragmentWeakReference = new WeakReference<>(dialogFragment);
  }

  public DialogFragment getDialogFragment() {
    return dialogFragmentWeakReference == null ? null : dialogFragmentWeakReference.get();
  }
}
