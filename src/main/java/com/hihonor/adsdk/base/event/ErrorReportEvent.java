/*
 * Reports a typed error with code and text; unlike the other error events it stores the text under
 * "error_msg" and answers false to isCacheable.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * 错误上报
 */
public class ErrorReportEvent extends BaseEvent {

    /**
     * @param type error type code
     * @param errorCode error code
     * @param errorMsg error message
     */
    public ErrorReportEvent(String sourceId,
                            @NonNull EventCallback callback, int type, int errorCode, String errorMsg) {
        super(sourceId, callback);
        // Both ints are stored as decimal strings, e.g. type 2 and errorCode 500 become "2" and
        // "500".
        params.put("type", String.valueOf(type));
        params.put("error_code", String.valueOf(errorCode));
        params.put("error_msg", errorMsg);

    }

    @Override
    public String getEventId() {
        return "8817000059";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public int getStatType() {
        return 0;
    }

    @Override
    public boolean isCacheable() {
        // LocationEvent is the only other event here that also answers false.
        return false;
    }
    
}
