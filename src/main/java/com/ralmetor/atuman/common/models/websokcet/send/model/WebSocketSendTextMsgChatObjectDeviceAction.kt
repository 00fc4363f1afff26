/*
 * Fixed set of device action modes. Each pairs the wire string with a display label, and NoAction
 * stands for no mode.
 */
package com.ralmetor.atuman.common.models.websokcet.send.model

import java.io.Serializable

/**
 * The private constructor limits the instances to the three objects below.
 */
sealed class WebSocketSendTextMsgChatObjectDeviceAction private constructor(
    val action: String, val showActionModel: String,
): Serializable {

    data object Controller : WebSocketSendTextMsgChatObjectDeviceAction(
        "controller", "控制模式"
    )

    data object Amplifier : WebSocketSendTextMsgChatObjectDeviceAction(
        "amplifier", "扩音机模式"
    )

    data object NoAction : WebSocketSendTextMsgChatObjectDeviceAction(
        "no_action", "无"
    )

}
