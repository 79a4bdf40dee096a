/*
 * Builds a report that writes no params of its own. It only fixes report type 0, priority 1, its
 * event id, and a group id that getGroupId returns regardless of the groupId passed in.
 */
package com.hihonor.adsdk.base.analytics.report.event.special;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.event.BaseEvent;
import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;

public class SpecialEventReport extends BaseEvent {

    public SpecialEventReport(String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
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
    public String getGroupId() {
        return "900000701";
    }

    @Override
    public String getEventId() {
        return "8817000056";
    }
}
