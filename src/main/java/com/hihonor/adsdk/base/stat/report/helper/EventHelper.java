package com.hihonor.adsdk.base.stat.report.helper;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;

/** The callback stat events that belong to no ad slot are built with. */
public final class EventHelper {
    private static final EventCallback CALLBACK = new EventCallback() {
    };

    private EventHelper() {
    }

    /**
     * Every caller gets this one shared instance.
     */
    public static EventCallback getCallback() {
        return CALLBACK;
    }
}
