package com.hihonor.adsdk.base.monitor.report.helper;

import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/** The callback monitor events are built with, for an ad or for none. */
public final class EventHelper {
    private static final EventCallback CALLBACK = new EventCallback() {
    };

    private EventHelper() {
    }

    /**
     * adInfo is not read: every ad, and no ad, gets the one shared callback.
     */
    public static EventCallback getSourceId(BaseAdInfo adInfo) {
        return CALLBACK;
    }

    public static EventCallback getDefaultSourceId() {
        return CALLBACK;
    }
}
