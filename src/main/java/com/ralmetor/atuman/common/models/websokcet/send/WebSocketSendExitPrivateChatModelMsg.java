/*
 * Wraps the exit-private-chat payload, whose only input is the flag passed to the constructor, and
 * returns it as JSON text.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketSendExitPrivateChatModelMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendExitPrivateChatModelMsg(boolean from_private_model) throws JSONException {
        // The factory receives the flag as given, and any JSONException reaches the caller.
        this.data = WebSocketSendMsgDataFactory.getInstance().createExitPrivateChatModelMsg(from_private_model);
    }

    @Override
    public String toJsonString() {
        return data.toString();
    }

}
