package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.common.log.AdLogger;

/**
 * Close button click event
 */
public class CloseButtonClickEvent extends AbstractTrackEvent {

    /**
     * Constructor
     *
     * @param dx1        X-coordinate when moving down
     * @param dy1        Y-coordinate when moving down
     * @param ux         X-coordinate when moving up
     * @param uy         Y-coordinate when moving up
     * @param pressure1  Click pressure, also reported as the pressure when moving up
     * @param pressure   Pressure size when moving down
     */
    public CloseButtonClickEvent(int dx1, int dy1, int ux, int uy, float pressure1,
                                 float pressure) {
        // The tag is local to this log call; pressure1 fills both the pressure and up-pressure
        // slots.
        AdLogger.debug("AdTrackCloseXClick", "downTouchPoint：(%d,%d), upTouchPoint"
                        + ":(%d,%d), pressure:%s, upPressure:%s, downPressure:%s", dx1, dy1, ux, uy, pressure1,
                pressure1, pressure);
        // Action 5 with empty ext, so the base helper adds no __EXT__ entry.
        track(5, 0, "Click ad close button", "");
        trackParams.put("__DOWN_X__", Integer.toString(dx1));
        trackParams.put("__DOWN_Y__", Integer.toString(dy1));
        trackParams.put("__UP_X__", Integer.toString(ux));
        trackParams.put("__UP_Y__", Integer.toString(uy));
        // Click pressure and up pressure both come from pressure1; only down pressure uses the
        // separate pressure argument.
        trackParams.put("__CLICK_PRESSURE__", Float.toString(pressure1));
        trackParams.put("__UP_CLICK_PRESSURE__", Float.toString(pressure1));
        trackParams.put("__DOWN_CLICK_PRESSURE__", Float.toString(pressure));
    }

    @Override
    public int getEventType() {
        // Event type code 11 identifies close button clicks.
        return 11;
    }

}
