package com.hihonor.adsdk.base.track.event;

import com.hihonor.adsdk.common.log.AdLogger;

/**
 * Ad Skip Duration Event
 */
public class SkipPicEvent extends AbstractTrackEvent {

    public SkipPicEvent(int duration) {
        // The duration is quoted, so the payload carries it as a JSON string, e.g. 3 becomes
        // {"duration":"3"}.
        track(8, 0, "", "{\"duration\":\"" + duration + "\"}");
    }

    /**
     * Ad Skip Event Initializer with touch points and pressure
     *
     * @param duration Skip duration
     * @param downX : touch down X
     * @param downY : touch down Y
     * @param upX : touch up X
     * @param upY : touch up Y
     * @param upTouchPressure : Touch point pressure also named upTouchPressure
     * @param downTouchPressure : down Touch point pressure
     *
     */
    public SkipPicEvent(int duration, int downX, int downY, int upX, int upY, float upTouchPressure,
            float downTouchPressure) {
        // The delegation fills the duration payload first, and the touch data is then added to
        // params.
        this(duration);
        // The log prints the up pressure twice, once as the generic pressure and once as the up
        // pressure.
        AdLogger.d("AdTrackSkipPic",
            "downTouchPoint：(%d,%d), upTouchPoint:(%d,%d), pressure:%s, upPressure:%s, downPressure:%s",
            downX, downY, upX, upY, upTouchPressure, upTouchPressure, downTouchPressure);
        params.put("__DOWN_X__", Integer.toString(downX));
        params.put("__DOWN_Y__", Integer.toString(downY));
        params.put("__UP_X__", Integer.toString(upX));
        params.put("__UP_Y__", Integer.toString(upY));
        // __CLICK_PRESSURE__ and __UP_CLICK_PRESSURE__ both take the up pressure, so the two keys
        // always match.
        params.put("__CLICK_PRESSURE__", Float.toString(upTouchPressure));
        params.put("__UP_CLICK_PRESSURE__", Float.toString(upTouchPressure));
        params.put("__DOWN_CLICK_PRESSURE__", Float.toString(downTouchPressure));
    }

    /**
     * Obtain the event type
     *
     * @return event type
     */
    @Override
    public int getEventType() {
        return 23;
    }
}
