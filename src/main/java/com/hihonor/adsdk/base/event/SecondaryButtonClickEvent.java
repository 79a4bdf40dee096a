/*
 * Reports a click on an item's secondary button, recording the click type with type "1" and button
 * "3".
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * event for ad item secondary button click
 */
public class SecondaryButtonClickEvent extends BaseEvent {

    public SecondaryButtonClickEvent(int clickType, String sourceId, @NonNull EventCallback callback) {
        super(sourceId, callback);
        params.put("click_type", String.valueOf(clickType));
        params.put("type", String.valueOf(1));
        params.put("button", String.valueOf(3));
    }

    @Override
    public String getEventId() {
        // Same event id as PrimaryButtonClickEvent; the button param, "3" here and "2" there, is
        // the only difference in what is recorded.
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
