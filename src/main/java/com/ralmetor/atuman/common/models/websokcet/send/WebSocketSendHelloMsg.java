/*
 * Gets a hello payload once from the shared factory and returns it as JSON text. Because the class
 * is package-private, only this package can create one.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

class WebSocketSendHelloMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendHelloMsg() throws JSONException {
        // A JSONException thrown while building the payload stops construction.
        this.data = WebSocketSendMsgDataFactory.getInstance().createHelloMsg();
    }

    @Override
    public String toJsonString() {
        return data.toString();
    }

}
