/*
 * Wraps a listen payload for the given device id, built once by the shared factory, and returns it
 * as JSON text. The class is package-private.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

class WebSocketSendListenMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendListenMsg(String device_id) throws JSONException {
        // The id goes to the factory unchecked, and any JSONException reaches the caller.
        this.data = WebSocketSendMsgDataFactory.getInstance().createListenMsg(device_id);
    }

    @Override
    public String toJsonString() {
        return data.toString();
    }
}
