/*
 * Builds an error report that stores an integer error code as its decimal string and a message in
 * the params map, with fixed report type, priority and event id.
 */
package com.hihonor.adsdk.base.analytics.report.event.result;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.event.BaseEvent;
import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

/**
 * 错误日志上报
 * <pre>
 * error_code : 错误码
 * msg : 错误信息
 * </pre>
 *
 */

public class ErrorReport extends BaseEvent {

    public ErrorReport(int errorCode, String msg, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // For example, errorCode -5 is stored as "-5".
        params.put("error_code", String.valueOf(errorCode));
        params.put("msg", msg);
    }

    @Override
    public int getReportType() {
        return 0;
    }

    @Override
    public int getReportPriority() {
        return 1;
    }

    @Override
    public String getEventId() {
        return "8817000058";
    }
}
