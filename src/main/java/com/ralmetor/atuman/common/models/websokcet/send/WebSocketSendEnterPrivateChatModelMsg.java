/*
 * Builds the enter-private-chat payload from a redirect target and a device action, both passed
 * straight to the shared factory, and keeps the result for sending as JSON text.
 */
package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg;
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsgDataFactory;
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObject;
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectDeviceAction;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketSendEnterPrivateChatModelMsg extends WebSocketSendMsg {

    private final JSONObject data;

    public WebSocketSendEnterPrivateChatModelMsg(WebSocketSendTextMsgChatObject redirect, WebSocketSendTextMsgChatObjectDeviceAction device_action) throws JSONException {
        // The JSON is built here, once, so later changes to either argument object do not alter
        // this message.
        this.data = WebSocketSendMsgDataFactory.getInstance().createEnterPrivateChatModelMsg(redirect, device_action);
    }

    @Override
    public String toJsonString() {
        // Each call serializes the stored object; the object itself is never exposed.
        return data.toString();
    }

}
