package com.hihonor.adsdk.picturetextad;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;

import java.util.Collections;

/** Stand-in for the Honor Ads SDK's feed loader: one ad per load. */
public final class PictureTextAdLoad {
    private AdSlot slot;
    private PictureTextAdLoadListener listener;

    public void loadAd() {
        BaseExpressAd.answer(slot, Collections.singletonList(new PictureTextExpressAd(slot)), listener::onAdLoaded, listener::onFailed);
    }

    public static final class Builder {
        private final PictureTextAdLoad load = new PictureTextAdLoad();

        public Builder setAdSlot(AdSlot slot) { load.slot = slot; return this; }

        public Builder setPictureTextAdLoadListener(PictureTextAdLoadListener l) { load.listener = l; return this; }

        public PictureTextAdLoad build() { return load; }
    }
}
