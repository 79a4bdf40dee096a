package com.hihonor.adsdk.base.track.event;

/**
 * Application information event
 */
public class AdClickAppInfoEvent extends AbstractTrackEvent {

    /**
     * constructor
     *
     * @param from type reported in the ext data
     */
    public AdClickAppInfoEvent(int from) {
        // Action 12 with code 0; the ext JSON carries the source type as a quoted string, e.g.
        // {"type":"2"}.
        track(12, 0, "Ad click app info.",
                "{\"type\":\"" + from + "\"}");
    }

    @Override
    public int getEventType() {
        // Event type code 33 identifies app info reports after an ad click.
        return 33;
    }

}
