/*
 * Wraps a plain text payload built by the shared factory from the given content, and returns it as
 * JSON text.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketSendTextMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendTextMsg(String content) throws JSONException {
        // The content is captured into the JSON object here, so the message stays fixed after
        // construction.
        this.data = WebSocketSendMsgDataFactory.getInstance().createTextMsg(content);
    }

    @Override
    public String toJsonString() {
        // Each call serializes the same stored object again.
        return data.toString();
    }

}
