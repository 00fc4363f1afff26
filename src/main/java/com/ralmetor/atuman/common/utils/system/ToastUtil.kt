package com.ralmetor.atuman.common.utils.system

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows toasts on the main thread, so callers on worker threads (the network error handler) may
 * use it too.
 */
object ToastUtil {

    private val mMainHandler = Handler(Looper.getMainLooper())

    fun showToast(context: Context, text: String) {
        show(context, text, Toast.LENGTH_SHORT)
    }

    fun showLongToast(context: Context, text: String) {
        show(context, text, Toast.LENGTH_LONG)
    }

    private fun show(context: Context, text: String, duration: Int) {
        mMainHandler.post { Toast.makeText(context.applicationContext, text, duration).show() }
    }
}
