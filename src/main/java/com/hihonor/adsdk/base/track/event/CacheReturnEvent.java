/*
 * Reports returned cached ads by wrapping a caller-built payload. The envelope request id is
 * copied from that payload before serialization.
 */
package com.hihonor.adsdk.base.track.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

public class CacheReturnEvent extends WorkflowTrackEvent {
    public CacheReturnEvent(@NonNull TrackAdRequest trackAdRequest) {
        trackReq.setScene("SDK-RETRUN-CACHEADS");
        trackReq.setRequestId(trackAdRequest.getRequestId());
        putRequest(trackAdRequest);
    }

    @Override
    public int getEventType() {
        return 37;
    }
}
