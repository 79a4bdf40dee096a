/*
 * Reports a configuration error with its code and message, under the default source id rather than
 * one from the caller.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.monitor.report.helper.EventHelper;

/**
 * ConfigError
 */
public class ConfigErrorEvent extends BaseEvent {

    /**
     * @param errorCode error code
     * @param msg error message
     */
    public ConfigErrorEvent(String errorCode, String msg) {
        // An empty string and EventHelper.getDefaultSourceId() fill the base constructor, so
        // callers supply no source id or callback.
        super("", EventHelper.getDefaultSourceId());
        params.put("error_code", errorCode);
        params.put("msg", msg);
    }

    @Override
    public String getEventId() {
        return "8817000063";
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
