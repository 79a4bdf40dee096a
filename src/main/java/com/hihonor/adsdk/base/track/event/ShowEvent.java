package com.hihonor.adsdk.base.track.event;

/**
 * Show event
 */
public class ShowEvent extends BaseTrackEvent {

    /**
     * constructor
     *
     * @param action track action
     * @param code   return code
     * @param value  action value
     */
    public ShowEvent(int action, int code, int value) {
        // Stores the action, code and value through the shared base helper.
        putAction(action, code, value);
    }

    @Override
    public int getEventType() {
        // Event type code 6 identifies shows.
        return 6;
    }

}
