/*
 * Pass-through TrackAdapter that reports under the name "AdTrackingAdapter". Tracks are handed
 * back unmerged, and exceeding the report fail count only logs a warning.
 */
package com.hihonor.adsdk.base.tracking.adapter;

import com.hihonor.adsdk.base.dp.entity.AdTrack;
import com.hihonor.adsdk.common.log.AdLogger;

import java.util.List;

/**
 * 埋点适配器空实现
 */
public class EmptyTrackAdapter extends TrackAdapter {

    @Override
    public int getMergeType() {
        return 0;
    }

    @Override
    public List<AdTrack> mergeTracks(List<AdTrack> waitReportTrackList) {
        // Returns the same list instance it was given, with no copy and no merging.
        return waitReportTrackList;
    }

    @Override
    public String getName() {
        return "AdTrackingAdapter";
    }

    @Override
    public void onReportFailCountExceeded(List<AdTrack> overCountTrackList) {
        AdLogger.warn(getName(),
                "Will be have adTrack repay report fail count more than max count.");
    }
}
