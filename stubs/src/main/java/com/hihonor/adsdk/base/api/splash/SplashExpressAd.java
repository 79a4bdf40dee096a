package com.hihonor.adsdk.base.api.splash;

import android.view.View;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;

import standin.StandInAds;

/** Stand-in for the Honor Ads SDK's splash: once on screen, impression, then closed. */
public class SplashExpressAd extends BaseExpressAd {
    public SplashExpressAd(AdSlot slot) {
        super(slot);
    }

    @Override
    public View getExpressAdView() {
        View view = super.getExpressAdView();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                StandInAds.later(() -> adListener.onAdClosed());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
