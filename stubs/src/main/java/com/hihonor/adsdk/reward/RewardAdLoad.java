package com.hihonor.adsdk.reward;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.reward.RewardAdLoadListener;
import com.hihonor.adsdk.base.api.reward.RewardExpressAd;

/** Stand-in for the Honor Ads SDK's rewarded-video loader. */
public final class RewardAdLoad {
    private AdSlot slot;
    private RewardAdLoadListener listener;

    public void loadAd() {
        BaseExpressAd.answer(slot, new RewardExpressAd(slot), listener::onLoadSuccess, listener::onFailed);
    }

    public static final class Builder {
        private final RewardAdLoad load = new RewardAdLoad();

        public Builder setAdSlot(AdSlot slot) { load.slot = slot; return this; }

        public Builder setRewardAdLoadListener(RewardAdLoadListener l) { load.listener = l; return this; }

        public RewardAdLoad build() { return load; }
    }
}
