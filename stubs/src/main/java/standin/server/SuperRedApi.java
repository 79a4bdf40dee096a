package standin.server;

import com.google.gson.JsonObject;

/**
 * The stand-in server's super-red packet: one packet per user, opened from the server data's
 * "superRed" (flag, reward in fen, videos required, withdrawable). A video task counts one video
 * per query until none remain; a download task moves to the experience stage on the query after
 * the ad click and completes on the refresh after a new install. Only a complete packet pays.
 * A video reward whose rule in "videoRewards" names a triggerLimitRemitFlag carries it: the app then
 * offers the limited-time super-red packet of that kind.
 */
final class SuperRedApi {
    private SuperRedApi() {
    }

    static void install(AppServer server) {
        server.api("/mapi/super_red/info", r -> {
            JsonObject user = r.user();
            JsonObject config = server.data().getAsJsonObject("superRed");
            JsonObject red = new JsonObject();
            red.addProperty("id", user.get("accountId").getAsInt() * 10 + 1);
            red.addProperty("flag", config.get("flag").getAsString());
            red.addProperty("stage", "VIDEO_AD");
            red.addProperty("sceneType", r.params.getOrDefault("sceneType", ""));
            red.addProperty("verifyProcess", config.get("verifyProcess").getAsBoolean());
            red.addProperty("rewardNum", config.get("rewardNum").getAsInt());
            red.addProperty("completeVideoNum", 0);
            red.addProperty("requiredVideoNum", config.get("requiredVideoNum").getAsInt());
            red.addProperty("remainVideoNum", config.get("requiredVideoNum").getAsInt());
            user.add("superRed", red);
            return red;
        });
        server.api("/mapi/super_red/query", r -> {
            JsonObject red = packet(r);
            if ("VIDEO_TASK".equals(red.get("flag").getAsString())) {
                AppServer.add(red, "completeVideoNum", 1);
                AppServer.add(red, "remainVideoNum", -1);
                if (red.get("remainVideoNum").getAsInt() <= 0) red.addProperty("stage", "COMPLETE");
            } else if ("VIDEO_AD".equals(red.get("stage").getAsString())) {
                red.addProperty("stage", "EXPERIENCE");
            }
            return red;
        });
        server.api("/mapi/super_red/refresh", r -> {
            JsonObject red = packet(r);
            if ("EXPERIENCE".equals(red.get("stage").getAsString())) red.addProperty("stage", "COMPLETE");
            return red;
        });
        server.api("/mapi/super_red/receive", r -> {
            JsonObject red = packet(r);
            if (!"COMPLETE".equals(red.get("stage").getAsString())) throw new AppServer.ApiException(409, "not complete");
            JsonObject user = r.user();
            user.remove("superRed");
            JsonObject reward = server.reward(user, 0, red.get("rewardNum").getAsInt());
            reward.addProperty("withdrawFlag", server.data().getAsJsonObject("superRed").get("withdrawFlag").getAsInt());
            return reward;
        });
        AppServer.Api[] video = new AppServer.Api[1];
        video[0] = server.api("/mapi/video/watch", r -> {
            JsonObject reward = video[0].handle(r).getAsJsonObject();
            JsonObject rule = server.data().getAsJsonObject("videoRewards").getAsJsonObject(r.params.get("type"));
            if (rule.has("triggerLimitRemitFlag")) reward.add("triggerLimitRemitFlag", rule.get("triggerLimitRemitFlag"));
            return reward;
        });
    }

    private static JsonObject packet(AppServer.Request r) throws AppServer.ApiException {
        JsonObject red = r.user().getAsJsonObject("superRed");
        if (red == null || red.get("id").getAsInt() != r.intParam("id")) throw new AppServer.ApiException(404, "no such packet");
        return red;
    }
}
