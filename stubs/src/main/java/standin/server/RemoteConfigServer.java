package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the remote config service (behind com.hihonor.hm.remoteconfigcore.RemoteConfigManager),
 * on the JDK's HTTP server at 127.0.0.1. It answers from its own state, the apps (id and secret)
 * and their config items and version: a fetch signed with the app's secret (HMAC-SHA256 over
 * appId, timestamp, path, query and body, one a line, in hex) gets statusCode 0 with the items, a
 * bad signature HTTP 401, an unknown app statusCode 100404, a throttled one HTTP 429. The app
 * reaches it through the remote config preferences dr1_host ... dr4_host, uat_host and path.
 */
public final class RemoteConfigServer {
    public static final String PATH = "/remote-config/v1/configs";
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, JsonArray> configs = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private JsonObject lastRequest;
    /** While true the service answers 503, as one that is down does. */
    public volatile boolean down;
    /** While true the service refuses fetches as too many: HTTP 429 with statusCode 100429. */
    public volatile boolean throttled;

    public RemoteConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(PATH, ex -> {
            String body = body(ex);
            synchronized (this) {
                String appId = ex.getRequestHeaders().getFirst("appId");
                String secret = secrets.get(appId);
                String query = ex.getRequestURI().getRawQuery();
                if (down) {
                    answer(ex, 503, "service unavailable");
                } else if (throttled) {
                    answer(ex, 429, status(100429, "too many requests"));
                } else if (secret == null) {
                    answer(ex, 200, status(100404, "unknown app"));
                } else if (!sign(secret, appId + "\n" + ex.getRequestHeaders().getFirst("timestamp") + "\n"
                        + PATH + "\n" + (query == null ? "" : query) + "\n" + body)
                        .equals(ex.getRequestHeaders().getFirst("signature"))) {
                    answer(ex, 401, status(100401, "bad signature"));
                } else {
                    lastRequest = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject answer = JsonParser.parseString(status(0, "success")).getAsJsonObject();
                    JsonObject data = new JsonObject();
                    data.addProperty("version", versions.get(appId));
                    data.add("configs", configs.get(appId).deepCopy());
                    answer.add("data", data);
                    answer(ex, 200, gson.toJson(answer));
                }
            }
        });
        server.start();
    }

    /** The host to put in the remote config preferences; the path is PATH. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void addApp(String appId, String secret) {
        secrets.put(appId, secret);
        configs.put(appId, new JsonArray());
        versions.put(appId, 0);
    }

    /** Adds or changes one config item of the app; each change makes a new config version. */
    public synchronized void putConfig(String appId, String namespace, String key, String value) {
        JsonArray items = configs.get(appId);
        items.asList().removeIf(item -> item.getAsJsonObject().get("key").getAsString().equals(key));
        JsonObject item = new JsonObject();
        item.addProperty("namespace", namespace);
        item.addProperty("key", key);
        item.addProperty("value", value);
        items.add(item);
        versions.put(appId, versions.get(appId) + 1);
    }

    /** The body of the last fetch the service accepted. */
    public synchronized JsonObject lastRequest() {
        return lastRequest;
    }

    public void stop() {
        server.stop(0);
    }

    private String status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("statusMessage", message);
        return gson.toJson(status);
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
