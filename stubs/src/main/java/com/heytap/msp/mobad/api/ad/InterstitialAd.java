package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

import standin.StandInAds;

/**
 * Stand-in for the OPPO union ads SDK's interstitial: a load answers ready (with its eCPM) or
 * failed; a show puts the ad view over the activity and reports show, click and close.
 */
public class InterstitialAd {
    protected final Activity activity;
    protected final String posId;
    protected IInterstitialAdListener listener;
    private int bidEcpm;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.later(() -> {
            if (StandInAds.fills(posId)) listener.onAdReady();
            else listener.onAdFailed(-1, "no ad for " + posId);
        });
    }

    public void showAd() {
        View view = StandInAds.showOver(activity);
        listener.onAdShow();
        StandInAds.later(() -> {
            onPlayed();
            listener.onAdClick();
            StandInAds.remove(view);
            listener.onAdClose();
        });
    }

    protected void onPlayed() {
    }

    /** The winning bid once the mediation has set it, else the price of the fill. */
    public int getECPM() {
        return bidEcpm > 0 ? bidEcpm : StandInAds.ecpmOf(posId);
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }

    public void notifyRankWin(int secondPrice) {
    }

    public void notifyRankLoss(int reason, String winner, int winPrice) {
    }

    public void destroyAd() {
    }
}
