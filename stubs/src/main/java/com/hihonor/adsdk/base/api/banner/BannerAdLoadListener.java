package com.hihonor.adsdk.base.api.banner;

/** Stand-in for the Honor Ads SDK's banner load callback. */
public interface BannerAdLoadListener {
    void onLoadSuccess(BannerExpressAd ad);

    void onFailed(String code, String message);
}
