/*
 * Builds a button report with the same keys and event id as ButtonClickReport. The button value
 * differs, being "7" here, so that value is the only field that separates the two reports.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

import java.util.LinkedHashMap;

public class ButtonTapReport extends BaseEvent {

    private final String buttonValue = "7";

    public ButtonTapReport(LinkedHashMap<String, String> eventMap, int itemPos, int clickType, int clickSubType, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // putAll runs first, so the four keys written after it replace any same-named entries in
        // eventMap.
        params.putAll(eventMap);
        params.put("item_pos", String.valueOf(itemPos));
        params.put("click_type", String.valueOf(clickType));
        params.put("click_sub_type", String.valueOf(clickSubType));
        params.put("button", buttonValue);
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
        return "8817000007";
    }
}
