/*
 * Marks a tracking URL request as failed, adding the error code, the message and track_event "2"
 * to the TrackUrlEvent params.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 *  TrackEventError
 */
public class TrackUrlErrorEvent extends TrackUrlEvent{
    public TrackUrlErrorEvent(String sourceId, EventCallback callback,
                              String trackurl, int type, int errorCode, String errorMsg, String trackRecordId, int urlType) {
        super(sourceId, callback, trackurl, type, trackRecordId, urlType);
        // The int code is concatenated into its decimal text, e.g. 3 becomes "3".
        params.put("error_code", errorCode + "");
        params.put("error_msg", errorMsg);
        params.put("track_event", String.valueOf(2));
    }
}
