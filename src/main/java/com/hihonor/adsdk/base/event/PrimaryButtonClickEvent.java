/*
 * Reports a click on an item's primary button, recording the click type with fixed button and type
 * values.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * event for ad item primary button click
 */
public class PrimaryButtonClickEvent extends BaseEvent {

    public PrimaryButtonClickEvent(int clickType, String sourceId, @NonNull EventCallback callback) {
        super(sourceId, callback);
        params.put("click_type", String.valueOf(clickType));
        // The button value "2" is the only param that differs from SecondaryButtonClickEvent,
        // which uses the same event id and records button "3".
        params.put("button", String.valueOf(2));
        params.put("type", String.valueOf(1));
    }

    @Override
    public String getEventId() {
        return "8817000030";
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
