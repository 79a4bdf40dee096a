package com.hihonor.adsdk.base.api.splash;

/** Stand-in for the Honor Ads SDK's splash load callback. */
public interface SplashAdLoadListener {
    void onLoadSuccess(SplashExpressAd ad);

    void onFailed(String code, String message);
}
