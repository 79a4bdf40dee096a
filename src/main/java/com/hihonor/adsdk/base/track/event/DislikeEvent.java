/*
 * Reports an ad close as action 6 with code 0; both constructors end in reportDislike, which puts
 * the reason code and text into a JSON ext string that track encodes.
 */
package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.base.bean.DislikeInfo;

/**
 * Dislike (ad close) event
 */

public class DislikeEvent extends AbstractTrackEvent {

    private void reportDislike(DislikeInfo dislikeInfo) {
        track(6, 0,
                "ad close",
                "{\"reason\":\"" + dislikeInfo.getCode() + "\"," + "\"desc\":\"" + dislikeInfo.getText() + "\"}");
    }

    /**
     * Construction method
     *
     * @param reason reason
     */
    public DislikeEvent(String reason) {
        // A bare reason string is wrapped in a DislikeInfo so both constructors share one
        // reporting path.
        DislikeInfo dislikeInfo = new DislikeInfo(reason);
        reportDislike(dislikeInfo);
    }

    /**
     * Construction method
     *
     * @param dislikeInfo reason
     */
    public DislikeEvent(DislikeInfo dislikeInfo) {
        reportDislike(dislikeInfo);
    }



    @Override
    public int getEventType() {
        return 12;
    }

}
