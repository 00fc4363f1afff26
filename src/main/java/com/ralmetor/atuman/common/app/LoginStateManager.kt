/*
 * Logs out by shutting down the WebSocket manager and overwriting the saved token through
 * SettingsManager.
 */
package com.ralmetor.atuman.common.app

import android.content.Context

import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.ability.websocket.WebSocketManager

object LoginStateManager {


    fun loginOut(
        context: Context,
    ) {
        WebSocketManager.onDestroy()
        SettingsManager(context).saveToken("")

    }

}
