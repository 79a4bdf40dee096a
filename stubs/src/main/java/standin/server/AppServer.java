package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the app's own backend (the /mapi/... endpoints of the app's Retrofit interfaces),
 * on the JDK's HTTP server at 127.0.0.1. It keeps its state in memory: users by device and token
 * (coins, balance in fen, right answers, withdraw count, register status, teenager flag), the
 * global config and the withdraw marquee, both started from app-server.json beside this class.
 * Each request names its user with the "token" and "deviceId" headers the app sends. The app
 * reaches it when the system property app.baseUrl names it.
 */
public final class AppServer {

    /** One endpoint: reads the request, answers the data of the envelope. */
    public interface Api {
        JsonElement handle(Request request) throws ApiException;
    }

    /** Answered as the envelope's code and message, with HTTP 200. */
    public static final class ApiException extends Exception {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final class Request {
        public final Map<String, String> params;
        public final String deviceId;
        public final String token;
        public final byte[] body;

        Request(Map<String, String> params, String deviceId, String token, byte[] body) {
            this.params = params;
            this.deviceId = deviceId;
            this.token = token;
            this.body = body;
        }

        public int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        /** The user the token names; a request without a valid token is refused. */
        public JsonObject user() throws ApiException {
            JsonObject user = token == null ? null : usersByToken.get(token);
            if (user == null) throw new ApiException(401, "not logged in");
            return user;
        }
    }

    final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Api> apis = new HashMap<>();
    final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, JsonObject> usersByDevice = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final List<String> requests = new ArrayList<>();
    private JsonObject data;
    /** The register status a new user gets: 0 registered, 1 needs authorizing, 2 register pending. */
    public volatile int newUserRegisterStatus;
    /** Whether a new user is a newbie (1), who is offered the newbie welfare. */
    public volatile int newUserNewbieFlag;

