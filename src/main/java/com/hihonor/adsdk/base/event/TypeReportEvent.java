/*
 * Generic event that holds a single numeric type under the "type" key. It is tied to the caller's
 * slot id and callback, with a fixed id, event type 0 and send type 1.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.stat.report.event.model.EventCallback;

/**
 * 类型上报事件
 *
 */
public class TypeReportEvent extends BaseEvent {
    /**
     * 构造函数
     *
     * @param slotId 广告位id
     * @param callback 事件回调
     * @param type 类型
     */
    public TypeReportEvent(String slotId, EventCallback callback, int type) {
        super(slotId, callback);
        // Stored in decimal form, so type 7 is put as "7".
        this.params.put("type", String.valueOf(type));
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
        return "8817000060";
    }
}
