package com.velrilio.sdk.natives;

import java.util.Map;

/** Stand-in for the mediation SDK's native request. */
public class WMNativeAdRequest {
    private final String placementId;
    private final String userId;
    private final int adCount;
    private Map<String, Object> options;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.adCount = adCount;
        this.options = options;
    }

    public String getPlacementId() { return placementId; }

    public int getAdCount() { return adCount; }

    public Map<String, Object> getOptions() { return options; }

    public void setOptions(Map<String, Object> options) { this.options = options; }
}
