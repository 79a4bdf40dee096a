package com.velrilio.sdk.splash;

import android.content.Context;
import android.graphics.Rect;

/** Stand-in for the mediation SDK's splash "eye" (zoom-out) ad; the stand-in never gives one. */
public interface IWMSplashEyeAd {
    void show(Context context, Rect rect, WMSplashEyeAdListener listener);

    int[] getSuggestedSize(Context context);

    void onFinished();

    void destroy();
}
