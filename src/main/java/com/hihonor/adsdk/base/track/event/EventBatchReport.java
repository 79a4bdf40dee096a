/*
 * Sends a list of event records in one POST, with the whole list serialized as the request body.
 * It uses report type 2 instead of the workflow events' 1.
 */
package com.hihonor.adsdk.base.track.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.bean.EventInfo;
import com.hihonor.adsdk.base.utils.JsonUtils;

import java.util.List;

public class EventBatchReport extends BaseTrackEvent {

    public EventBatchReport(@NonNull List<EventInfo> infoList) {
        params.put("__REQ_BODY__", JsonUtils.toJson(infoList));
        params.put("__TRACK_METHOD__", "POST");
    }

    @Override
    public int getReportType() {
        return 2;
    }

    @Override
    public int getEventType() {
        return 41;
    }
}
