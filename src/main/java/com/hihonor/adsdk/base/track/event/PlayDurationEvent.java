package com.hihonor.adsdk.base.track.event;

/**
 * Play duration event
 */
public class PlayDurationEvent extends AbstractTrackEvent {


    /**
     * Construction method
     *
     * @param duration duration
     */
    public PlayDurationEvent(int duration) {
        // Message is empty; the duration is sent as a quoted string in ext, e.g.
        // {"duration":"15"}.
        track(9, 0, "", "{\"duration\":\"" + duration + "\"}");
    }


    @Override
    public int getEventType() {
        // Event type code 24 identifies play duration reports.
        return 24;
    }


}
