/*
 * Records three permission or limit states under fixed keys, with an empty slot id and the shared
 * EventHelper callback. Event type 1, send type 0 and isReportable false set it apart from the
 * click events.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.stat.report.helper.EventHelper;

/**
 * 权限状态事件
 *
 */
public class PermissionStatusEvent extends BaseEvent {
    public PermissionStatusEvent(int locationPermission, int installListPermission, int hnOaidLimit) {
        super("", EventHelper.getCallback());
        // Each value is stored as a decimal string, so passing 1, 0 and 1 gives "1", "0" and "1".
        params.put("location_permission", String.valueOf(locationPermission));
        params.put("install_list_permission", String.valueOf(installListPermission));
        params.put("hn_oaid_limit", String.valueOf(hnOaidLimit));
    }

    @Override
    public int getEventType() {
        return 1;
    }

    @Override
    public int getSendType() {
        return 0;
    }

    @Override
    public String getEventId() {
        return "8817000036";
    }

    @Override
    public boolean isReportable() {
        return false;
    }
}
