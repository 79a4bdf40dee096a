package com.hihonor.adsdk.interstitial;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.interstitial.InterstitialAdLoadListener;
import com.hihonor.adsdk.base.api.interstitial.InterstitialExpressAd;

/** Stand-in for the Honor Ads SDK's interstitial loader. */
public final class InterstitialAdLoad {
    private AdSlot slot;
    private InterstitialAdLoadListener listener;

    public void loadAd() {
        BaseExpressAd.answer(slot, new InterstitialExpressAd(slot), listener::onAdLoaded, listener::onFailed);
    }

    public static final class Builder {
        private final InterstitialAdLoad load = new InterstitialAdLoad();

        public Builder setAdSlot(AdSlot slot) { load.slot = slot; return this; }

        public Builder setInterstitialAdLoadListener(InterstitialAdLoadListener l) { load.listener = l; return this; }

        public InterstitialAdLoad build() { return load; }
    }
}
