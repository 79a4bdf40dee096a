package com.velrilio.sdk.splash;

import java.util.Map;

/** Stand-in for the mediation SDK's splash request. */
public class WMSplashAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;
    private boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() { return placementId; }

    public Map<String, Object> getOptions() { return options; }

    public void setDisableAutoHideAd(boolean disable) { disableAutoHideAd = disable; }
}
