/*
 * Landing-page jump event that carries the same page fields as its siblings. The constructor hands
 * pageStatInfo to fillPageFields, and the overrides fix id 8817000046, event type 0 and send type
 * 1.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;
import com.hihonor.adsdk.base.stat.report.event.model.PageStatInfo;

/**
 * 落地页跳转事件
 *
 */
public class LandingPageJumpEvent extends BaseLandingPageEvent {
    /**
     * 构造函数
     *
     * @param pageStatInfo 页面数据
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public LandingPageJumpEvent(PageStatInfo pageStatInfo, String slotId, @NonNull EventCallback callback) {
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
        return "8817000046";
    }
}
