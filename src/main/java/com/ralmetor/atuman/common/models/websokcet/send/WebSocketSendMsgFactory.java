package com.ralmetor.atuman.common.models.websokcet.send;

import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObject;
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectDeviceAction;

import org.json.JSONException;

/**
 * Creates the messages sent over the WebSocket.
 */
public class WebSocketSendMsgFactory {

    private static final WebSocketSendMsgFactory INSTANCE = new WebSocketSendMsgFactory();

    public static WebSocketSendMsgFactory getInstance() {
        return INSTANCE;
    }

    public WebSocketSendHelloMsg createHelloMsg() throws JSONException {
        return new WebSocketSendHelloMsg();
    }

    public WebSocketSendListenMsg createListenMsg(String device_id) throws JSONException {
        return new WebSocketSendListenMsg(device_id);
    }

    public WebSocketSendStartMsg createStartMsg(int type) throws JSONException {
        return new WebSocketSendStartMsg(type);
    }

    public WebSocketSendEndMsg createEndMsg() throws JSONException {
        return new WebSocketSendEndMsg();
    }

    public WebSocketSendAbortMsg createAbortMsg() throws JSONException {
        return new WebSocketSendAbortMsg();
    }

    public WebSocketSendTextMsg createTextMsg(String content) throws JSONException {
        return new WebSocketSendTextMsg(content);
    }

    public WebSocketSendNoticeTextMsg createNoticeTextMsg(String title, String content) throws JSONException {
        return new WebSocketSendNoticeTextMsg(title, content);
    }

    public WebSocketSendEnterPrivateChatModelMsg createEnterPrivateChatModelMsg(WebSocketSendTextMsgChatObject redirect,
            WebSocketSendTextMsgChatObjectDeviceAction device_action) throws JSONException {
        return new WebSocketSendEnterPrivateChatModelMsg(redirect, device_action);
    }

    public WebSocketSendExitPrivateChatModelMsg createExitPrivateChatModelMsg(boolean from_private_model) throws JSONException {
        return new WebSocketSendExitPrivateChatModelMsg(from_private_model);
    }
}
