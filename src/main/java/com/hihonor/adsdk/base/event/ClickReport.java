/*
 * Builds a click report in one of two ways. From an event map, it writes numeric item position,
 * click type and sub-type. From a ClickInfo, it writes only item_pos and click_type. Both share
 * fixed report type, priority and event id.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

import java.util.LinkedHashMap;

public class ClickReport extends BaseEvent {

    public ClickReport(LinkedHashMap<String, String> eventMap, int itemPos, int clickType, int clickSubType, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // putAll runs first, so item_pos, click_type and click_sub_type replace any same-named
        // entries in eventMap.
        params.putAll(eventMap);
        params.put("item_pos", String.valueOf(itemPos));
        params.put("click_type", String.valueOf(clickType));
        params.put("click_sub_type", String.valueOf(clickSubType));
    }

    public ClickReport(ClickInfo clickInfo, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // ClickInfo values are stored as strings without conversion, and click_sub_type is not
        // written on this path.
        params.put("item_pos", clickInfo.getItemPos());
        params.put("click_type", clickInfo.getClickType());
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
        return "8817000008";
    }
}
