/*
 * Serializable holder of a device id, a chat object and a device action; Java serialization writes
 * all three, so each field's class must itself be Serializable.
 */
package com.ralmetor.atuman.common.models.business

import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObject
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectDeviceAction
import java.io.Serializable

data class Skip2VoicePagePassValueBusiness(

    val deviceId: String,

    /**
     * WebSocket Send对象
     */
    val chatObject: WebSocketSendTextMsgChatObject,

    val chatObjectDeviceAction: WebSocketSendTextMsgChatObjectDeviceAction
) : Serializable
