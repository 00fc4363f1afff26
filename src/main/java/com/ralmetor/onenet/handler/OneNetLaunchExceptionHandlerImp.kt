/*
 * Turns request failures into exceptions with readable messages. A Retrofit HttpException has its
 * error body parsed as HttpStatusCodeExceptionResp JSON. A 401 with a msg or detail becomes
 * ErrorSignatureException, and any other status with one becomes a plain Exception. Otherwise the
 * status code is formatted into a string resource. Timeouts, unknown hosts, interrupted or refused
 * connections and bad JSON map to fixed resource strings. Any other exception is returned as is,
 * so this method never returns null.
 */
package com.ralmetor.onenet.handler

import android.accounts.NetworkErrorException
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.ralmetor.onenet.R
import com.ralmetor.onenet.model.exception.ErrorSignatureException
import com.ralmetor.onenet.model.exception.HttpStatusCodeExceptionResp
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 异常映射
 */
open class OneNetLaunchExceptionHandlerImp(private val context: Context) :
    OneNetLaunchExceptionHandler {
    override fun onError(e: Exception): Exception? {
        if (e is HttpException) {
            // string() consumes the body, so it is read once here and json is reused by both parse
            // attempts; it is null when there is no response or error body.
            val json = e.response()?.errorBody()?.string()
            if (e.code() == 401) {
                try {
                    // If json is null or empty, Gson returns null and reading errorResp.msg
                    // throws, which lands in the catch below.
                    val errorResp = Gson().fromJson(
                        json,
                        HttpStatusCodeExceptionResp::class.java
                    )
                    // msg is preferred over detail; for example, an empty msg with detail set
                    // gives detail.
                    val message =
                        if (!errorResp.msg.isNullOrEmpty()) {
                            errorResp.msg
                        } else if (!errorResp.detail.isNullOrEmpty()) {
                            errorResp.detail
                        } else {
                            null
                        }
                    if (!message.isNullOrEmpty()) {
                        return ErrorSignatureException(message)
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            // Reached for non-401 codes, and for a 401 whose body failed to parse or had neither
            // msg nor detail.
            try {
                val errorResp = Gson().fromJson(json, HttpStatusCodeExceptionResp::class.java)
                val message = if (!errorResp.msg.isNullOrEmpty()) errorResp.msg
                else if (!errorResp.detail.isNullOrEmpty())
                    errorResp.detail else {
                    null
                }
                if (!message.isNullOrEmpty()) {
                    return Exception(message)
                }

            } catch (e2: Exception) {
                e2.printStackTrace()
            }

            // Last resort: for example, a 500 with an unreadable body formats "500" into the
            // resource string.
            return Exception(
                String.format(
                    context.getString(R.string.one_net_http_status_code_exception_),
                    e.code().toString()
                )
            )
        } else if (e is SocketTimeoutException) {  // 网络超时
            return Exception(context.getString(R.string.one_net_http_network_timeout))
        } else if (e is UnknownHostException || e is NetworkErrorException) {  // 网络错误
            return Exception(context.getString(R.string.one_net_http_network_error))
        } else if (
            e is MalformedJsonException
            || e is JsonSyntaxException
        ) {  // 解析错误 && 类型错误
            return Exception(context.getString(R.string.one_net_http_json_parse_error))
        } else if (e is InterruptedIOException) {  // 网络错误
            return Exception(context.getString(R.string.one_net_http_network_error))
        } else if (e is ConnectException) {  //连接错误
            return Exception(context.getString(R.string.one_net_http_network_error))
        }
        // Any exception not matched above is passed on unchanged.
        return e
    }
}
