package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;
import com.hihonor.adsdk.common.log.AdLogger;

import java.util.LinkedHashMap;

/**
 * An SDK analytics, monitor or stat event: its id, where it belongs (the group, source or slot id
 * it is built with, unless a subclass names a fixed one) and its parameters. The three families
 * name their report kinds differently, so each name has its getter here.
 */
public abstract class BaseEvent {
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final String id;

    /**
     * callback is not stored; id alone backs getGroupId and getSourceId.
     */
    public BaseEvent(String id, EventCallback callback) {
        this.id = id;
    }

    public abstract String getEventId();

    /**
     * The kind getters all default to 0; a subclass overrides those its family uses.
     */
    public int getReportType() {
        return 0;
    }

    public int getReportPriority() {
        return 0;
    }

    public int getStatType() {
        return 0;
    }

    public int getEventType() {
        return 0;
    }

    public int getSendType() {
        return 0;
    }

    public String getGroupId() {
        return id;
    }

    public String getSourceId() {
        return id;
    }

    public boolean isCacheable() {
        return true;
    }

    /**
     * report logs only while this is true; a subclass overrides it to mute an event.
     */
    public boolean isReportable() {
        return true;
    }

    /** Reports the event's parameters; an event may report several maps instead. */
    public void reportInstalledApps() {
        report(params);
    }

    /**
     * Logs the map under the event id; nothing is sent over the network here.
     */
    protected void report(LinkedHashMap<String, String> map) {
        if (isReportable()) {
            AdLogger.info("Event", getEventId() + " " + map);
        }
    }
}
