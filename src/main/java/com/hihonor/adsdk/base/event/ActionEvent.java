/*
 * Records an action outcome as an event whose params hold the message, the error code and the
 * action type, each as a string.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * Action event
 */
public class ActionEvent extends BaseEvent {

    /**
     * @param msg message
     * @param errorCode error code
     * @param actionType action type
     */
    public ActionEvent(String sourceId, @NonNull EventCallback callback,
                            String msg, int errorCode, int actionType) {
        super(sourceId, callback);
        params.put("msg", msg);
        // Integer arguments become decimal strings, so errorCode -1 is stored as "-1".
        params.put("error_code", String.valueOf(errorCode));
        params.put("action_type", String.valueOf(actionType));
    }

    @Override
    public String getSourceId() {
        // Returned whatever sourceId the constructor received, so every ActionEvent reports under
        // this one id.
        return "900001057";
    }

    @Override
    public String getEventId() {
        return "8817000070";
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
