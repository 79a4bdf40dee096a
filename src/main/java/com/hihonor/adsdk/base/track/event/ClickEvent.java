package com.hihonor.adsdk.base.track.event;

/**
 * Click event
 */
public class ClickEvent extends BaseTrackEvent {

    /**
     * Constructor
     *
     * @param action track action
     * @param code   return code
     * @param value  action value
     */
    public ClickEvent(int action, int code, int value) {
        // Stores the action, code and value through the shared base helper.
        putAction(action, code, value);
    }


    @Override
    public int getEventType() {
        // Event type code 4 identifies clicks.
        return 4;
    }

}
