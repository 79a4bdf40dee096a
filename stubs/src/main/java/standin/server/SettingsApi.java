package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The stand-in server's settings area: file upload (a multipart body; each "image" part is kept by
 * its address and size), feedback (kept with the uploaded images it names), teenager mode (turning
 * it on sets the 4-digit guardian password and the user's teenagerFlag; turning it off needs that
 * password, and the answer's passwordFlag is 1 when it was right), the invited friends (started
 * from settings-server.json, paged, each with a coin reward the user receives once) and, under
 * /share/, the invite poster's base image (a plain PNG) in place of the host that serves it.
 */
final class SettingsApi {
    private static final Pattern FILE_PART = Pattern.compile("name=\"image\"; filename=\"([^\"]+)\"");

    private SettingsApi() {
    }

    static void install(AppServer server, HttpServer http) throws IOException {
        server.api("/mapi/file/upload", r -> {
            r.user();
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            int lineEnd = body.indexOf("\r\n");
            if (!body.startsWith("--") || lineEnd < 0) throw new AppServer.ApiException(400, "not a multipart body");
            String boundary = "\r\n" + body.substring(0, lineEnd);
            JsonObject files = table(server, "uploadedFiles");
            List<String> urls = new ArrayList<>();
            for (String part : ("\r\n" + body).split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                Matcher file = FILE_PART.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
                if (!file.find()) continue;
                String url = server.baseUrl() + "files/" + files.size() + "-" + file.group(1);
                files.addProperty(url, part.length() - headEnd - 4);
                urls.add(url);
            }
            if (urls.isEmpty()) throw new AppServer.ApiException(400, "no image");
            return new JsonPrimitive(String.join(",", urls));
        });
        server.api("/mapi/feedback/submit", r -> {
            JsonObject user = r.user();
            String content = r.params.getOrDefault("content", "");
            if (content.isBlank()) throw new AppServer.ApiException(400, "no content");
            String images = r.params.getOrDefault("images", "");
            for (String url : images.split(",")) {
                if (!url.isEmpty() && !table(server, "uploadedFiles").has(url)) throw new AppServer.ApiException(400, "not uploaded: " + url);
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("accountId", user.get("accountId").getAsInt());
            feedback.addProperty("content", content);
            feedback.addProperty("images", images);
            feedback.addProperty("contact", r.params.getOrDefault("contact", ""));
            if (!server.data().has("feedback")) server.data().add("feedback", new JsonArray());
            server.data().getAsJsonArray("feedback").add(feedback);
            return null;
        });

        server.api("/mapi/teenager/turn_on", r -> {
            JsonObject user = r.user();
            String password = r.params.getOrDefault("password", "");
            if (!password.matches("\\d{4}")) throw new AppServer.ApiException(400, "the password is 4 digits");
            user.addProperty("teenagerPassword", password);
            user.addProperty("teenagerFlag", 1);
            return null;
        });
        server.api("/mapi/teenager/turn_off", r -> {
            JsonObject user = r.user();
            boolean right = user.has("teenagerPassword")
                    && user.get("teenagerPassword").getAsString().equals(r.params.get("password"));
            if (right) {
                user.remove("teenagerPassword");
                user.addProperty("teenagerFlag", 0);
            }
            JsonObject addiction = new JsonObject();
            addiction.addProperty("passwordFlag", right ? 1 : 0);
            return addiction;
        });

        JsonArray friends = JsonParser.parseString(AppServer.resource("settings-server.json")).getAsJsonObject().getAsJsonArray("friends");
        server.api("/mapi/invite/friend_list", r -> {
            JsonArray received = received(r.user());
            return AppServer.page(r, friends.asList(), element -> {
                JsonObject friend = element.getAsJsonObject().deepCopy();
                friend.addProperty("receiveFlag", received.contains(friend.get("friendId")) ? 1 : 0);
                return friend;
            });
        });
        server.api("/mapi/invite/receive_reward", r -> {
            JsonObject user = r.user();
            JsonArray received = received(user);
            for (JsonElement element : friends) {
                JsonObject friend = element.getAsJsonObject();
                if (friend.get("friendId").getAsInt() != r.intParam("friendId")) continue;
                if (received.contains(friend.get("friendId"))) throw new AppServer.ApiException(409, "already received");
                received.add(friend.get("friendId"));
                return server.reward(user, friend.get("rewardNum").getAsInt(), 0);
            }
            throw new AppServer.ApiException(404, "no such friend");
        });
        http.createContext("/share/", SettingsApi::poster);
    }

    private static JsonObject table(AppServer server, String name) {
        if (!server.data().has(name)) server.data().add(name, new JsonObject());
        return server.data().getAsJsonObject(name);
    }

    private static JsonArray received(JsonObject user) {
        if (!user.has("receivedFriends")) user.add("receivedFriends", new JsonArray());
        return user.getAsJsonArray("receivedFriends");
    }

    private static void poster(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(375, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8, 0x4A, 0x3C));
        g.fillRect(0, 0, 375, 600);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
