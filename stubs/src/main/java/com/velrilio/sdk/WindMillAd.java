package com.velrilio.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ToBid/WindMill mediation SDK entry (com.velrilio.sdk.WindMillAd, not served by
 * any registry): keeps the settings the app gives it; no network is started.
 */
public class WindMillAd {
    private static final WindMillAd shared = new WindMillAd();
    private static String userId;
    private final WMAdConfig adConfig = new WMAdConfig();
    private final Map<String, Map<String, String>> placementCustomMaps = new HashMap<>();
    private Map<String, String> customMap = new HashMap<>();
    private boolean debugEnable;
    private boolean supportMultiProcess;
    private String appId;

    public static WindMillAd sharedAds() {
        return shared;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public void setNetworkInitListener(WMNetworkInitListener listener) {
    }

    public void setSupportMultiProcess(boolean support) {
        supportMultiProcess = support;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public String getWxOpenAppId() {
        return null;
    }

    public WMAdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * This stub only stores the app id, unlike the mediation SDK, which starts its ad networks at
     * this call.
     */
    public void startWithAppId(Context context, String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void initCustomMap(Map<String, String> map) {
        customMap = new HashMap<>(map);
    }

    public Map<String, String> getCustomMap() {
        return customMap;
    }

    public void initPlacementCustomMap(String placementId, Map<String, String> map) {
        placementCustomMaps.put(placementId, new HashMap<>(map));
    }

    public Map<String, String> getPlacementCustomMap(String placementId) {
        return placementCustomMaps.get(placementId);
    }
}
