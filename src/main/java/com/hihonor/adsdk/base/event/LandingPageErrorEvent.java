/*
 * Landing-page error event. It stores the error code first, then copies in the shared page fields
 * through fillPageFields.
 */
package com.hihonor.adsdk.base.event;

import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;
import com.hihonor.adsdk.base.stat.report.event.model.PageStatInfo;

/**
 * 落地页错误事件
 *
 */
public class LandingPageErrorEvent extends BaseLandingPageEvent {
    /**
     * 构造函数
     *
     * @param errorCode 页面错误码
     * @param pageStatInfo 页面数据
     * @param slotId 广告位id
     * @param callback 事件回调
     */
    public LandingPageErrorEvent(int errorCode, PageStatInfo pageStatInfo, String slotId, @NonNull EventCallback callback) {
        super(slotId, callback);
        // Stored as a decimal string, so errorCode -2 becomes "-2". It stays in params even when
        // pageStatInfo is null.
        this.params.put("error_code", String.valueOf(errorCode));
        this.fillPageFields(pageStatInfo);
    }

    @Override
    public int getEventType() {
        return 1;
    }

    @Override
    public int getSendType() {
        return 1;
    }

    @Override
    public String getEventId() {
        return "8817000032";
    }

    @Override
    public boolean isReportable() {
        return false;
    }
}
