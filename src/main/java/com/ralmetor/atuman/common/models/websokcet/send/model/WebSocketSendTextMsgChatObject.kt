/*
 * Describes who a sent chat message is addressed to: a client kind plus a user id and a device id.
 */
package com.ralmetor.atuman.common.models.websokcet.send.model

import java.io.Serializable

/**
 * Only one of the two ids is meaningful, depending on chat_object_type.
 */
data class WebSocketSendTextMsgChatObject(
    /**
     * type : client_device  (client_device：设备端 client_user：用户端)
     */
    val chat_object_type: WebSocketSendTextMsgChatObjectType,
    /**
     * user_id : -1
     * id
     */
    val chat_object_user_id: Long,
    /**
     * device_id
     */
    val chat_object_device_id: String
):Serializable{

}
