/*
 * Marks the start of a tracking URL request by adding track_event "0" to the TrackUrlEvent params,
 * with no error code.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * TrackUrlStart
 */
public class TrackUrlStartEvent extends TrackUrlEvent {
    public TrackUrlStartEvent(String sourceId, EventCallback callback,
        String trackurl, int type, String trackRecordId, int urlType) {
        super(sourceId, callback, trackurl, type, trackRecordId, urlType);
        params.put("track_event", String.valueOf(0));
    }
}
