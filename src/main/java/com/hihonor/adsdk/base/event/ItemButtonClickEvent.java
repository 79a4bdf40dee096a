/*
 * Reports a click on an item's button, merging caller-supplied event info with the item position,
 * click location, area and a fixed button value.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

import java.util.LinkedHashMap;

/**
 * event for button click
 */
public class ItemButtonClickEvent extends BaseEvent {
    /**
     * Written last in the constructor, so every instance carries button "3".
     */
    private final String button = "3";

    public ItemButtonClickEvent(LinkedHashMap<String, String> eventInfo,
                                int itemPos,
                                int clickLocation,
                                int area,
                                String sourceId,
                                @NonNull EventCallback callback
    ) {
        super(sourceId, callback);
        // putAll runs first, so any item_pos, click_type, click_sub_type or button key in
        // eventInfo is overwritten by the puts below.
        params.putAll(eventInfo);
        params.put("item_pos", String.valueOf(itemPos));
        params.put("click_type", String.valueOf(clickLocation));
        params.put("click_sub_type", String.valueOf(area));
        params.put("button", button);
    }

    @Override
    public String getEventId() {
        return "8817000007";
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getStatType() {
        return 1;
    }
}
