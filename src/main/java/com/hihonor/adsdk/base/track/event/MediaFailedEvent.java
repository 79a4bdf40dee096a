/*
 * Wraps a caller-built payload under the media-failed scene. Unlike CacheReturnEvent, it sets no
 * envelope request id before serialization.
 */
package com.hihonor.adsdk.base.track.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

public class MediaFailedEvent extends WorkflowTrackEvent {
    public MediaFailedEvent(@NonNull TrackAdRequest trackAdRequest) {
        trackReq.setScene("MEDIA-ADS-FAILED");
        putRequest(trackAdRequest);
    }

    @Override
    public int getEventType() {
        return 35;
    }
}
