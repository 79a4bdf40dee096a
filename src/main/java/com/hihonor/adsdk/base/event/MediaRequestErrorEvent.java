/*
 * Reports a failed media request by its request id, with error code, message and ex_time, all
 * strings stored without conversion.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * MediaRequestError
 */
public class MediaRequestErrorEvent extends BaseEvent {

    public MediaRequestErrorEvent(String mediaRequestId, String errorCode, String exTime, String msg, String sourceId, @NonNull EventCallback callback) {
        super(sourceId, callback);
        // Unlike LoadErrorEvent, no argument here is numeric, so callers format exTime as text
        // themselves.
        params.put("media_request_id", mediaRequestId);
        params.put("error_code", errorCode);
        params.put("msg", msg);
        params.put("ex_time", exTime);
    }

    @Override
    public String getEventId() {
        return "8817000042";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public int getStatType() {
        return 0;
    }
}
