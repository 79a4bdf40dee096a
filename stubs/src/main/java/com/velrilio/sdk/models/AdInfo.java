package com.velrilio.sdk.models;

/**
 * Stand-in for the mediation SDK's info about one filled ad.
 */
public class AdInfo {
    private final String placementId;
    private final String eCPM;

    public AdInfo(String placementId, String eCPM) {
        this.placementId = placementId;
        this.eCPM = eCPM;
    }

    public String geteCPM() {
        return eCPM;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getLoadId() {
        return "";
    }

    public String getCurrency() {
        return "CNY";
    }

    public String getGroupId() {
        return "";
    }
}
