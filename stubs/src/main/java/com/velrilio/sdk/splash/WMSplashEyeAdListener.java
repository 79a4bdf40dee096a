package com.velrilio.sdk.splash;

import android.view.View;

/** Stand-in for the mediation SDK's splash-eye callbacks. */
public interface WMSplashEyeAdListener {
    void onAnimationStart(View splashView);

    void onAdDismiss(boolean isMax);
}
