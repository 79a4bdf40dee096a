/*
 * Marks a tracking URL request as done: the TrackUrlEvent params plus error_code "0" and
 * track_event "1".
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * TrackUrlDone
 */
public class TrackUrlDoneEvent extends TrackUrlEvent {

    public TrackUrlDoneEvent(String sourceId, EventCallback callback,
                             String trackurl, int type, String trackRecordId, int urlType) {
        super(sourceId, callback, trackurl, type, trackRecordId, urlType);
        params.put("error_code", String.valueOf(0));
        // Track event 1 sits between start (0) and error (2).
        params.put("track_event", String.valueOf(1));
    }
}
