/*
 * Render tracking event, type 28, adding no parameters of its own.
 */
package com.hihonor.adsdk.base.track.event;

/**
 * Render event
 */
public class RenderEvent extends BaseTrackEvent {

    public RenderEvent() {
    }

    @Override
    public int getEventType() {
        return 28;
    }

}
