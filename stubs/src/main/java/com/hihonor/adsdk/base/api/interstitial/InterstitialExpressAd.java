package com.hihonor.adsdk.base.api.interstitial;

import android.app.Activity;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;

/** Stand-in for the Honor Ads SDK's interstitial ad. */
public class InterstitialExpressAd extends BaseExpressAd {
    public InterstitialExpressAd(AdSlot slot) {
        super(slot);
    }

    public void show(Activity activity) {
        showFullScreen(activity, null);
    }
}
