/*
 * Reports a bare error code, the only entry this class adds to params.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * event for ad error
 */
public class ErrorCodeEvent extends BaseEvent {

    /**
     * @param errorCode errorCode
     */
    public ErrorCodeEvent(int errorCode, String sourceId, @NonNull EventCallback callback) {
        super(sourceId, callback);
        // Concatenating with "" turns the int into its decimal text, e.g. 12 becomes "12".
        params.put("error_code", "" + errorCode);
    }

    @Override
    public String getEventId() {
        return "8817000028";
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
