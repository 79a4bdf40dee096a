package com.velrilio.sdk.custom;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/** Stand-in for the mediation SDK's custom banner adapter base; the host shows getBannerView(). */
public abstract class WMCustomBannerAdapter extends WMAdBaseAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract View getBannerView();
}
