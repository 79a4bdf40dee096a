/*
 * Records the shown width and height as decimal text, with the show time as epoch milliseconds
 * taken at construction.
 */
package com.hihonor.adsdk.base.track.event;

public class ShowSizeEvent extends BaseTrackEvent {
    public ShowSizeEvent(int width, int height) {
        params.put("__WIDTH__", width + "");
        params.put("__HEIGHT__", height + "");
        params.put("__SHOW_TIME__", System.currentTimeMillis() + "");
    }

    @Override
    public int getEventType() {
        return 1;
    }
}
