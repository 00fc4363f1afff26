/*
 * Maps a request's exception to the one passed on; BaseViewModel calls no error block when this
 * returns null.
 */
package com.ralmetor.onenet.handler

/**
 * 异常映射
 */
interface OneNetLaunchExceptionHandler {
    fun onError(e: Exception): Exception?
}
