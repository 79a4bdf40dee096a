/*
 * Landing-page expose event made only of the shared page fields. The constructor passes
 * pageStatInfo to fillPageFields, and the overrides fix id 8817000045, event type 0 and send type
 * 1.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;
import com.hihonor.adsdk.base.stat.report.event.model.PageStatInfo;

/**
 * 落地页曝光事件
 *
 */
public class LandingPageExposeEvent extends BaseLandingPageEvent {
    /**
     * 构造函数
     *
     * @param pageStatInfo 页面数据
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public LandingPageExposeEvent(PageStatInfo pageStatInfo, String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
        // A null pageStatInfo leaves params without any page entries.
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
        return "8817000045";
    }
}
