/*
 * Defines the callbacks WebSocketManager delivers to each registered listener for connection state
 * and incoming frames.
 */
package com.ralmetor.atuman.ability.websocket

interface WebSocketEventHandler {

    fun onConnected();

    fun onDisconnected();

    fun onError(error: String);

    fun onTextMessage(message: String);

    fun onBinaryMessage(data: ByteArray);

}
