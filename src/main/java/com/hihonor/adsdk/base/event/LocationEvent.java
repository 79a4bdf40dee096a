/*
 * Reports a location reading: the provider name plus address and geo objects serialized to JSON,
 * under the default source id.
 */
package com.hihonor.adsdk.base.event;

import com.hihonor.adsdk.base.bean.Address;
import com.hihonor.adsdk.base.bean.Geo;
import com.hihonor.adsdk.base.monitor.report.helper.EventHelper;
import com.hihonor.adsdk.base.util.JsonUtils;

/**
 * Location event
 */
public class LocationEvent extends BaseEvent {
    public LocationEvent(String provider, Address address, Geo geo) {
        // No source id or callback comes from the caller; an empty string and EventHelper's
        // default source id fill the base constructor.
        super("" , EventHelper.getDefaultSourceId());
        params.put("provider", provider);
        params.put("address", JsonUtils.toJson(address));
        params.put("geo", JsonUtils.toJson(geo));
    }

    @Override
    public String getEventId() {
        return "8817000053";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public int getStatType() {
        return 0;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
