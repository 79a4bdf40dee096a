/*
 * Tracks an SDK ad request as event type 36, tagging the inherited request with scene SDK-ADS-REQ
 * before passing the given request to putRequest.
 */
package com.hihonor.adsdk.base.track.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.net.request.TrackAdRequest;

/**
 * ad request event
 */
public class SdkAdRequestEvent extends AdRequestEvent {


    public SdkAdRequestEvent(@NonNull TrackAdRequest trackAdRequest) {
        request.setScene("SDK-ADS-REQ");
        putRequest(trackAdRequest);
    }


    @Override
    public int getEventType() {
        return 36;
    }
}
