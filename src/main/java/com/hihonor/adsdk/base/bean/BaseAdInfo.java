package com.hihonor.adsdk.base.bean;

/** An ad as the ad server returns it (built from its JSON). */
public class BaseAdInfo {
    private String adUnitId;

    /**
     * Null when the server's JSON carries no adUnitId.
     */
    public String getAdUnitId() {
        return adUnitId;
    }
}
