package com.hihonor.adsdk.base.track.event;

/**
 * Ad action event
 */
public class AdActionEvent extends BaseTrackEvent {

    /**
     * constructor
     *
     * @param action track action
     * @param code   return code
     * @param value  action value
     */
    public AdActionEvent(int action, int code, int value) {
        // Stores the action, code and value through the shared base helper.
        putAction(action, code, value);
    }


    @Override
    public int getEventType() {
        // Event type code 3 identifies generic ad actions.
        return 3;
    }
}
