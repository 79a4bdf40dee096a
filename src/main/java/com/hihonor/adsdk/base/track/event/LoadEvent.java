/*
 * Load tracking event, type 31, carrying no extra parameters itself.
 */
package com.hihonor.adsdk.base.track.event;

/**
 * Loading event
 */
public class LoadEvent extends BaseTrackEvent {

    public LoadEvent() {
    }

    @Override
    public int getEventType() {
        return 31;
    }

}
