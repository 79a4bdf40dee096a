/*
 * Attaches a caller message plus the device memory size read from the DeviceInfo singleton. It
 * uses an empty slot id and the EventHelper callback, send type 0, and answers false to
 * isReportable.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.stat.report.helper.EventHelper;
import com.hihonor.adsdk.base.util.DeviceInfo;

/**
 * 手机存储事件
 *
 */
public class PhoneMemoryEvent extends BaseEvent {
    public PhoneMemoryEvent(String msg) {
        super("", EventHelper.getCallback());
        params.put("msg", msg);
        // Concatenating with "" turns the size into a string once, when the event is built, not
        // when it is sent.
        params.put("phone_memory_size", "" + DeviceInfo.getInstance().getPhoneMemorySize());
    }

    @Override
    public int getEventType() {
        return 0;
    }

    @Override
    public int getSendType() {
        return 0;
    }

    @Override
    public String getEventId() {
        return "8817000038";
    }

    @Override
    public boolean isReportable() {
        return false;
    }
}
