package com.velrilio.sdk.reward;

import java.util.Map;

/** Stand-in for the mediation SDK's rewarded-video request. */
public class WMRewardAdRequest {
    private final String placementId;
    private final String userId;
    private Map<String, Object> options;

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() { return placementId; }

    public Map<String, Object> getOptions() { return options; }

    public void setOptions(Map<String, Object> options) { this.options = options; }
}
