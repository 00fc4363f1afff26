/*
 * Writes each line from LoggingInterceptor to Logcat at info level under the OneNet tag.
 */
package com.ralmetor.onenet.interceptor.log

import android.util.Log

class Logger: LoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.i("OneNet", "http| $message")
    }
}
