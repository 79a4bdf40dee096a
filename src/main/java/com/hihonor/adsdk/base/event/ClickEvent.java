/*
 * Reports an ad click, with three constructors that differ in which of click_type, msg and index
 * they put into params.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * event for ad click
 */
public class ClickEvent extends BaseEvent {
    public ClickEvent(@NonNull BaseAd ad, String sourceId, @NonNull EventCallback callback) {
        super(sourceId, callback);
        // The plain constructor always records click type "1" and no message.
        params.put("click_type", String.valueOf(1));
        // index is the ad's item position as a decimal string.
        params.put("index", String.valueOf(ad.getItemPosition()));
    }

    public ClickEvent(@NonNull BaseAd ad,
                      String sourceId,
                      @NonNull EventCallback callback,
                      String clickType,
                      String msg) {
        super(sourceId, callback);
        // String.valueOf on a String stores the text "null" for a null clickType rather than a
        // null value.
        params.put("click_type", String.valueOf(clickType));
        params.put("msg", msg);
        params.put("index", String.valueOf(ad.getItemPosition()));
    }

    /**
     * Built from ClickInfo, this form writes no "index" entry, since no BaseAd is passed.
     */
    public ClickEvent(@NonNull ClickInfo clickInfo,
                      String sourceId,
                      @NonNull EventCallback callback) {
        super(sourceId, callback);
        params.put("click_type", clickInfo.getClickType());
        params.put("msg", clickInfo.getMessage());
    }

    @Override
    public String getEventId() {
        return "8817000023";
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
