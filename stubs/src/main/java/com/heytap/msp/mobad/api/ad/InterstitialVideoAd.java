package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** Stand-in for the OPPO union ads SDK's interstitial video: an interstitial whose video completes. */
public class InterstitialVideoAd extends InterstitialAd {
    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        setAdListener(listener);
    }

    @Override
    protected void onPlayed() {
        ((IInterstitialVideoAdListener) listener).onVideoPlayComplete();
    }
}
