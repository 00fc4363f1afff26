/*
 * Shows or hides the soft keyboard through the system InputMethodManager. Hiding uses the view's
 * window token and showing uses the view itself; both methods ignore a null view and skip the call
 * when the service is null.
 */
package com.ralmetor.atuman.common.utils.system;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardManager {

    /**
     * 收起键盘，该方法必须传入窗口对应的view
     */
    public static void hideKeyboard(View view) {
        if(view==null)return;
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // For a view that is not attached, the window token is null and the request has no
            // window to act on.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 显示键盘
     *
     * @param view 须是编辑框提供的即可 比如EditText
     */
    public static void showKeyboard(View view) {
        if(view==null)return;
        // Focus is requested first because showSoftInput targets the focused view; without it the
        // keyboard may not appear.
        view.requestFocus();
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
