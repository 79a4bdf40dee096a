/*
 * Turns the service's JSON into a ConfigResponseBody; the body must be a JSON object, and the Gson
 * context reads the configs array as ConfigItem objects.
 */
package com.hihonor.hm.remoteconfigcore.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hihonor.hm.remoteconfigcore.db.ConfigItem;
import com.hihonor.hm.remoteconfigcore.net.ConfigResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the config service's answer, {"statusCode", "statusMessage", "data": {"version",
 * "configs": [{"namespace", "key", "value"}]}}; a missing part reads as empty.
 */
public class ConfigResponseBodyAdapter implements JsonDeserializer<ConfigResponseBody> {
    @Override
    public ConfigResponseBody deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject body = json.getAsJsonObject();
        // An absent data part becomes an empty object, so the later has checks give defaults
        // instead of failing.
        JsonObject data = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
        List<ConfigItem> items = data.has("configs")
                ? context.deserialize(data.get("configs"), new TypeToken<List<ConfigItem>>() { }.getType())
                : new ArrayList<>();
        // Example: {"statusCode":200} alone gives status 200, message null, version -1 and an
        // empty item list.
        return new ConfigResponseBody(
                body.has("statusCode") ? body.get("statusCode").getAsInt() : -1,
                body.has("statusMessage") ? body.get("statusMessage").getAsString() : null,
                data.has("version") ? data.get("version").getAsInt() : -1,
                items);
    }
}
