package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.base.net.request.TrackAdReqBase;
import com.hihonor.adsdk.base.net.request.TrackAdRequest;

/** A workflow event for an ad request; request is the workflow's trackReq under this name. */
public abstract class AdRequestEvent extends WorkflowTrackEvent {
    /**
     * The same object as trackReq, so writes through either name are seen through both.
     */
    protected final TrackAdReqBase<TrackAdRequest> request = trackReq;
}
