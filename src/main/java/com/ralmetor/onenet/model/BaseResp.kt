package com.ralmetor.onenet.model

/**
 * The server's envelope: code 200 (ApiCode) on success, else msg tells why.
 */
data class BaseResp<T>(val code: Int, val msg: String?, val data: T?)
