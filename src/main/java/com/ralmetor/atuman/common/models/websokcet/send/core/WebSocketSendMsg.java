/*
 * Base for outgoing WebSocket messages; each subclass turns itself into its own JSON text.
 */
package com.ralmetor.atuman.common.models.websokcet.send.core;

public abstract class WebSocketSendMsg {
    /**
     * 重写该方法，返回发送接口的json（使用gson等工具类转json即可）
     */
    public abstract String toJsonString();
}
