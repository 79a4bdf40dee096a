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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Honor ads backend's ad-unit lookup (behind
 * com.hihonor.adsdk.tools.interact.UnitBaseAC), on the JDK's HTTP server at 127.0.0.1. It answers
 * from its own state, the ad units added to it: a lookup gets every unit whose fields all equal
 * the request's fields of the same name. The app reaches it through the setting hnads.baseUrl.
 */
public final class HnAdUnitServer {
    public static final String PATH = "/api/ad-tools/v1/ad-units";
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<JsonObject> units = new ArrayList<>();

    public HnAdUnitServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(PATH, ex -> {
            JsonObject request = JsonParser.parseString(body(ex)).getAsJsonObject();
            JsonArray found = new JsonArray();
            synchronized (this) {
                for (JsonObject unit : units) {
                    if (matches(unit.getAsJsonObject("fields"), request)) {
                        JsonObject item = new JsonObject();
                        item.add("adUnitId", unit.get("adUnitId"));
                        found.add(item);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", found);
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The address to put in the setting hnads.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds an ad unit with the fields a lookup must match (mediaId, type, width, ...); returns its id. */
    public synchronized String addUnit(Map<String, Object> fields) {
        JsonObject unit = new JsonObject();
        unit.addProperty("adUnitId", "hn_unit_" + (units.size() + 1));
        unit.add("fields", gson.toJsonTree(fields));
        units.add(unit);
        return unit.get("adUnitId").getAsString();
    }

    public void stop() {
        server.stop(0);
    }

    private static boolean matches(JsonObject fields, JsonObject request) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            JsonElement asked = request.get(field.getKey());
            if (asked == null || !asked.getAsString().equals(field.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
