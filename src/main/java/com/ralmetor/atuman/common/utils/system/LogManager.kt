/*
 * Wraps Android debug and error logging, passing each message through notNull before it reaches
 * Log.
 */
package com.ralmetor.atuman.common.utils.system

import android.util.Log
import com.ralmetor.atuman.common.kotlin_extend.notNull

object LogManager {
    fun printLogDebug(tag: String, message: String?) {
        Log.d(tag, notNull(message))
    }

    fun printLogError(tag: String, message: String?) {
        Log.e(tag, notNull(message))
    }
}
