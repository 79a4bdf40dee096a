package standin.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * The stand-in server's frozen red packet and rule texts, from unfreeze-server.json: each user has
 * one packet (amount in fen, valid for some days from the user's first look). Each unfreeze video
 * (video type 5) thaws a step of it, up to a daily number of videos; a packet thawed to 100% is
 * paid to the user's balance and joins the unfreeze marquee.
 */
final class UnfreezeApi {
    static final String UNFREEZE_VIDEO_TYPE = "5";

    private UnfreezeApi() {
    }

    static void install(AppServer server) {
        server.api("/mapi/unfreeze/detail", r -> detail(config(server), packet(server, r.user())));
        server.api("/mapi/unfreeze/marquee", r -> config(server).get("marquee"));
        server.api("/mapi/app/rule", r -> AppServer.rule(config(server), r));
        AppServer.Api[] video = new AppServer.Api[1];
        video[0] = server.api("/mapi/video/watch", r -> {
            if (UNFREEZE_VIDEO_TYPE.equals(r.params.get("type"))) thaw(server, r.user());
            return video[0].handle(r);
        });
    }

    /** This server's unfreeze data, loaded into the server data on first use (a reset drops it). */
    private static JsonObject config(AppServer server) {
        return server.area("unfreeze");
    }

    /** The user's packet, made on first look; the day's video count starts again each day. */
    private static JsonObject packet(AppServer server, JsonObject user) {
        JsonObject packet = user.getAsJsonObject("unfreeze");
        long today = LocalDate.now().toEpochDay();
        if (packet == null) {
            packet = new JsonObject();
            packet.addProperty("amount", config(server).get("amount").getAsInt());
            packet.addProperty("progress", BigDecimal.ZERO);
            packet.addProperty("startDay", today);
            user.add("unfreeze", packet);
        }
        if (!packet.has("day") || packet.get("day").getAsLong() != today) {
            packet.addProperty("day", today);
            packet.addProperty("videos", 0);
        }
        return packet;
    }

    private static int leftDays(JsonObject config, JsonObject packet) {
        long used = LocalDate.now().toEpochDay() - packet.get("startDay").getAsLong();
        return (int) Math.max(0, config.get("validDays").getAsInt() - used);
    }

    private static boolean available(JsonObject config, JsonObject packet) {
        return packet.get("progress").getAsBigDecimal().compareTo(BigDecimal.valueOf(100)) < 0 && leftDays(config, packet) > 0;
    }

    private static JsonObject detail(JsonObject config, JsonObject packet) {
        int max = config.get("dailyVideos").getAsInt();
        int left = Math.max(0, max - packet.get("videos").getAsInt());
        boolean available = available(config, packet);
        String tip = config.get("tipContent").getAsString();
        JsonObject vo = new JsonObject();
        vo.addProperty("dailyMaxThawVideoNum", max);
        vo.addProperty("dailyLeftVideoAdNum", left);
        vo.addProperty("thawRedAmount", packet.get("amount").getAsInt());
        vo.addProperty("thawRedSchedule", packet.get("progress").getAsBigDecimal().stripTrailingZeros().toPlainString() + "%");
        vo.addProperty("leftDays", leftDays(config, packet));
        vo.addProperty("available", available);
        vo.addProperty("dailyUnfreezeEnabled", available && left > 0);
        vo.addProperty("hasPopupContent", available && left > 0);
        vo.addProperty("bubbleText", config.get("bubbleText").getAsString());
        vo.addProperty("needShowDialogAfterVideo", !tip.isEmpty());
        vo.addProperty("tipContent", tip);
        return vo;
    }

    /** One unfreeze video: a step more of the packet thaws; at 100% the packet is paid. */
    private static void thaw(AppServer server, JsonObject user) throws AppServer.ApiException {
        JsonObject config = config(server);
        JsonObject packet = packet(server, user);
        if (!available(config, packet)) throw new AppServer.ApiException(409, "nothing left to unfreeze");
        if (packet.get("videos").getAsInt() >= config.get("dailyVideos").getAsInt()) {
            throw new AppServer.ApiException(429, "no unfreeze videos left today");
        }
        AppServer.add(packet, "videos", 1);
        BigDecimal progress = packet.get("progress").getAsBigDecimal().add(config.get("stepPercent").getAsBigDecimal())
                .min(BigDecimal.valueOf(100));
        packet.addProperty("progress", progress);
        if (progress.compareTo(BigDecimal.valueOf(100)) == 0) {
            AppServer.add(user, "redPacket", packet.get("amount").getAsInt());
            JsonObject line = new JsonObject();
            line.add("nickName", user.get("nickname"));
            line.add("rewardAmount", packet.get("amount"));
            config.getAsJsonArray("marquee").add(line);
        }
    }
}
