/*
 * Defines the contract shared by the plain and video interstitial adapters: load, show, destroy,
 * bidding-result and readiness calls from the mediation side, plus InterstitialAdapterListener,
 * through which each subclass pushes load, price, playback, click and close events back.
 */
package com.velrilio.oppo;

import android.app.Activity;

import com.velrilio.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class OppoInterstitialAdapterBase {

    public abstract void load(Activity activity, String reqId);

    public abstract void show(Map<String, Object> extra);

    public abstract void destroy();

    public abstract void notifyBiddingResult(boolean win, int secondPrice);

    public abstract boolean isReady();

    public interface InterstitialAdapterListener {

        void onInterstitialAdLoadSuccess();

        void onInterstitialAdFailToLoad(WMAdapterError error);

        void adapterDidLoadBiddingPriceSuccess(String price);

        void onInterstitialAdStartPlaying();

        void onInterstitialAdFailToPlaying(WMAdapterError error);

        void onInterstitialAdClick();

        void onInterstitialAdClose();

        void onInterstitialAdPlayEnd();
    }
}
