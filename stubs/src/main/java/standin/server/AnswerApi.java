package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The stand-in server's quiz and tasks, from answer-server.json (kept in the server data under
 * "answer"): each user answers the questions in turn; the server judges the chosen option's text,
 * pays a right answer and counts it in totalRightAnswer. A cash task is available once the user has
 * that many right answers, and received when the super-red packet opened for it (scene cash_task,
 * the task's id as remark) pays. The daily tasks count the day's events: 1 limited-time super-red
 * packets received, 2 super-red packets received, 3 receive-cash videos, 4 right answers; a
 * complete task pays its reward once a day.
 */
public final class AnswerApi {
    private static final int RECEIVE_CASH_VIDEO = 4;

    private AnswerApi() {
    }

    /** The quiz data of the server's current data, read from answer-server.json after a reset. */
    public static JsonObject config(AppServer server) {
        return server.area("answer");
    }

    static void install(AppServer server) {
        server.api("/mapi/answer/topic", r -> topic(server, r.user()));
        server.api("/mapi/answer/submit", r -> {
            JsonObject user = r.user();
            JsonObject topic = topic(server, user);
            if (topic.get("topicId").getAsInt() != r.intParam("topicId")) throw new AppServer.ApiException(409, "not the current topic");
            user.addProperty("topicIndex", num(user, "topicIndex") + 1);
            JsonObject result = new JsonObject();
            boolean right = r.params.getOrDefault("option", "").equals(topic.get(topic.get("isFirstCorrect").getAsBoolean() ? "answerOne" : "answerTwo").getAsString());
            result.addProperty("isCorrect", right);
            if (right) {
                AppServer.add(user, "totalRightAnswer", 1);
                count(user, 4);
                JsonObject reward = config(server).getAsJsonObject("rightAnswerReward");
                result.add("reward", server.reward(user, reward.get("gold").getAsInt(), reward.get("money").getAsInt()));
            }
            return result;
        });
        server.api("/mapi/task/cash_list", r -> {
            JsonObject user = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement element : config(server).getAsJsonArray("cashTasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                boolean received = received(user).contains(task.get("cashTaskId"));
                task.addProperty("isReceived", received);
                task.addProperty("isAvailable", !received && num(user, "totalRightAnswer") >= task.get("requireRightAnswer").getAsInt());
                list.add(task);
            }
            return list;
        });
        server.api("/mapi/task/daily_list", r -> {
            JsonObject day = today(r.user());
            JsonArray list = new JsonArray();
            for (JsonElement element : config(server).getAsJsonArray("dailyTasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                task.addProperty("completeSchedule", Math.min(num(day, task.get("taskType").getAsString()), task.get("requireSchedule").getAsInt()));
                list.add(task);
            }
            return list;
        });
        server.api("/mapi/task/receive_reward", r -> {
            JsonObject user = r.user();
            JsonObject day = today(user);
            String type = r.params.getOrDefault("taskId", "");
            for (JsonElement element : config(server).getAsJsonArray("dailyTasks")) {
                JsonObject task = element.getAsJsonObject();
                if (!task.get("taskType").getAsString().equals(type)) continue;
                if (num(day, type) < task.get("requireSchedule").getAsInt()) throw new AppServer.ApiException(409, "task not complete");
                if (day.has("received" + type)) throw new AppServer.ApiException(409, "already received");
                day.addProperty("received" + type, 1);
                return server.reward(user, task.get("gold").getAsInt(), task.get("money").getAsInt());
            }
            throw new AppServer.ApiException(404, "no such task");
        });
        // the videos that pay count toward the day's video tasks
        AppServer.Api[] watch = new AppServer.Api[1];
        watch[0] = server.api("/mapi/video/watch", r -> {
            JsonElement reward = watch[0].handle(r);
            int type = r.intParam("type");
            if (type == RECEIVE_CASH_VIDEO) count(r.user(), 3);
            return reward;
        });
        // a paid super-red packet counts for the super-red task and receives the cash task it was opened for, or
        // counts as a limited-time withdrawal
        AppServer.Api[] receive = new AppServer.Api[1];
        receive[0] = server.api("/mapi/super_red/receive", r -> {
            JsonObject user = r.user();
            JsonObject red = user.getAsJsonObject("superRed");
            String scene = red == null ? "" : red.get("sceneType").getAsString();
            JsonElement reward = receive[0].handle(r);
            count(user, 2);
            if ("cash_task".equals(scene)) {
                for (JsonElement task : config(server).getAsJsonArray("cashTasks")) {
                    JsonElement id = task.getAsJsonObject().get("cashTaskId");
                    if (id.getAsString().equals(r.params.get("remark")) && num(user, "totalRightAnswer") >= task.getAsJsonObject().get("requireRightAnswer").getAsInt()
                            && !received(user).contains(id)) received(user).add(id);
                }
            } else if ("limited_time_withdraw".equals(scene) || "daily_task".equals(scene)) {
                count(user, 1);
            }
            return reward;
        });
    }

    /** The user's current question, with which option is right. */
    private static JsonObject topic(AppServer server, JsonObject user) {
        JsonArray topics = config(server).getAsJsonArray("topics");
        int index = num(user, "topicIndex") % topics.size();
        JsonObject given = topics.get(index).getAsJsonObject();
        JsonObject topic = new JsonObject();
        topic.addProperty("topicId", index + 1);
        for (String field : new String[]{"topic", "answerOne", "answerTwo"}) topic.add(field, given.get(field));
        topic.addProperty("isFirstCorrect", given.get("right").getAsInt() == 1);
        topic.addProperty("isSecondCorrect", given.get("right").getAsInt() == 2);
        topic.addProperty("isForceVideoAd", given.has("forceVideoAd") && given.get("forceVideoAd").getAsBoolean());
        return topic;
    }

    private static JsonArray received(JsonObject user) {
        if (!user.has("cashTasksReceived")) user.add("cashTasksReceived", new JsonArray());
        return user.getAsJsonArray("cashTasksReceived");
    }

    /** The user's counts of today, by daily task type; a new day starts from nothing. */
    private static JsonObject today(JsonObject user) {
        String date = LocalDate.now().toString();
        JsonObject day = user.getAsJsonObject("taskDay");
        if (day == null || !date.equals(day.get("date").getAsString())) {
            day = new JsonObject();
            day.addProperty("date", date);
            user.add("taskDay", day);
        }
        return day;
    }

    private static void count(JsonObject user, int taskType) {
        JsonObject day = today(user);
        day.addProperty(String.valueOf(taskType), num(day, String.valueOf(taskType)) + 1);
    }

    private static int num(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsInt() : 0;
    }
}
