package com.heytap.msp.mobad.api.listener;

/** Stand-in for the OPPO union ads SDK's interstitial-video callbacks. */
public interface IInterstitialVideoAdListener extends IInterstitialAdListener {
    void onVideoPlayComplete();
}
