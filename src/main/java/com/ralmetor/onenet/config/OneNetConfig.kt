/*
 * Contract passed to OneNet.init: base URL, header provider, logging interceptor and the handler
 * that maps exceptions thrown while requests run.
 */
package com.ralmetor.onenet.config

import com.ralmetor.onenet.handler.OneNetLaunchExceptionHandler
import com.ralmetor.onenet.interceptor.HeaderInterceptor
import com.ralmetor.onenet.interceptor.log.LoggingInterceptor

interface OneNetConfig {

    fun baseUrl(): String


    fun headerProvider(): HeaderInterceptor.HeaderProvider?


    fun launchExceptionHandler(): OneNetLaunchExceptionHandler


    fun loggingInterceptor(): LoggingInterceptor?


}
