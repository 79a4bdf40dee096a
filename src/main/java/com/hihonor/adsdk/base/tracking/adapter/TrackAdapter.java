package com.hihonor.adsdk.base.tracking.adapter;

import com.hihonor.adsdk.base.dp.entity.AdTrack;

import java.util.List;

/** Decides how tracks waiting to be reported are merged before they are sent. */
public abstract class TrackAdapter {
    /** 0 leaves tracks as they are; other types merge them. */
    public abstract int getMergeType();

    /**
     * Returns the tracks to send in place of the waiting list; merge type 0 returns them
     * unchanged.
     */
    public abstract List<AdTrack> mergeTracks(List<AdTrack> waitReportTrackList);

    public abstract String getName();

    /** Called with the tracks that failed to report more often than allowed. */
    public abstract void onReportFailCountExceeded(List<AdTrack> overCountTrackList);
}
