package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in server's withdrawals: the tiers, clock-in and rule texts of withdraw-server.json
 * (kept in the server data under "withdraw"), and per user the day's counts that the withdraw
 * conditions read (right answers, reward videos, clock-in videos), the super-red packets completed,
 * each tier's withdrawals of the day, the withdraw records and the coin records. A withdrawal is
 * paid only when the tier's conditions hold; it takes the coins or the amount off the user and tells
 * the marquee.
 */
public final class WithdrawApi {
    private static final int CLOCK_VIDEO = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WithdrawApi() {
    }

    /** The withdraw data of the server's current data, read from withdraw-server.json after a reset. */
    public static JsonObject config(AppServer server) {
        return server.area("withdraw");
    }

    static void install(AppServer server) {
        server.api("/mapi/withdraw/config", r -> state(server, r.user()));
        server.api("/mapi/withdraw/launch", r -> launch(server, r));
        server.api("/mapi/withdraw/marquee_list", r -> server.data().get("marquee"));
        server.api("/mapi/withdraw/opportunity", AppServer.Request::user);
        server.api("/mapi/withdraw/record_list", r -> page(r, r.user(), "withdrawRecords"));
        server.api("/mapi/user/gold_record_list", r -> page(r, r.user(), "goldRecords"));
        server.api("/mapi/app/rule_content", r -> AppServer.rule(config(server), r));
        // the day's reward videos and clock-in videos count when the video pays
        AppServer.Api watch = server.api("/mapi/video/watch");
        server.api("/mapi/video/watch", r -> {
            JsonElement reward = watch.handle(r);
            JsonObject day = today(r.user());
            AppServer.add(day, "videoNum", 1);
            if (r.intParam("type") == CLOCK_VIDEO) AppServer.add(day, "clockNum", 1);
            return reward;
        });
        // a received super-red packet counts; a withdrawable one waits for its withdrawal
        AppServer.Api receive = server.api("/mapi/super_red/receive");
        server.api("/mapi/super_red/receive", r -> {
            JsonObject reward = receive.handle(r).getAsJsonObject();
            JsonObject user = r.user();
            user.addProperty("superRedNum", num(user, "superRedNum") + 1);
            if (num(reward, "withdrawFlag") == 1) {
                JsonObject red = new JsonObject();
                red.addProperty("id", r.intParam("id"));
                red.addProperty("amount", reward.getAsJsonArray("rewardList").get(1).getAsJsonObject().get("rewardNum").getAsInt());
                user.add("redWithdraw", red);
            }
            return reward;
        });
    }

    /** Adds a coin change to the user's coin records. */
    static void goldRecord(JsonObject user, int gold, String name) {
        JsonObject record = new JsonObject();
        record.addProperty("createTime", LocalDateTime.now().format(TIME));
        record.addProperty("goldNum", gold);
        record.addProperty("name", name);
        list(user, "goldRecords").add(record);
    }

