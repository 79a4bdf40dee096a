package com.hihonor.adsdk.splash;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.splash.SplashAdLoadListener;
import com.hihonor.adsdk.base.api.splash.SplashExpressAd;

/** Stand-in for the Honor Ads SDK's splash loader. */
public final class SplashAdLoad {
    private AdSlot slot;
    private SplashAdLoadListener listener;

    public void loadAd() {
        BaseExpressAd.answer(slot, new SplashExpressAd(slot), listener::onLoadSuccess, listener::onFailed);
    }

    public static final class Builder {
        private final SplashAdLoad load = new SplashAdLoad();

        public Builder setAdSlot(AdSlot slot) { load.slot = slot; return this; }

        public Builder setSplashAdLoadListener(SplashAdLoadListener l) { load.listener = l; return this; }

        public SplashAdLoad build() { return load; }
    }
}
