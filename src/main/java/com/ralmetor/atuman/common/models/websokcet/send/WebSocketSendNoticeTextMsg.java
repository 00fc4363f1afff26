/*
 * Wraps a notice payload built from a title and content by the shared factory, and returns it as
 * JSON text.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketSendNoticeTextMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendNoticeTextMsg(String title, String content) throws JSONException {
        // Both strings go to the factory unchanged; the payload is fixed once construction
        // finishes.
        this.data = WebSocketSendMsgDataFactory.getInstance().createNoticeTextMsg(title, content);
    }

    @Override
    public String toJsonString() {
        // The stored object is serialized again on each call.
        return data.toString();
    }
}
