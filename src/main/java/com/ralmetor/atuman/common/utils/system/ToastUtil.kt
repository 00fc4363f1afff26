package com.ralmetor.atuman.common.utils.system

import android.content.Context
import android.widget.Toast

object ToastUtil {

    fun showToast(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG).show()
    }
}
