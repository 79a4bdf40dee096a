package com.hihonor.adsdk.picturetextad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;

import java.util.List;

import standin.StandInAds;

/**
 * Stand-in for the Honor Ads SDK's root view of a self-render ad: reports the impression once on
 * screen and a click on any registered view.
 */
public class PictureTextAdRootView extends FrameLayout {
    private PictureTextExpressAd ad;

    public PictureTextAdRootView(Context context) {
        super(context);
    }

    public void setAd(PictureTextExpressAd ad) {
        this.ad = ad;
    }

    public void registerViewForInteraction(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> ad.onClicked());
        }
        if (isAttachedToWindow()) StandInAds.post(ad::onShown);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) StandInAds.post(ad::onShown);
    }
}
