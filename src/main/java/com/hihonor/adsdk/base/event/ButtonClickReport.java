/*
 * Builds a button click report from copied event fields plus item position, click type and
 * sub-type as decimal strings. It also adds a fixed button value, which is the only thing that
 * tells it apart from ButtonTapReport.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

import java.util.LinkedHashMap;

public class ButtonClickReport extends BaseEvent {

    private final String buttonValue = "1";

    public ButtonClickReport(LinkedHashMap<String, String> eventMap, int itemPos, int clickType, int clickSubType, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // putAll runs first, so item_pos, click_type, click_sub_type and button replace any
        // same-named entries in eventMap.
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
