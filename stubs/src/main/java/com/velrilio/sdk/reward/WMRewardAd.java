package com.velrilio.sdk.reward;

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
 * Stand-in for the mediation SDK's rewarded video: a load answers the listener; a show puts the ad
 * view over the activity and reports start, reward, end, click and close.
 */
public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private AdInfo ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public WMRewardAdRequest getRequest() {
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
                listener.onVideoAdLoadError(WindMillError.ERROR_AD_LOAD_FAIL, placementId);
                return;
            }
            ready = new AdInfo(placementId, "1500");
            listener.onVideoAdLoadSuccess(placementId);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo info = ready;
        if (info == null) {
            listener.onVideoAdPlayError(WindMillError.ERROR_AD_PLAY, request.getPlacementId());
            return;
        }
        ready = null;
        View view = StandInAds.showOver(activity);
        listener.onVideoAdPlayStart(info);
        StandInAds.later(() -> {
            listener.onVideoRewarded(info, new WMRewardInfo());
            listener.onVideoAdPlayEnd(info);
            listener.onVideoAdClicked(info);
            StandInAds.remove(view);
            listener.onVideoAdClosed(info);
        });
    }

    public void destroy() {
        ready = null;
    }
}
