/*
 * Partial OneNetConfig that builds logging and exception mapping from its constructor arguments,
 * leaving baseUrl and headerProvider to subclasses.
 */
package com.ralmetor.onenet.config

import android.content.Context
import com.ralmetor.onenet.handler.OneNetLaunchExceptionHandler
import com.ralmetor.onenet.handler.OneNetLaunchExceptionHandlerImp
import com.ralmetor.onenet.interceptor.log.Logger
import com.ralmetor.onenet.interceptor.log.LoggingInterceptor

/**
 * 一般配置Config,支持LoggingInterceptor
 */
public abstract class OneNetCommonConfig(private val context: Context, private val isDebug: Boolean) :
    OneNetConfig {

    /**
     * 日志拦截器,仅debug时启用,拦截Level.BODY
     */
    override fun loggingInterceptor(): LoggingInterceptor? {
        // Returns null when isDebug is false; otherwise each call builds a fresh interceptor.
        return if (!isDebug) null
        else
            LoggingInterceptor(Logger()).apply {
                level = LoggingInterceptor.Level.BODY
            }
    }

    override fun launchExceptionHandler(): OneNetLaunchExceptionHandler {
        // Each call creates a new handler around the same context, which it uses to read string
        // resources.
        return OneNetLaunchExceptionHandlerImp(context)
    }

}
