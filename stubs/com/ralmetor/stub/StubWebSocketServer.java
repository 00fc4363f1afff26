/*
 * Each connection's Authorization header is looked up through StubServer, and an accepted
 * connection carries a Session as its attachment; the text and binary handlers read it back and
 * ignore connections without one. Text messages are parsed as JSON and dispatched on their type,
 * and every reply carries the session's eight-character id. Each binary frame is added to the
 * session's list under its lock and reschedules a single-thread timer, so a turn ends on an "end"
 * message or after a pause with no new frame. endTurn copies and clears the list under the same
 * lock before echoing it, so an empty turn sends nothing.
 */
package com.ralmetor.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Plain stand-in for the AI server (speech recognition, a language model, speech synthesis and
 * the devices it commands), which can't be had here. It makes up no intelligence: hello gets a
 * session id; a text is answered with stt (the text itself) and a tts start / sentence_start /
 * sentence_end / stop sequence; a spoken turn (its binary Opus frames, ended by "end" or by a pause
 * of TURN_PAUSE_MS without frames, as the app sends no frame for silence) is answered with stt
 * saying how much audio came and the same frames sent back as the tts audio; entering or
 * leaving a device's private chat model is acknowledged for a device of that user.
 */
public class StubWebSocketServer extends WebSocketServer {

    private final StubServer rest;
    private final CountDownLatch started = new CountDownLatch(1);
    private static final long TURN_PAUSE_MS = 700;
    private final ScheduledExecutorService turnTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-turn-timer");
        thread.setDaemon(true);
        return thread;
    });

    private static final class Session {
        StubServer.User user;
        final String id = UUID.randomUUID().toString().substring(0, 8);
        final List<byte[]> frames = new ArrayList<>();
        ScheduledFuture<?> turnEnd;
    }

    StubWebSocketServer(InetSocketAddress address, StubServer rest) {
        super(address);
        this.rest = rest;
    }

    void awaitStart() throws InterruptedException {
        started.await();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        StubServer.User user = rest.userOfToken(handshake.getFieldValue("Authorization"));
        if (user == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "登录已失效");
            return;
        }
        Session session = new Session();
        session.user = user;
        conn.setAttachment(session);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session session = conn.getAttachment();
        if (session == null) {
            return;
        }
        JsonObject msg = new Gson().fromJson(message, JsonObject.class);
        switch (str(msg, "type")) {
            case "hello":
                conn.send(json("type", "hello", "session_id", session.id));
                break;
            case "text":
                String content = str(msg, "content");
                stt(conn, session, content);
                answer(conn, session, "你说的是：" + content, new ArrayList<>());
                break;
            case "listen":
            case "start":
                synchronized (session) {
                    session.frames.clear();
                }
                break;
            case "end":
                endTurn(conn, session);
                break;
            case "enter_private_chat_model":
                JsonObject redirect = msg.has("redirect") ? msg.getAsJsonObject("redirect") : new JsonObject();
                String mac = str(redirect, "chat_object_device_id");
                if (!session.user.devices.containsValue(mac)) {
                    conn.send(tts(session, "error", "error", "设备 " + mac + " 不属于你"));
                } else {
                    answer(conn, session, "已进入设备 " + mac + " 的" + str(msg, "device_action") + "模式", new ArrayList<>());
                }
                break;
            case "exit_private_chat_model":
                answer(conn, session, "已退出设备私聊模式", new ArrayList<>());
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        Session session = conn.getAttachment();
        if (session != null) {
            byte[] frame = new byte[bytes.remaining()];
            bytes.get(frame);
            synchronized (session) {
                session.frames.add(frame);
                if (session.turnEnd != null) {
                    session.turnEnd.cancel(false);
                }
                session.turnEnd = turnTimer.schedule(() -> endTurn(conn, session), TURN_PAUSE_MS, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void endTurn(WebSocket conn, Session session) {
        List<byte[]> frames;
        synchronized (session) {
            frames = new ArrayList<>(session.frames);
            session.frames.clear();
        }
        if (!frames.isEmpty() && conn.isOpen()) {
            stt(conn, session, "收到 " + frames.size() + " 帧语音");
            answer(conn, session, "😊我听到你了", frames);
        }
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** A JSON object of the given name, value pairs. */
    private static String json(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return new Gson().toJson(map);
    }

    private String tts(Session session, String state, String... more) {
        String[] pairs = new String[6 + more.length];
        String[] head = {"type", "tts", "state", state, "session_id", session.id};
        System.arraycopy(head, 0, pairs, 0, 6);
        System.arraycopy(more, 0, pairs, 6, more.length);
        return json(pairs);
    }

    private void stt(WebSocket conn, Session session, String text) {
        conn.send(json("type", "stt", "text", text, "session_id", session.id));
    }

    private void answer(WebSocket conn, Session session, String sentence, List<byte[]> audio) {
        conn.send(tts(session, "start"));
        conn.send(tts(session, "sentence_start", "text", sentence));
        for (byte[] frame : audio) {
            conn.send(frame);
        }
        conn.send(tts(session, "sentence_end", "text", sentence));
        conn.send(tts(session, "stop"));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }
}
