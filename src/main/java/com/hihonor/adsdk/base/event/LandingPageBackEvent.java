/*
 * Landing-page back event that carries only the shared page fields. The constructor delegates to
 * fillPageFields, and the overrides give a fixed id, event type 0 and send type 1.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;
import com.hihonor.adsdk.base.stat.report.event.model.PageStatInfo;

/**
 * 落地页返回事件
 *
 */
public class LandingPageBackEvent extends BaseLandingPageEvent {
    /**
     * 构造函数
     *
     * @param pageStatInfo 页面数据
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public LandingPageBackEvent(PageStatInfo pageStatInfo, String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
        // When pageStatInfo is null, the event is built with no page fields at all.
        this.fillPageFields(pageStatInfo);
    }

    @Override
    public int getEventType() {
        return 0;
    }

    @Override
    public int getSendType() {
        return 1;
    }

    @Override
    public String getEventId() {
        return "8817000055";
    }
}
