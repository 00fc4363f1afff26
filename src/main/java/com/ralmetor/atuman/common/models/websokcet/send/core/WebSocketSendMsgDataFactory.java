package com.ralmetor.atuman.common.models.websokcet.send.core;

import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObject;
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectDeviceAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON of each outgoing message; "type" names the message, as on the receive side.
 */
public class WebSocketSendMsgDataFactory {

    private static final WebSocketSendMsgDataFactory INSTANCE = new WebSocketSendMsgDataFactory();

    public static WebSocketSendMsgDataFactory getInstance() {
        return INSTANCE;
    }

    private JSONObject create(String type) throws JSONException {
        return new JSONObject().put("type", type);
    }

    public JSONObject createHelloMsg() throws JSONException {
        return create("hello");
    }

    public JSONObject createListenMsg(String device_id) throws JSONException {
        return create("listen").put("device_id", device_id);
    }

    public JSONObject createStartMsg(int type) throws JSONException {
        return create("start").put("start_type", type);
    }

    public JSONObject createEndMsg() throws JSONException {
        return create("end");
    }

    public JSONObject createAbortMsg() throws JSONException {
        return create("abort");
    }

    public JSONObject createTextMsg(String content) throws JSONException {
        return create("text").put("content", content);
    }

    public JSONObject createNoticeTextMsg(String title, String content) throws JSONException {
        return create("notice_text").put("title", title).put("content", content);
    }

    public JSONObject createEnterPrivateChatModelMsg(WebSocketSendTextMsgChatObject redirect,
            WebSocketSendTextMsgChatObjectDeviceAction device_action) throws JSONException {
        JSONObject chatObject = new JSONObject()
                .put("chat_object_type", redirect.getChat_object_type().getClientType())
                .put("chat_object_user_id", redirect.getChat_object_user_id())
                .put("chat_object_device_id", redirect.getChat_object_device_id());
        return create("enter_private_chat_model").put("redirect", chatObject)
                .put("device_action", device_action.getAction());
    }

    public JSONObject createExitPrivateChatModelMsg(boolean from_private_model) throws JSONException {
        return create("exit_private_chat_model").put("from_private_model", from_private_model);
    }
}
