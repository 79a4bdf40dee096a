/*
 * Base for tracking URL events: it records the URL, its type, a track record id and a URL type,
 * and the start, done and error subclasses each add a track_event value.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * 监测链接监测信息.
 */
public class TrackUrlEvent extends BaseEvent {
    public TrackUrlEvent(String sourceId, EventCallback callback,
                         String trackurl, int type, String trackRecordId, int urlType) {
        super(sourceId, callback);
        this.params.put("trackurl", trackurl);
        this.params.put("type", String.valueOf(type));
        this.params.put("track_record_id", trackRecordId);
        this.params.put("url_type", String.valueOf(urlType));
    }

    @Override
    public String getSourceId() {
        // Fixed source id shared by all three subclasses, whatever the constructor received.
        return "900000699";
    }

    @Override
    public String getEventId() {
        return "8817000013";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public int getStatType() {
        return 1;
    }
}
