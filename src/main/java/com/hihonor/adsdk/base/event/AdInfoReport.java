/*
 * Builds an ad info report from either a BaseAd or a ClickInfo, with fixed report type, priority
 * and event id. The two constructors write only item_pos in common.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.analytics.report.event.callback.EventCallback;
import com.hihonor.adsdk.base.api.BaseAd;

public class AdInfoReport extends BaseEvent {

    public AdInfoReport(@NonNull BaseAd baseAd, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // item_pos comes from the ad's sequence and index from its item position, both stored as
        // decimal strings.
        params.put("item_pos", String.valueOf(baseAd.getSequence()));
        params.put("index", String.valueOf(baseAd.getItemPosition()));
    }

    public AdInfoReport(ClickInfo clickInfo, String groupId, @NonNull EventCallback callback) {
        super(groupId, callback);
        // ClickInfo supplies item_pos and msg as strings already, so nothing is converted and no
        // index is written.
        params.put("item_pos", clickInfo.getItemPos());
        params.put("msg", clickInfo.getMessage());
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
        return "8817000005";
    }
}
