/*
 * Holds the single OneNetConfig; init must run before requireConfig, which throws a plain
 * Exception until then.
 */
package com.ralmetor.onenet

import com.ralmetor.onenet.config.OneNetConfig

object OneNet {
    private var mConfig: OneNetConfig? = null

    fun init(config: OneNetConfig) {
        mConfig = config
    }

    internal fun requireConfig(): OneNetConfig {
        return mConfig ?: throw Exception("OneNet don't init")
    }
}
