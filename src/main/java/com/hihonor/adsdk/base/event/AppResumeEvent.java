/*
 * Builds the event recorded when an app resumes. The constructor writes type, scenes and resume
 * time into the params map inherited from BaseEvent. setDpMethod can add a dp_method entry
 * afterwards. The overrides return a fixed event id, event type and send type.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;

/**
 * 应用启动事件
 *
 */
public class AppResumeEvent extends BaseEvent {
    private static final String TYPE = "type";

    private static final String SCENES = "scenes";

    private static final String RESUME_TIME = "resume_time";

    private static final String DP_METHOD = "dp_method";

    /**
     * Every number is stored as its decimal string, so type 2 is put as "2" and a resume time of
     * 1500 as "1500".
     */
    public AppResumeEvent(String slotId, @NonNull EventCallback callback, int type, int scenes, long resumeTime) {
        super(slotId, callback);
        this.params.put(TYPE, String.valueOf(type));
        this.params.put(SCENES, String.valueOf(scenes));
        if (scenes == 0) {
            this.params.put(RESUME_TIME, String.valueOf(resumeTime));
        } else {
            this.params.put(RESUME_TIME, String.valueOf(resumeTime));
        }
    }

    /**
     * 设置深度链接方式
     *
     * @param dpMethod 深度链接方式
     * @return 应用启动事件
     */
    public AppResumeEvent setDpMethod(int dpMethod) {
        // Returns this, so the call can be chained right after the constructor when a deep-link
        // method needs to be attached.
        this.params.put(DP_METHOD, String.valueOf(dpMethod));
        return this;
    }

    @Override
    public String getEventId() {
        return "8817000051";
    }

    @Override
    public int getEventType() {
        return 0;
    }

    @Override
    public int getSendType() {
        return 1;
    }
}
