/*
 * Holds the two client kinds, with the wire value each sends as its type string.
 */
package com.ralmetor.atuman.common.models.websokcet.send.model

import java.io.Serializable

sealed class WebSocketSendTextMsgChatObjectType private constructor(val clientType: String):Serializable{
    data object ClientDevice : WebSocketSendTextMsgChatObjectType("client_device")

    data object ClientUser : WebSocketSendTextMsgChatObjectType("client_user")
}
