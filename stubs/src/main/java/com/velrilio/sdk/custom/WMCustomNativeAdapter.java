package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

/** Stand-in for the mediation SDK's custom native adapter base. */
public abstract class WMCustomNativeAdapter extends WMAdBaseAdapter {
    private int nativeAdType;

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract List<WMNativeAdData> getNativeAdDataList();

    /** The host's part: 0 for template (express) ads, 1 for self-render ads. */
    public void setNativeAdType(int nativeAdType) {
        this.nativeAdType = nativeAdType;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public AdInfo getAdInFo(WMNativeAdData adData) {
        return new AdInfo("", "0");
    }

    public void callLoadSuccess(List<WMNativeAdData> adList) { getCalls().add("loadSuccess " + adList.size()); }
    public void callNativeAdShow(WMNativeAdData adData) { getCalls().add("show"); }
    public void callNativeAdClick(WMNativeAdData adData) { getCalls().add("click"); }
    public void callNativeAdShowError(WMNativeAdData adData, WMAdapterError error) { getCalls().add("showError " + error.getMessage()); }
}
