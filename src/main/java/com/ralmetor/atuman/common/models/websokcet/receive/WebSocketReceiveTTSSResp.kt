/*
 * Classifies TTS status frames by their "state" field into start, stop, per-sentence, error or
 * fallback results. parse() expects frames whose "type" is "tts". Every other type, every unknown
 * state and every exception is mapped to Other, so callers always get a value. A sentence frame
 * without "text" also becomes Other.
 */
package com.ralmetor.atuman.common.models.websokcet.receive

import org.json.JSONObject

sealed class  WebSocketReceiveTTSSResp{

    object Start : WebSocketReceiveTTSSResp()

    object Stop : WebSocketReceiveTTSSResp()

    class SentenceStart(val text: String) : WebSocketReceiveTTSSResp()

    class SentenceEnd(val text: String) : WebSocketReceiveTTSSResp()

    class Error(val error: String) : WebSocketReceiveTTSSResp()

    class Other(val message: String) : WebSocketReceiveTTSSResp()


    companion object{
        fun parse(message: String): WebSocketReceiveTTSSResp {
            return try {
                val obj = JSONObject(message)
                val type = obj.getString("type")
                //{"type":"tts","state":"sentence_start","text":"收到，我来亲自鉴赏","session_id":"2fc9af8c"}
                val ttsType: String? = obj.optString("state") //状态

                // Valid JSON of any other type, such as stt, is returned as Other with the raw
                // frame unchanged.
                if (type == "tts"){
                    when (ttsType) {
                        "start" -> {
                            Start
                        }

                        "stop" -> {
                            Stop
                        }

                        "sentence_start" -> {
                            // This checks first so that a sentence frame with no text becomes
                            // Other carrying the raw frame, not an exception message.
                            if (obj.has("text")) {
                                val text = obj.getString("text")
                                SentenceStart(text =  text)
                            } else {
                                Other(message = message)
                            }
                        }
                        "sentence_end" -> {
                            if (obj.has("text")) {
                                val text = obj.getString("text")
                                SentenceEnd(text = text)
                            } else {
                                Other(message = message)
                            }
                        }
                        "error" -> {
                            // If "error" is absent, the fixed fallback text is used, and a prefix
                            // is added in both cases.
                            val error = obj.optString("error","未知错误")
                            Error(error = "TTS error消息:${error}")
                        }
                        else -> {
                            Other(message = message)
                        }
                    }

                } else {
                    Other(message = message)
                }

            } catch (e: Exception) {
                // A missing "type" key or invalid JSON ends up here.
                Other(message = "onMessage处理tts消息失败 : $e")
            }
        }
    }
}
