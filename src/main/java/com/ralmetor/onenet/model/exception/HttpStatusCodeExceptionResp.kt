package com.ralmetor.onenet.model.exception

/**
 * The JSON body of an HTTP error status.
 */
data class HttpStatusCodeExceptionResp(val msg: String?, val detail: String?)
