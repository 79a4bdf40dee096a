/*
 * Reports an error code together with a message, storing the int code as a decimal string under
 * "error_code" and the text under "msg".
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * 错误信息输出
 */
public class ErrorMessageEvent extends BaseEvent {

    /**
     * @param code error code
     * @param msg error message
     */
    public ErrorMessageEvent(String sourceId, @NonNull EventCallback callback, int code, String msg) {
        super(sourceId, callback);
        params.put("error_code", String.valueOf(code));
        params.put("msg", msg);
    }

    @Override
    public String getEventId() {
        return "8817000039";
    }

    @Override
    public int getReportType() {
        // Report type 1 and stat type 0 match ErrorCodeEvent; the event id and the msg entry set
        // the two apart.
        return 1;
    }

    @Override
    public int getStatType() {
        return 0;
    }
}