    public AppServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::dispatch);
        installUserApis();
        SuperRedApi.install(this);
        AnswerApi.install(this);
        SettingsApi.install(this, server);
        UnfreezeApi.install(this);
        WithdrawApi.install(this);
        server.start();
    }

    /** Adds or replaces the endpoint at path; returns the one it replaces, or null. */
    public Api api(String path, Api api) {
        synchronized (this) {
            return apis.put(path, api);
        }
    }

    /** The endpoint at path, or null: an area may wrap another's. */
    public synchronized Api api(String path) {
        return apis.get(path);
    }

    /** Back to the data of app-server.json, with no users. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(resource("app-server.json")).getAsJsonObject();
        usersByToken.clear();
        usersByDevice.clear();
        requests.clear();
        newUserRegisterStatus = 0;
        newUserNewbieFlag = 1;
    }

    /** The address to put in the setting app.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's data (global config, marquee, rewards), to read or change. */
    public synchronized JsonObject data() {
        return data;
    }

    /** An area's data in the server's data, read from NAME-server.json on first use (a reset drops it). */
    public synchronized JsonObject area(String name) {
        if (!data.has(name)) {
            try {
                data.add(name, JsonParser.parseString(resource(name + "-server.json")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data.getAsJsonObject(name);
    }

    /** The user registered from deviceId, or null. */
    public synchronized JsonObject userOfDevice(String deviceId) {
        return usersByDevice.get(deviceId);
    }

    /** The only user, for runs with one device; null when none or several registered. */
    public synchronized JsonObject soleUser() {
        return usersByDevice.size() == 1 ? usersByDevice.values().iterator().next() : null;
    }

    /** The paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Adds delta to the user's int field. */
    public static void add(JsonObject user, String field, int delta) {
        user.addProperty(field, user.get(field).getAsInt() + delta);
    }

    /** A reward of coins and fen, added to the user, in the app's CommonRewardVo form. */
    public JsonObject reward(JsonObject user, int gold, int money) {
        add(user, "gold", gold);
        add(user, "redPacket", money);
        if (gold != 0) WithdrawApi.goldRecord(user, gold, "金币奖励");
        JsonArray list = new JsonArray();
        list.add(rewardItem(1, gold));
        list.add(rewardItem(2, money));
        JsonObject reward = new JsonObject();
        reward.add("rewardList", list);
        return reward;
    }

    /** The rule text of the request's type from an area's "rules", as {"rule": ...}. */
    static JsonObject rule(JsonObject config, Request r) throws ApiException {
        JsonElement rule = config.getAsJsonObject("rules").get(r.params.get("type"));
        if (rule == null) throw new ApiException(404, "no such rule");
        JsonObject vo = new JsonObject();
        vo.add("rule", rule);
        return vo;
    }

    /** One page (from 1) of a list answer: the request's page of [all], each item as [item] makes it. */
    static JsonObject page(Request r, List<JsonElement> all, UnaryOperator<JsonElement> item) {
        int page = Math.max(1, r.intParam("page"));
        int size = Math.max(1, r.intParam("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(item.apply(all.get(i)));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("pageSize", size);
        result.addProperty("total", all.size());
        return result;
    }

    private static JsonObject rewardItem(int type, int num) {
        JsonObject item = new JsonObject();
        item.addProperty("rewardType", type);
        item.addProperty("rewardNum", num);
        return item;
    }

    private JsonObject newUser(String deviceId) {
        int id = ids.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("accountId", id);
        user.addProperty("accountCode", "U" + id);
        user.addProperty("registerTime", "2026-12-13 08:00:00");
        user.addProperty("exclusiveInviteCode", "I" + id);
        user.addProperty("nickname", "用户" + id);
        user.addProperty("gold", 0);
        user.addProperty("redPacket", 0);
        user.addProperty("totalRightAnswer", 0);
        user.addProperty("userLevel", 1);
        user.addProperty("withdrawNum", 0);
        user.addProperty("teenagerFlag", 0);
        user.addProperty("registerStatus", newUserRegisterStatus);
        user.addProperty("newbieFlag", newUserNewbieFlag);
        user.addProperty("superRedFlag", 0);
        user.addProperty("token", "T" + id + "-" + Long.toHexString(System.nanoTime()));
        usersByDevice.put(deviceId, user);
        usersByToken.put(user.get("token").getAsString(), user);
        return user;
    }

    private void installUserApis() {
        api("/mapi/app/global_info", r -> data.get("globalInfo"));
        api("/mapi/user/register", r -> {
            JsonObject user = usersByDevice.get(r.deviceId);
            return user != null ? user : newUser(r.deviceId);
        });
        api("/mapi/user/login", Request::user);
        api("/mapi/user/info", Request::user);
        api("/mapi/user/cash_info", Request::user);
        api("/mapi/user/logout", r -> {
            JsonObject user = r.user();
            usersByToken.remove(user.get("token").getAsString());
            usersByDevice.values().remove(user);
            return null;
        });
        // WeChat's authorization code logs the user in: registration completes
        api("/mapi/user/bind_wechat", r -> {
            JsonObject user = r.user();
            if (r.params.getOrDefault("code", "").isEmpty()) throw new ApiException(400, "no code");
            user.addProperty("registerStatus", 0);
            user.addProperty("wechatBound", 1);
            return user;
        });
        api("/mapi/user/alipay_auth_info", r -> {
            r.user();
            return gson.toJsonTree("apiname=com.alipay.account.auth&app_id=" + data.get("alipayAppId").getAsString());
        });
        api("/mapi/user/bind_alipay", r -> {
            JsonObject user = r.user();
            if (r.params.getOrDefault("authCode", "").isEmpty()) throw new ApiException(400, "no auth code");
            user.addProperty("alipayBound", 1);
            return user;
        });
        api("/mapi/invite/bind", r -> {
            JsonObject user = r.user();
            if (user.has("inviterPhone")) throw new ApiException(409, "already bound");
            user.addProperty("inviterPhone", r.params.get("phone"));
            return null;
        });
        api("/mapi/user/teenager", r -> {
            JsonObject user = r.user();
            user.addProperty("teenagerFlag", r.intParam("teenagerFlag"));
            return user;
        });
        api("/mapi/withdraw/marquee", r -> data.get("marquee"));
        api("/mapi/video/watch", r -> {
            JsonObject user = r.user();
            JsonObject rule = data.getAsJsonObject("videoRewards").getAsJsonObject(r.params.get("type"));
            if (rule == null) throw new ApiException(400, "no reward for this video");
            return reward(user, rule.get("gold").getAsInt(), rule.get("money").getAsInt());
        });
        api("/mapi/advert/behavior", r -> {
            r.user();
            return new JsonObject();
        });
        api("/mapi/user/behavior", r -> null);
        api("/mapi/app/exit", r -> null);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, String> params = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), params);
        JsonObject envelope = new JsonObject();
        synchronized (this) {
            requests.add(path);
            Api api = apis.get(path);
            try {
                if (api == null) throw new ApiException(404, "no such api: " + path);
                Request request = new Request(params, ex.getRequestHeaders().getFirst("deviceId"),
                        ex.getRequestHeaders().getFirst("token"), body);
                JsonElement result = api.handle(request);
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "ok");
                envelope.add("data", result == null ? null : result.deepCopy());
            } catch (ApiException e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            }
        }
        envelope.addProperty("systemTimeStamp", System.currentTimeMillis());
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static String resource(String name) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
