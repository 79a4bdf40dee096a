/*
 * Reports a caught exception by its message and class name, plus a free-text message, all stored
 * in params.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * 异常事件上报
 */
public class ExceptionEvent extends BaseEvent {

    /**
     * @param exceptionMessage exception message
     * @param exceptionClassName exception class name
     * @param msg message
     */
    public ExceptionEvent(String sourceId, @NonNull EventCallback callback, String exceptionMessage, String exceptionClassName, String msg) {
        super(sourceId, callback);
        // Values are stored as passed, with no conversion.
        params.put("exception_message", exceptionMessage);
        params.put("exception_class_name", exceptionClassName);
        params.put("msg", msg);
    }

    @Override
    public String getEventId() {
        return "8817000064";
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
