package com.hihonor.adsdk.base.track.event;

/**
 * Ad Request Event
 */
public class AdRequestResultEvent extends AbstractTrackEvent {

    /**
     * Ad Request Event Initializer
     *
     * @param code Error code: 0 for success, others for failure
     * @param msg Description of the error
     */
    public AdRequestResultEvent(int code, String msg) {
        // The empty string is passed as extra payload; code 0 means success and any other value
        // means failure.
        track(1, code, msg, "");
    }

     /**
     * Obtain the event type
     *
     * @return event type
     */
    @Override
    public int getEventType() {
        // Success and failure share this type; only the code tells them apart.
        return 8;
    }
}
