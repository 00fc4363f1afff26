/*
 * Builds one shared Retrofit instance lazily and hands out service proxies from it. The first
 * create call triggers the build, which reads the base URL, header provider and optional logging
 * interceptor from OneNet's config; later config changes are not picked up. Gson converts bodies,
 * and calls can return RxJava2 types.
 */
package com.ralmetor.onenet.utils

import com.ralmetor.onenet.OneNet
import com.ralmetor.onenet.interceptor.HeaderInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    private val retrofit: Retrofit by lazy {

        Retrofit.Builder().baseUrl(OneNet.requireConfig().baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(RetrofitFactory.initOkHttpClient())
                .build()

    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    /**
     * 初始化okHttpClient
     */
    private fun initOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor(OneNet.requireConfig().headerProvider()))

        // Logging is added after the header interceptor, so it can see any headers that
        // interceptor adds.
        OneNet.requireConfig().loggingInterceptor()?.let {
            builder.addInterceptor(it)
        }


        return builder
                .connectTimeout(20, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build()
    }
}
