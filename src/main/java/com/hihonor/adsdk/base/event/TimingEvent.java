/*
 * Reports twelve timing values, t1 to t12, as one event under a fixed source id rather than the
 * one passed in.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.monitor.report.event.callback.EventCallback;

/**
 * 时序上报
 */
public class TimingEvent extends BaseEvent {
    public TimingEvent(String sourceId, EventCallback callback
            , long t1, long t2, long t3, long t4, long t5, long t6, long t7,
                       long t8, long t9, long t10, long t11, long t12
    ) {
        super(sourceId, callback);
        // Each long becomes its decimal string under the matching key, so t1 = 1500 is stored as
        // "1500"; values are not checked for order or sign.
        params.put("t1", String.valueOf(t1));
        params.put("t2", String.valueOf(t2));
        params.put("t3", String.valueOf(t3));
        params.put("t4", String.valueOf(t4));
        params.put("t5", String.valueOf(t5));
        params.put("t6", String.valueOf(t6));
        params.put("t7", String.valueOf(t7));
        params.put("t8", String.valueOf(t8));
        params.put("t9", String.valueOf(t9));
        params.put("t10", String.valueOf(t10));
        params.put("t11", String.valueOf(t11));
        params.put("t12", String.valueOf(t12));
    }

    @Override
    public String getSourceId() {
        // Returned no matter which sourceId the constructor received.
        return "900000700";
    }

    @Override
    public String getEventId() {
        return "8817000050";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public int getStatType() {
        return 1;
    }
}
