package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad backend (the server behind com.yb.adx.http.HttpCore), on the JDK's HTTP
 * server at 127.0.0.1. It answers from its own state: the channel strategy (started from
 * adx-channel.json beside this class), the MSA certificate (adx-msa.cert.pem), and the ad action
 * and compliance reports it has received. The app reaches it through the setting adx.baseUrl.
 */
public final class AdxServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<JsonObject> actionReports = Collections.synchronizedList(new ArrayList<>());
    private JsonObject channel;
    private int complianceReports;
    /** While true the channel endpoint answers 503, as a backend that is down does. */
    public volatile boolean channelDown;

    public AdxServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/adx/channel/info", ex -> {
            if (channelDown) answer(ex, 503, "{\"code\":503,\"message\":\"unavailable\"}");
            else ok(ex, channel());
        });
        server.createContext("/adx/msa/pem", ex -> ok(ex, gson.toJsonTree(resource("adx-msa.cert.pem"))));
        server.createContext("/adx/action/report", ex -> {
            actionReports.add(JsonParser.parseString(body(ex)).getAsJsonObject());
            ok(ex, null);
        });
        server.createContext("/adx/compliance/report", ex -> {
            synchronized (this) {
                complianceReports++;
            }
            ok(ex, null);
        });
        server.start();
    }

    /** Back to the channel strategy of adx-channel.json, backend up, no reports. */
    public synchronized void reset() throws IOException {
        channel = JsonParser.parseString(resource("adx-channel.json")).getAsJsonObject();
        channelDown = false;
        actionReports.clear();
    }

    /** The address to put in the setting adx.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized JsonObject channel() {
        return channel.deepCopy();
    }

    /** Changes one field of the channel strategy, e.g. "isCompliance" to 1. */
    public synchronized void setChannel(String field, Object value) {
        channel.add(field, gson.toJsonTree(value));
    }

    public List<JsonObject> actionReports() {
        synchronized (actionReports) {
            return new ArrayList<>(actionReports);
        }
    }

    public synchronized int complianceReports() {
        return complianceReports;
    }

    public void stop() {
        server.stop(0);
    }

    private void ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", "ok");
        body.addProperty("systemTimeStamp", System.currentTimeMillis());
        body.add("data", data);
        answer(ex, 200, gson.toJson(body));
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

    private static String resource(String name) throws IOException {
        try (InputStream in = AdxServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
