/*
 * Reports a failed action, built either from a plain message or from a ClickInfo whose type and
 * message are copied into params.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * Action fail event
 */
public class ActionFailEvent extends BaseEvent {

    public ActionFailEvent(String sourceId, @NonNull EventCallback callback, String msg) {
        super(sourceId, callback);
        params.put("msg", msg);
    }

    /**
     * Unlike the message-only constructor, this one also records a "type" key; both store the
     * message under "msg".
     */
    public ActionFailEvent(ClickInfo clickInfo, String sourceId,
                           @NonNull EventCallback callback) {
        super(sourceId, callback);
        params.put("type", clickInfo.getType());
        params.put("msg", clickInfo.getMessage());
    }

    @Override
    public String getEventId() {
        return "8817000024";
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getStatType() {
        return 1;
    }
}
