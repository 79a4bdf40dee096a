package com.hihonor.adsdk.base.api;

import android.app.Activity;
import android.view.View;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.base.callback.DislikeItemClickListener;

import standin.StandInAds;

/**
 * Shared part of the Honor Ads SDK stand-in's ads: a plain ad view that reports its impression
 * once it is on screen; a shown full-screen ad reports impression, click and close.
 */
public abstract class BaseExpressAd {
    protected final AdSlot slot;
    protected AdListener adListener = new AdListener() { };
    private View view;

    protected BaseExpressAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setDislikeClickListener(DislikeItemClickListener listener) {
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandInAds.adView(com.hihonor.adsdk.base.HnAds.get().getContext());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StandInAds.post(() -> adListener.onAdImpression());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /** Over the activity: impression, then click and close. */
    protected void showFullScreen(Activity activity, Runnable beforeClose) {
        View shown = StandInAds.showOver(activity);
        adListener.onAdImpression();
        StandInAds.later(() -> {
            if (beforeClose != null) beforeClose.run();
            adListener.onAdClicked();
            StandInAds.remove(shown);
            adListener.onAdClosed();
        });
    }

    public void release() {
        StandInAds.remove(view);
        view = null;
    }

    /** Answers a loader: the ad when the slot fills, else onFailed. */
    public interface Answer<T> {
        void fill(T ad);
    }

    public static <T> void answer(AdSlot slot, T ad, Answer<T> fill, FailListener fail) {
        StandInAds.later(() -> {
            if (StandInAds.fills(slot.getSlotId())) fill.fill(ad);
            else fail.onFailed("-1", "no ad for slot " + slot.getSlotId());
        });
    }

    public interface FailListener {
        void onFailed(String code, String message);
    }
}
