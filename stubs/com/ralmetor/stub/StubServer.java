package com.ralmetor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server, which can't be had here: the REST API of HttpApiService, doing
 * the real work in memory (users with the password hash as the app sends it, bearer tokens,
 * devices bound by the auth codes of devices.txt, notes, words, and the update check of
 * app_version.properties with its APK file), and a plain WebSocket stand-in (StubWebSocketServer)
 * for the AI server. Both listen on 127.0.0.1 only.
 *
 * Run alone: java -cp ... com.ralmetor.stub.StubServer [httpPort] [wsPort]
 */
public class StubServer {

    public static final class User {
        String email;
        String password;
        String username;
        final Map<String, String> devices = new LinkedHashMap<>(); // device_id -> mac
        final Map<String, Map<String, String>> notes = new LinkedHashMap<>();
        final Map<String, Map<String, String>> words = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final File dataDir;
    public final Map<String, User> users = new HashMap<>();        // email -> user
    final Map<String, User> tokens = new HashMap<>();       // token -> user
    private final Map<String, String> deviceCodes = new LinkedHashMap<>(); // auth code -> mac
    final Map<String, User> deviceOwners = new HashMap<>(); // mac -> user
    private final AtomicLong ids = new AtomicLong(1);
    /** What GET /app_version answers; the APK it names lies beside it. */
    public File appVersionFile;
    private HttpServer http;
    private StubWebSocketServer ws;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.appVersionFile = new File(dataDir, "app_version.properties");
        for (String line : Files.readAllLines(new File(dataDir, "devices.txt").toPath())) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2 && !line.startsWith("#")) {
                deviceCodes.put(parts[0], parts[1]);
            }
        }
    }

    /** Starts both servers on 127.0.0.1 (port 0 takes a free one). */
    public void start(int httpPort, int wsPort) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        ws = new StubWebSocketServer(new InetSocketAddress("127.0.0.1", wsPort), this);
        ws.setReuseAddr(true);
        ws.start();
        ws.awaitStart();
    }

    public void stop() throws Exception {
        http.stop(0);
        ws.stop(1000);
    }

    /** For HttpConfig's atuman.base_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** For WebSocketManager's atuman.ws_url setting. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.getPort();
    }

    public synchronized User userOfToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring(7));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Object reply;
            synchronized (this) {
                reply = route(exchange);
            }
            if (reply instanceof byte[]) {
                send(exchange, 200, (byte[]) reply);
            } else if (reply != null) {
                send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, gson.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return envelope(200, msg, data);
    }

    private static Map<String, Object> fail(String msg) {
        return envelope(400, msg, null);
    }

    private Object route(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        if (path.startsWith("/download/")) {
            return Files.readAllBytes(new File(appVersionFile.getParentFile(), new File(path).getName()).toPath());
        }
        if (path.equals("/app_version")) {
            return appVersion(Integer.parseInt(query.getOrDefault("version_code", "0")));
        }
        JsonObject body = new JsonObject();
        if (method.equals("POST") || method.equals("PUT")) {
            try (InputStream in = exchange.getRequestBody()) {
                JsonObject parsed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                if (parsed != null) {
                    body = parsed;
                }
            }
        }
        if (path.equals("/user/register")) {
            return register(str(body, "email"), str(body, "password"));
        }
        if (path.equals("/user/login")) {
            User user = users.get(str(body, "email"));
            if (user == null) {
                return fail("该邮箱尚未注册");
            }
            if (!user.password.equals(str(body, "password"))) {
                return fail("密码错误");
            }
            return ok("登录成功", newToken(user));
        }
        User user = userOfToken(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            send(exchange, 401, "{\"msg\":\"登录已失效，请重新登录\"}".getBytes(StandardCharsets.UTF_8));
            return null;
        }
        switch (method + " " + path) {
            case "PUT /user/modify_password":
                if (!user.password.equals(str(body, "origin_password"))) {
                    return fail("原密码错误");
                }
                user.password = str(body, "new_password");
                tokens.values().removeIf(u -> u == user);
                return ok("密码修改成功，请重新登录", null);
            case "GET /user/info":
                Map<String, String> info = new LinkedHashMap<>();
                info.put("email", user.email);
                info.put("username", user.username);
                return ok("", info);
            case "GET /user/device_list":
                List<Map<String, String>> devices = new ArrayList<>();
                user.devices.forEach((id, mac) -> devices.add(Map.of("device_id", id, "mac_address", mac)));
                return ok("", devices);
            case "POST /device":
                return bindDevice(user, str(body, "auth_code"));
            case "DELETE /device":
                String mac = user.devices.remove(query.get("device_id"));
                if (mac == null) {
                    return fail("没有这个设备");
                }
                deviceOwners.remove(mac);
                return ok("解绑成功", null);
            case "GET /note_list":
                return ok("", new ArrayList<>(user.notes.values()));
            case "POST /note":
                return saveItem(user.notes, "note_id", null, Map.of("text", str(body, "text")), "笔记");
            case "PUT /note":
                return saveItem(user.notes, "note_id", str(body, "note_id"), Map.of("text", str(body, "text")), "笔记");
            case "DELETE /note":
                return deleteItem(user.notes, query.get("note_id"), "笔记");
            case "GET /word_list":
                return ok("", new ArrayList<>(user.words.values()));
            case "POST /word":
                return saveItem(user.words, "word_id", null, wordFields(body), "单词");
            case "PUT /word":
                return saveItem(user.words, "word_id", str(body, "word_id"), wordFields(body), "单词");
            case "DELETE /word":
                return deleteItem(user.words, query.get("word_id"), "单词");
            default:
                return envelope(404, "没有这个接口：" + method + " " + path, null);
        }
    }

    private Object register(String email, String password) {
        if (email.isEmpty() || password.isEmpty()) {
            return fail("邮箱和密码不能为空");
        }
        if (users.containsKey(email)) {
            return fail("该邮箱已注册");
        }
        User user = new User();
        user.email = email;
        user.password = password;
        user.username = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        users.put(email, user);
        return ok("注册成功", newToken(user));
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private Object bindDevice(User user, String authCode) {
        String mac = deviceCodes.get(authCode);
        if (mac == null) {
            return fail("授权码无效");
        }
        User owner = deviceOwners.get(mac);
        if (owner != null && owner != user) {
            return fail("该设备已被其他用户绑定");
        }
        if (owner == null) {
            deviceOwners.put(mac, user);
            user.devices.put("device-" + ids.getAndIncrement(), mac);
        }
        return ok("绑定成功", null);
    }

    private static Map<String, String> wordFields(JsonObject body) {
        return Map.of("group_name", str(body, "group_name"), "word_text", str(body, "word_text"),
                "word_meaning", str(body, "word_meaning"));
    }

    private Object saveItem(Map<String, Map<String, String>> items, String idName, String id,
            Map<String, String> fields, String what) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, String> item;
        if (id == null) {
            item = new LinkedHashMap<>();
            id = String.valueOf(ids.getAndIncrement());
            item.put(idName, id);
            item.put("created_at", now);
            items.put(id, item);
        } else {
            item = items.get(id);
            if (item == null) {
                return fail("没有这个" + what);
            }
        }
        item.putAll(fields);
        item.put("updated_at", now);
        return ok("保存成功", null);
    }

    private Object deleteItem(Map<String, Map<String, String>> items, String id, String what) {
        if (id == null || items.remove(id) == null) {
            return fail("没有这个" + what);
        }
        return ok("删除成功", null);
    }

    private Object appVersion(int versionCode) throws Exception {
        Properties properties = new Properties();
        try (InputStreamReader in = new InputStreamReader(
                new FileInputStream(appVersionFile), StandardCharsets.UTF_8)) {
            properties.load(in);
        }
        int newest = Integer.parseInt(properties.getProperty("newest_version"));
        File apk = new File(appVersionFile.getParentFile(), properties.getProperty("apk_file"));
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(apk.toPath()))) {
            md5.append(String.format("%02x", b));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("newest_version", newest);
        data.put("title", properties.getProperty("title"));
        data.put("content", properties.getProperty("content"));
        data.put("force_upgrade", Boolean.parseBoolean(properties.getProperty("force_upgrade")));
        data.put("has_new_version", newest > versionCode);
        data.put("apk_file_md5", md5.toString());
        data.put("download_url", baseUrl() + "download/" + apk.getName());
        return ok("", data);
    }

    private static String str(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File(System.getProperty("atuman.stub_dir", "stubs")));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("REST " + server.baseUrl() + "  WebSocket " + server.wsUrl());
    }
}
