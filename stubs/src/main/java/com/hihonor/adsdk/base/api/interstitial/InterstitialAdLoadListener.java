package com.hihonor.adsdk.base.api.interstitial;

/** Stand-in for the Honor Ads SDK's interstitial load callback. */
public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialExpressAd ad);

    void onFailed(String code, String message);
}
