/*
 * Holds the default HTTP base URL and a debug flag as compile-time constants.
 */
package com.ralmetor.atuman.ability.network.config

object HttpApiConstant {
    const val BASE_URL = "https://api.app.example/"
    const val IS_DEBUG = true
}
