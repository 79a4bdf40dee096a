package com.velrilio.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mediation SDK's custom interstitial adapter base. */
public abstract class WMCustomInterstitialAdapter extends WMAdBaseAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract void showAd(Activity activity, HashMap<String, String> userInfo, Map<String, Object> localExtra);
}
