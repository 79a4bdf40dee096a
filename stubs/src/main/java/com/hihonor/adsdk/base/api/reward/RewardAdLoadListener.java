package com.hihonor.adsdk.base.api.reward;

/** Stand-in for the Honor Ads SDK's rewarded-video load callback. */
public interface RewardAdLoadListener {
    void onLoadSuccess(RewardExpressAd ad);

    void onFailed(String code, String message);
}
