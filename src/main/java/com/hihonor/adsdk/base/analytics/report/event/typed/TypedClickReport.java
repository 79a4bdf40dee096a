/*
 * Builds a click report tagged with an event type. It is built either from a copied set of ad
 * fields plus a click type, or from the event type alone. Both forms share the same fixed report
 * type, priority and event id.
 */
package com.hihonor.adsdk.base.analytics.report.event.typed;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.event.BaseEvent;
import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

import java.util.LinkedHashMap;

public class TypedClickReport extends BaseEvent {

    public TypedClickReport(LinkedHashMap<String, String> adReport, int clickType, String event, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // putAll runs first, so the click_type and type written after it replace any same-named
        // entries in adReport.
        params.putAll(adReport);
        params.put("click_type", String.valueOf(clickType));
        params.put("type", event);
    }

    public TypedClickReport(String adEvent, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // This form writes neither click_type nor any ad fields.
        params.put("type", adEvent);
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getReportPriority() {
        return 1;
    }

    @Override
    public String getEventId() {
        return "8817000029";
    }
}
