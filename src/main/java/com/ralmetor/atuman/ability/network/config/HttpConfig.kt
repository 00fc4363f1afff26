/*
 * Supplies app settings to the OneNet networking layer by overriding its config hooks: the base
 * URL, an Authorization header, and handling of launch errors. The header reads the stored token
 * anew each time it is built. A signature error ends the session and restarts the app.
 */
package com.ralmetor.atuman.ability.network.config

import android.content.Context
import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.common.app.LoginStateManager
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.common.utils.system.ToastUtil
import com.ralmetor.atuman.ui.activities.restart.PhoenixActivity
import com.ralmetor.onenet.config.OneNetCommonConfig
import com.ralmetor.onenet.handler.OneNetLaunchExceptionHandler
import com.ralmetor.onenet.handler.OneNetLaunchExceptionHandlerImp
import com.ralmetor.onenet.interceptor.HeaderInterceptor
import com.ralmetor.onenet.model.exception.ErrorSignatureException

class HttpConfig(private val context: Context) : OneNetCommonConfig(context, true) {
    override fun baseUrl(): String {
        // A JVM system property named atuman.base_url, when set, takes precedence over the
        // constant.
        return System.getProperty("atuman.base_url") ?: HttpApiConstant.BASE_URL
    }

    override fun headerProvider(): HeaderInterceptor.HeaderProvider {
        // The map is rebuilt from SettingsManager each time the provider is asked, so a token
        // saved after login is used without recreating this config.
        return HeaderInterceptor.HeaderProvider {
            // 用 Kotlin 风格的 map
            hashMapOf("Authorization" to "Bearer ${StringHelper.notNull(SettingsManager(context).getToken())}")
        }
    }

    override fun launchExceptionHandler(): OneNetLaunchExceptionHandler {
        return object : OneNetLaunchExceptionHandlerImp(context) {
            override fun onError(e: Exception): Exception? {
                val exception = super.onError(e)
                // Only ErrorSignatureException is absorbed: the user is logged out, shown the
                // message and sent through PhoenixActivity with this process id, and null is
                // returned in place of the exception. Any other result of the base handler is
                // returned unchanged.
                if (exception is ErrorSignatureException) {
                    LoginStateManager.loginOut(context)
                    ToastUtil.showToast(context, exception.message.notNull())
                    PhoenixActivity.actionStart(context, android.os.Process.myPid())
                    return null
                }
                return exception
            }
        }
    }

}
