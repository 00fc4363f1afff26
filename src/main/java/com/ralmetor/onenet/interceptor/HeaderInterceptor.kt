package com.ralmetor.onenet.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the provider's headers, read anew for each request, to every request.
 */
class HeaderInterceptor(private val headerProvider: HeaderProvider?) : Interceptor {

    fun interface HeaderProvider {
        fun headers(): Map<String, String>
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headerProvider?.headers()?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
