package com.velrilio.sdk.interstitial;

import android.app.Activity;
import android.view.View;

import standin.StandInAds;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the mediation SDK's interstitial: a load answers the listener; a show puts the ad
 * view over the activity and reports start, end, click and close.
 */
public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private AdInfo ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public WMInterstitialAdRequest getRequest() {
        return request;
    }

    public boolean isReady() {
        return ready != null;
    }

    public List<AdInfo> checkValidAdCaches() {
        return ready == null ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(ready));
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        StandInAds.later(() -> {
            if (!StandInAds.fills(placementId)) {
                listener.onInterstitialAdLoadError(WindMillError.ERROR_AD_LOAD_FAIL, placementId);
                return;
            }
            ready = new AdInfo(placementId, "800");
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo info = ready;
        if (info == null) {
            listener.onInterstitialAdPlayError(WindMillError.ERROR_AD_PLAY, request.getPlacementId());
            return;
        }
        ready = null;
        View view = StandInAds.showOver(activity);
        listener.onInterstitialAdPlayStart(info);
        StandInAds.later(() -> {
            listener.onInterstitialAdPlayEnd(info);
            listener.onInterstitialAdClicked(info);
            StandInAds.remove(view);
            listener.onInterstitialAdClosed(info);
        });
    }

    public void destroy() {
        ready = null;
    }
}
