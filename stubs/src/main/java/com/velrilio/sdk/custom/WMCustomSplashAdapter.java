package com.velrilio.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

/** Stand-in for the mediation SDK's custom splash adapter base. */
public abstract class WMCustomSplashAdapter extends WMAdBaseAdapter {
    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> localExtra);
}
