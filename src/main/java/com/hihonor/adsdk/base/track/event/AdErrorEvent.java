package com.hihonor.adsdk.base.track.event;

/**
 * Abnormal advertisement information
 */
public class AdErrorEvent extends AbstractTrackEvent {

    /**
     * Class initializer
     *
     * @param code : Failure code
     * @param msg : Failure reason
     */
    public AdErrorEvent(int code, String msg) {
        // The empty string is passed as the extra payload, so an error event carries only its code
        // and reason.
        track(7, code, msg, "");
    }


    /**
     * Get event type.
     *
     * @return Event type.
     */
    @Override
    public int getEventType() {
        return 15;
    }
}
