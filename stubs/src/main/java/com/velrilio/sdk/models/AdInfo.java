package com.velrilio.sdk.models;

import standin.StandInAds;

/**
 * Stand-in for the mediation SDK's info about one filled ad: the network that filled the load
 * (StandInAds.networks, Sigmob by default) and the load's own id.
 */
public class AdInfo {
    private final String placementId;
    private final String eCPM;
    private final int networkId;
    private final String loadId;

    public AdInfo(String placementId, String eCPM) {
        this.placementId = placementId;
        this.eCPM = eCPM;
        this.networkId = StandInAds.networkOf(placementId);
        this.loadId = StandInAds.nextLoadId();
    }

    public String geteCPM() {
        return eCPM;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getLoadId() {
        return loadId;
    }

    public String getCurrency() {
        return "CNY";
    }

    public String getGroupId() {
        return "";
    }
}
