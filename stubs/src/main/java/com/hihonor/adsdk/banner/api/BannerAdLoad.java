package com.hihonor.adsdk.banner.api;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.banner.BannerAdLoadListener;
import com.hihonor.adsdk.base.api.banner.BannerExpressAd;

/** Stand-in for the Honor Ads SDK's banner loader. */
public final class BannerAdLoad {
    private AdSlot slot;
    private BannerAdLoadListener listener;

    public void loadAd() {
        BaseExpressAd.answer(slot, new BannerExpressAd(slot), listener::onLoadSuccess, listener::onFailed);
    }

    public static final class Builder {
        private final BannerAdLoad load = new BannerAdLoad();

        public Builder setAdSlot(AdSlot slot) { load.slot = slot; return this; }

        public Builder setBannerAdLoadListener(BannerAdLoadListener l) { load.listener = l; return this; }

        public BannerAdLoad build() { return load; }
    }
}
