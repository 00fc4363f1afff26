/*
 * Decides whether an OkHttp response is expected to carry a body, from its request method, its
 * status code and its length or chunked headers.
 */
package com.ralmetor.onenet.interceptor.log

import java.net.HttpURLConnection
import okhttp3.Headers
import okhttp3.Response

object MyHttpEngine {
     private const val HTTP_CONTINUE = 100

    /**
     * Returns true if the response must have a (possibly 0-length) body.
     */
     fun hasBody(response:Response):Boolean{
        // HEAD requests never yield a body regardless of the response headers.
        if(response.request().method() == "HEAD"){
            return false
        }

        val responseCode = response.code()
        // 1xx, 204 and 304 responses normally have no body. They count as having one only when
        // Content-Length parses or Transfer-Encoding is chunked; for example, a 204 with
        // Content-Length 0 returns true.
        if((responseCode >= HTTP_CONTINUE && responseCode < 200) ||
            responseCode == HttpURLConnection.HTTP_NO_CONTENT ||
                responseCode == HttpURLConnection.HTTP_NOT_MODIFIED){
            return (contentLength(response) != -1L
                    || "chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true))
        }

        return true
    }

    private fun contentLength(response:Response):Long{
        val headers = response.headers()
        return contentLength(headers = headers)
    }

    private fun contentLength(headers:Headers):Long{
        return stringToLong(headers["Content-Length"])
    }


    /**
     * A missing or non-numeric header value becomes -1, which means the length is unknown.
     */
    private fun stringToLong(s: String?):Long{
        if(s == null){
            return -1
        }
        return try {
            s.toLong();
        }catch (e:NumberFormatException){
            -1
        }
    }


}
