package com.hihonor.adsdk.common.util.id;

import com.hihonor.adsdk.base.dp.entity.AdTrack;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Gives a track an id made from its URL, body and time, so the same track gets the same id. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String generateId(AdTrack track) {
        String content = track.getTrackUrl() + '\n' + track.getBody() + '\n' + track.getTime();
        // This is a name-based UUID (version 3, MD5) of the text, so equal URL, body and time give
        // one id.
        return UUID.nameUUIDFromBytes(content.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
