package com.hihonor.adsdk.base.track.event;

public class WinPriceEvent extends BaseTrackEvent {
    /**
     * Same fields as ShowSizeEvent plus the win price, and it reports the same event type 1.
     */
    public WinPriceEvent(int width, int height, long winPrice) {
        params.put("__WIDTH__", width + "");
        params.put("__HEIGHT__", height + "");
        params.put("__SHOW_TIME__", System.currentTimeMillis() + "");
        params.put("__WIN_PRICE__", winPrice + "");
    }

    @Override
    public int getEventType() {
        return 1;
    }
}
