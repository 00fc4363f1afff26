/*
 * Wraps a start payload built by the shared factory from an integer type, and returns it as JSON
 * text. The class is package-private.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

class WebSocketSendStartMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendStartMsg(int type) throws JSONException {
        // The type value goes to the factory unchecked, and a JSONException stops construction.
        this.data = WebSocketSendMsgDataFactory.getInstance().createStartMsg(type);
    }

    @Override
    public String toJsonString() {
        return data.toString();
    }

}
