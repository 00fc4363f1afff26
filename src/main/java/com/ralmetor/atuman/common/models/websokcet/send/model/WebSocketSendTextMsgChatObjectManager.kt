/*
 * Factory for chat targets. It fills the id that does not apply with a placeholder, so each target
 * carries exactly one real id.
 */
package com.ralmetor.atuman.common.models.websokcet.send.model

object WebSocketSendTextMsgChatObjectManager {

    //创建设备端聊天对象
    fun createClientDeviceChatObject(chat_object_device_id: String): WebSocketSendTextMsgChatObject {
        // A device target gets the user id -1, so code reading user ids must ignore it for device
        // targets.
        return WebSocketSendTextMsgChatObject(
            chat_object_type = WebSocketSendTextMsgChatObjectType.ClientDevice,
            chat_object_device_id = chat_object_device_id,
            chat_object_user_id = -1L
        )
    }

    //创建用户端聊天对象
    fun createClientUserChatObject(chat_object_user_id : Long): WebSocketSendTextMsgChatObject {
        // A user target gets an empty device id, since the device id is not nullable.
        return WebSocketSendTextMsgChatObject(
            chat_object_type = WebSocketSendTextMsgChatObjectType.ClientUser,
            chat_object_device_id = "",
            chat_object_user_id = chat_object_user_id
        )
    }

}
