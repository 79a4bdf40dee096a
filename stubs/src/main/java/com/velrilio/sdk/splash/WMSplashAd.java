package com.velrilio.sdk.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInAds;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mediation SDK's splash ad: a load answers the listener; a show puts the ad view
 * into the container, reports it presented, then closed.
 */
public class WMSplashAd {
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private AdInfo ready;
    private View view;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready != null;
    }

    public List<AdInfo> checkValidAdCaches() {
        return ready == null ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(ready));
    }

    public void loadAdAndShow(ViewGroup container) {
        String placementId = request.getPlacementId();
        StandInAds.later(() -> {
            if (!StandInAds.fills(placementId)) {
                listener.onSplashAdFailToLoad(WindMillError.ERROR_AD_LOAD_FAIL, placementId);
                return;
            }
            ready = new AdInfo(placementId, "1000");
            listener.onSplashAdSuccessLoad(placementId);
            showAd(container);
        });
    }

    public void showAd(ViewGroup container) {
        AdInfo info = ready;
        if (info == null) return;
        ready = null;
        view = StandInAds.adView(activity);
        container.addView(view);
        listener.onSplashAdSuccessPresent(info);
        StandInAds.later(() -> listener.onSplashClosed(info, null));
    }

    public void destroy() {
        StandInAds.remove(view);
        view = null;
    }
}
