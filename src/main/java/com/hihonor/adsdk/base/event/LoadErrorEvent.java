/*
 * Reports a load failure with its error code, error type, message and load type.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * 加载错误类 上报
 */
public class LoadErrorEvent extends BaseEvent {

    public LoadErrorEvent(String code, String type, String msg, String sourceId, int loadType, @NonNull EventCallback callback) {
        super(sourceId, callback);
        // Code, type and message are stored as passed; only loadType, an int, is converted to its
        // decimal string.
        params.put("error_code", code);
        params.put("type", type);
        params.put("msg", msg);
        params.put("load_type", String.valueOf(loadType));
    }

    @Override
    public String getEventId() {
        return "8817000043";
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
