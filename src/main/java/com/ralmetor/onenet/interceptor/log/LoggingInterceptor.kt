/*
 * Logs each OkHttp request and its response through the given Logger, in more detail as the level
 * rises. NONE passes the call through untouched. BASIC logs the request and status lines, HEADERS
 * adds every header, and BODY adds both bodies.
 */
package com.ralmetor.onenet.interceptor.log

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and response: their lines at BASIC, with headers at HEADERS, and with bodies
 * at BODY.
 */
class LoggingInterceptor(private val logger: LoggingInterceptor.Logger) : Interceptor {

    /**
     * The >= checks rely on this declaration order.
     */
    enum class Level { NONE, BASIC, HEADERS, BODY }

    interface Logger {
        fun log(message: String)
    }

    /**
     * Nothing is logged until a level is set.
     */
    var level: Level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        logger.log("--> ${request.method()} ${request.url()}")
        if (level >= Level.HEADERS) {
            request.headers().names().forEach { logger.log("$it: ${request.header(it)}") }
        }
        if (level == Level.BODY) {
            request.body()?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                logger.log(buffer.readUtf8())
            }
        }
        val response = chain.proceed(request)
        logger.log("<-- ${response.code()} ${response.message()} ${response.request().url()}")
        if (level >= Level.HEADERS) {
            response.headers().names().forEach { logger.log("$it: ${response.header(it)}") }
        }
        if (level == Level.BODY && MyHttpEngine.hasBody(response)) {
            response.body()?.let {
                val source = it.source()
                // Loads the whole body into the source's buffer and logs a clone, so the caller
                // can still read the body.
                source.request(Long.MAX_VALUE)
                logger.log(source.buffer().clone().readUtf8())
            }
        }
        return response
    }
}
