package com.velrilio.sdk.splash;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

/** Stand-in for the mediation SDK's splash callbacks. */
public interface WMSplashAdListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd);

    void onSplashAdClicked(AdInfo adInfo);
}
