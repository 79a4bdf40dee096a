/*
 * Exposure tracking event of type 29 that adds no parameters of its own.
 */
package com.hihonor.adsdk.base.track.event;

/**
 * Exposure event
 */
public class ExposureEvent extends BaseTrackEvent {

    public ExposureEvent() {
    }

    @Override
    public int getEventType() {
        return 29;
    }

}
