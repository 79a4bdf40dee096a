/*
 * A tracking event gathers URL macro values in trackParams. trackIfEnabled puts each value in
 * place of its macro in the ad's track URL, builds an AdTrack and hands it to send through
 * ThreadUtils. Subclasses supply the event type and fill the macros, through putAction or the map,
 * before tracking. One shared OkHttpClient sends every track: a POST carries __REQ_BODY__ as JSON,
 * and any other method goes as GET.
 */
package com.hihonor.adsdk.base.track.event;

import android.net.Uri;

import com.hihonor.adsdk.base.dp.entity.AdTrack;
import com.hihonor.adsdk.common.log.AdLogger;
import com.hihonor.adsdk.common.utils.ThreadUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A tracking event: the values of its URL macros (__ACTION__, __CODE__, ...). Tracking fills them
 * into the ad's track URL and sends it, as a POST of __REQ_BODY__ where __TRACK_METHOD__ says so.
 */
public abstract class BaseTrackEvent {
    private static final String TAG = "AdTrack";
    /**
     * One client is shared by all events, so OkHttp reuses its connections and threads instead of
     * creating them for each send.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final Map<String, String> trackParams = new LinkedHashMap<>();
    /** The same map as trackParams, under the name some events use. */
    protected final Map<String, String> params = trackParams;

    public void putAction(int action, int code, int value) {
        trackParams.put("__ACTION__", String.valueOf(action));
        trackParams.put("__CODE__", String.valueOf(code));
        trackParams.put("__VALUE__", String.valueOf(value));
    }

    public abstract int getEventType();

    public int getReportType() {
        return 0;
    }

    public void trackIfEnabled(String adId, String trackUrl) {
        String url = trackUrl;
        // Macros are applied in insertion order, and each replaces all of its occurrences. Values
        // are URL-encoded, and null is sent as empty. For example, __CODE__ set to 3 turns
        // code=__CODE__ into code=3.
        for (Map.Entry<String, String> macro : trackParams.entrySet()) {
            url = url.replace(macro.getKey(), Uri.encode(macro.getValue() == null ? "" : macro.getValue()));
        }
        AdTrack track = new AdTrack();
        track.setTrackUrl(url);
        // Uses containsKey, not a null check, so a __TRACK_METHOD__ stored as null gives a null
        // method, which send then treats as GET.
        track.setMethod(trackParams.containsKey("__TRACK_METHOD__") ? trackParams.get("__TRACK_METHOD__") : "GET");
        // The body is the raw value, not encoded, and it is null when no body macro was put.
        track.setBody(trackParams.get("__REQ_BODY__"));
        AdLogger.d(TAG, "event %d of ad %s", getEventType(), adId);
        // trackIfEnabled gets nothing back from send; the outcome appears only in send's log.
        ThreadUtils.runInBackground(() -> send(track));
    }

    private static void send(AdTrack track) {
        Request.Builder request = new Request.Builder().url(track.getTrackUrl());
        if ("POST".equals(track.getMethod())) {
            request.post(RequestBody.create(track.getBody(), MediaType.get("application/json; charset=utf-8")));
        }
        // try-with-resources closes the response and frees its connection. An HTTP error status
        // still counts as sent and is only logged with its code.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            AdLogger.i(TAG, "sent, HTTP " + response.code());
        } catch (IOException | RuntimeException e) {
            AdLogger.error(TAG, "not sent: " + e.getMessage());
        }
    }
}
