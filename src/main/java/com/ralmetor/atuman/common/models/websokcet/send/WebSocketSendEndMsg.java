/*
 * Wraps an end payload that the shared factory builds at construction, and returns it as JSON
 * text. The class is package-private.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

class WebSocketSendEndMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendEndMsg() throws JSONException {
        this.data = WebSocketSendMsgDataFactory.getInstance().createEndMsg();
    }

    @Override
    public String toJsonString() {
        // The text is serialized again from the stored object on every call.
        return data.toString();
    }

}
