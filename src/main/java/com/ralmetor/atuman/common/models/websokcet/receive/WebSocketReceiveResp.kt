/*
 * Turns one incoming WebSocket text frame into a typed result, chosen by the frame's "type" field.
 * parse() is the only entry point and never throws. Recognised types become their own variant.
 * Unknown types keep the raw frame in Other. Any parsing exception becomes Other holding a failure
 * description instead.
 */
package com.ralmetor.atuman.common.models.websokcet.receive

import org.json.JSONObject

sealed class WebSocketReceiveResp {

    class Hello(val session_id: String?) : WebSocketReceiveResp()

    class Start(val session_id: String?) : WebSocketReceiveResp()

    class Other(val message: String) : WebSocketReceiveResp()

    class STT(val recognizedText: String?) : WebSocketReceiveResp()

    object TTS : WebSocketReceiveResp()

    companion object {
        fun parse(message: String): WebSocketReceiveResp {
            return try {
                val obj = JSONObject(message)
                // getString throws when "type" is absent, so such a frame goes to the catch block
                // and becomes Other with an error text, not the raw frame.
                val type = obj.getString("type")
                when (type) {
                    "stt" -> {
                        // "text" is required here; an stt frame without it also ends up as Other
                        // through the catch block.
                        STT(obj.getString("text"))
                    }
                    "tts" -> {
                        TTS
                    }
                    "hello" -> {
                        // The session id is optional, so a frame without one still yields Hello,
                        // with a null id.
                        if (obj.has("session_id")) {
                            Hello(obj.getString("session_id"))
                        } else {
                            Hello(null)
                        }
                    }
                    "start" -> {
                        if (obj.has("session_id")) {
                            Start(obj.getString("session_id"))
                        } else {
                            Start(null)
                        }
                    }
                    else -> Other(message)
                }
            } catch (e: Exception) {
                // Other is used for both unknown and broken frames, so callers cannot tell them
                // apart by type alone.
                Other("onMessage处理消息失败 : $e")
            }
        }
    }
}
