/*
 * Builds a report whose only added param is type, set to the adEvent string, with fixed report
 * type and priority. It matches TypeEventReport except for the event id it returns.
 */
package com.hihonor.adsdk.base.analytics.report.event.typed;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.event.BaseEvent;
import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

public class TypedEventReport extends BaseEvent {

    public TypedEventReport(String adEvent, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        params.put("type", adEvent);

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
        return "8817000057";
    }
}