    private static int num(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    private static JsonArray list(JsonObject user, String field) {
        if (!user.has(field)) user.add(field, new JsonArray());
        return user.getAsJsonArray(field);
    }

    /** The user's counts of today; a new day starts from zero. */
    private static JsonObject today(JsonObject user) {
        String date = LocalDate.now().toString();
        JsonObject day = user.getAsJsonObject("withdrawDay");
        if (day == null || !date.equals(day.get("date").getAsString())) {
            JsonObject next = new JsonObject();
            next.addProperty("date", date);
            // a user's first day counts all their right answers, a later day those after it began
            next.addProperty("answerStart", day == null ? 0 : num(user, "totalRightAnswer"));
            next.addProperty("videoNum", 0);
            next.addProperty("clockNum", 0);
            next.add("used", new JsonObject());
            user.add("withdrawDay", next);
            day = next;
        }
        return day;
    }

    /** The withdraw page of this user: today's counts and the tiers with the withdrawals left today. */
    private static JsonObject state(AppServer server, JsonObject user) {
        JsonObject config = config(server);
        JsonObject day = today(user);
        JsonObject state = new JsonObject();
        state.addProperty("dailyRightAnswerNum", num(user, "totalRightAnswer") - num(day, "answerStart"));
        state.addProperty("todayVideoNum", num(day, "videoNum"));
        state.addProperty("completeSuperRedNum", num(user, "superRedNum"));
        state.add("needClock", config.get("needClock"));
        state.addProperty("completeClockNum", num(day, "clockNum"));
        state.add("requireClockNum", config.get("requireClockNum"));
        state.add("coinExchangeRate", config.get("coinExchangeRate"));
        JsonArray coin = new JsonArray();
        JsonArray money = new JsonArray();
        for (JsonElement element : config.getAsJsonArray("tiers")) {
            JsonObject tier = element.getAsJsonObject().deepCopy();
            tier.addProperty("opportunityNum", num(tier, "dailyNum") - num(day.getAsJsonObject("used"), tier.get("id").getAsString()));
            (num(tier, "type") == 1 ? coin : money).add(tier);
        }
        state.add("coinTypeConfigList", coin);
        state.add("moneyTypeConfigList", money);
        return state;
    }

    private static JsonElement launch(AppServer server, AppServer.Request r) throws AppServer.ApiException {
        JsonObject user = r.user();
        int id = r.intParam("withdrawId");
        switch (r.intParam("type")) {
            case 1:
                return withdrawTier(server, user, id);
            case 2:
            case 4:
                // a completed super-red packet's reward, withdrawn whole
                JsonObject red = user.getAsJsonObject("redWithdraw");
                if (red == null || num(red, "id") != id) throw new AppServer.ApiException(404, "no such packet to withdraw");
                user.remove("redWithdraw");
                return pay(server, user, num(red, "amount"), r.intParam("type") == 2 ? "限时提现" : "现金任务提现", true);
            case 3:
                // the newbie welfare, once
                int amount = new BigDecimal(server.data().getAsJsonObject("globalInfo").get("newbieWelfareAmount").getAsString())
                        .movePointRight(2).intValue();
                if (user.has("newbieWithdrawn")) throw new AppServer.ApiException(409, "newbie welfare already withdrawn");
                user.addProperty("newbieWithdrawn", 1);
                return pay(server, user, amount, "新人福利提现", true);
            default:
                throw new AppServer.ApiException(400, "no such withdraw type");
        }
    }

    private static JsonElement withdrawTier(AppServer server, JsonObject user, int id) throws AppServer.ApiException {
        JsonObject state = state(server, user);
        JsonObject tier = null;
        for (String list : new String[]{"coinTypeConfigList", "moneyTypeConfigList"}) {
            for (JsonElement element : state.getAsJsonArray(list)) {
                if (element.getAsJsonObject().get("id").getAsInt() == id) tier = element.getAsJsonObject();
            }
        }
        if (tier == null) throw new AppServer.ApiException(404, "no such withdraw tier");
        boolean coin = num(tier, "type") == 1;
        int amount = num(tier, "withdrawAmount");
        int cost = coin ? num(tier, "requireCurrencyNum") : amount;
        if (num(tier, "opportunityNum") <= 0) throw new AppServer.ApiException(409, "no withdrawal left today");
        boolean met = num(state, "dailyRightAnswerNum") >= num(tier, "requireTodayAnswerNum")
                && num(state, "todayVideoNum") >= num(tier, "requireTodayVideoNum")
                && num(state, "completeSuperRedNum") >= num(tier, "requireSuperRedNum")
                && num(user, "userLevel") >= num(tier, "requireLevelNum")
                && (!state.get("needClock").getAsBoolean() || num(state, "completeClockNum") >= num(state, "requireClockNum"))
                && num(user, coin ? "gold" : "redPacket") >= Math.max(cost, num(tier, "requireCurrencyNum"));
        if (!met) throw new AppServer.ApiException(409, "withdraw conditions not met");
        JsonObject used = today(user).getAsJsonObject("used");
        used.addProperty(String.valueOf(id), num(used, String.valueOf(id)) + 1);
        if (coin) {
            AppServer.add(user, "gold", -cost);
            goldRecord(user, -cost, "金币提现");
        }
        return pay(server, user, amount, coin ? "金币提现" : "现金提现", !coin);
    }

    /** Pays amount fen to the user's Alipay when bound, else WeChat; from the balance unless paid in coins. */
    private static JsonObject pay(AppServer server, JsonObject user, int amount, String name, boolean fromBalance)
            throws AppServer.ApiException {
        if (fromBalance) {
            if (num(user, "redPacket") < amount) throw new AppServer.ApiException(409, "balance too low");
            AppServer.add(user, "redPacket", -amount);
        }
        AppServer.add(user, "withdrawNum", 1);
        boolean audit = amount >= num(config(server), "auditAmount");
        String time = LocalDateTime.now().format(TIME);
        JsonObject record = new JsonObject();
        record.addProperty("createTime", time);
        record.addProperty("withdrawAmount", amount);
        record.addProperty("withdrawName", audit ? name + "（审核中）" : name);
        list(user, "withdrawRecords").add(record);
        JsonObject marquee = new JsonObject();
        marquee.add("nickName", user.get("nickname"));
        marquee.addProperty("headAvatar", user.has("headAvatar") ? user.get("headAvatar").getAsString() : "");
        marquee.addProperty("withdrawTime", time);
        marquee.addProperty("withdrawAmount", amount);
        server.data().getAsJsonArray("marquee").add(marquee);
        JsonObject result = new JsonObject();
        result.addProperty("withdrawChannel", num(user, "alipayBound") == 1 ? 2 : 1);
        result.addProperty("withdrawCheckFlag", audit ? 1 : 0);
        return result;
    }

    /** One page (from 1) of the user's records, newest first. */
    private static JsonObject page(AppServer.Request r, JsonObject user, String field) {
        List<JsonElement> newestFirst = new ArrayList<>(list(user, field).asList());
        Collections.reverse(newestFirst);
        return AppServer.page(r, newestFirst, item -> item);
    }
}
