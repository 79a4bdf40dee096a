package com.hihonor.adsdk.base.callback;

/** Stand-in for the Honor Ads SDK's ad event callbacks. */
public abstract class AdListener {
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdImpression() { }
    public void onAdImpressionFailed(int code, String message) { }
    public void onAdSkip(int type) { }
    public void onMiniAppStarted() { }
}
