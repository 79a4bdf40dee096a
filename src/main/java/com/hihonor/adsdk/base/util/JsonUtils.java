package com.hihonor.adsdk.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** JSON in and out with Gson; text that does not parse gives null. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
