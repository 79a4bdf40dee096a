/*
 * Tracks a media ad request as event type 34, tagging the inherited request with scene
 * MEDIA-ADS-REQ before passing the given request to putRequest.
 */
package com.hihonor.adsdk.base.track.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

/**
 * ad request event
 */
public class MediaAdRequestEvent extends AdRequestEvent {

    public MediaAdRequestEvent(@NonNull TrackAdRequest trackAdRequest) {
        request.setScene("MEDIA-ADS-REQ");
        putRequest(trackAdRequest);
    }


    @Override
    public int getEventType() {
        return 34;
    }
}
