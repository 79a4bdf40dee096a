package com.hihonor.adsdk.base;

import android.content.Context;

import com.hihonor.adsdk.base.init.HnAdConfig;

/** Stand-in for the Honor Ads SDK entry (not served by any registry): keeps the config. */
public final class HnAds {
    private static final HnAds instance = new HnAds();
    private HnAdConfig config;
    private Context context;

    public static HnAds get() {
        return instance;
    }

    public void init(Context context, HnAdConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public HnAdConfig getCfg() {
        return config;
    }

    public Context getContext() {
        return context;
    }
}
