/*
 * Records a developer-supplied extra payload. The constructor stores a numeric type and the raw
 * JSON string in params, using an empty slot id and the shared callback from EventHelper.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.stat.report.helper.EventHelper;

/**
 * 开发者额外信息上报事件
 *
 */
public class DeveloperExtraEvent extends BaseEvent {
    private static final String TYPE = "type";

    private static final String DEVELOPER_EXTRA_JSON = "developers_extra_json";

    public DeveloperExtraEvent(int type, String developersExtra) {
        super("", EventHelper.getCallback());
        params.put(TYPE, String.valueOf(type));
        // developersExtra is stored exactly as passed and is not parsed here.
        params.put(DEVELOPER_EXTRA_JSON, developersExtra);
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
        return "8817000068";
    }
}
