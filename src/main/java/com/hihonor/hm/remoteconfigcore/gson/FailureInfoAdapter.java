/*
 * Builds a FailureInfo from the service's refusal body; absent fields read as -1 and null.
 */
package com.hihonor.hm.remoteconfigcore.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hihonor.hm.remoteconfigcore.net.FailureInfo;

import java.lang.reflect.Type;

/** Reads a refusal's {"statusCode", "statusMessage"}; the HTTP code is set by the caller. */
public class FailureInfoAdapter implements JsonDeserializer<FailureInfo> {
    @Override
    public FailureInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject body = json.getAsJsonObject();
        // 0 stands in the HTTP code until setHttpCode; a parsed body has no exception, so that
        // stays null.
        return new FailureInfo(0,
                body.has("statusCode") ? body.get("statusCode").getAsInt() : -1,
                body.has("statusMessage") ? body.get("statusMessage").getAsString() : null,
                null);
    }
}
