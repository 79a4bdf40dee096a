package com.heytap.msp.mobad.api.listener;

/** Stand-in for the OPPO union ads SDK's interstitial callbacks (com.heytap.msp, not served by any registry). */
public interface IInterstitialAdListener {
    void onAdShow();
    void onAdClose();
    void onAdReady();
    void onAdFailed(String msg);
    void onAdFailed(int code, String msg);
    void onAdClick();
}
