/*
 * Serializable holder of a device id and a chat object; serializing it also needs the chat
 * object's class to be Serializable.
 */
package com.ralmetor.atuman.common.models.business

import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObject
import java.io.Serializable

data class Skip2MainPagePassValueBusiness(
    val deviceId: String,
    /**
     * WebSocket Send对象
     */
    val chatObject: WebSocketSendTextMsgChatObject
) : Serializable
