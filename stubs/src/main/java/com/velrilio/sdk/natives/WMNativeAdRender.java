package com.velrilio.sdk.natives;

import android.content.Context;
import android.view.View;

/** Stand-in for the mediation SDK's self-render native ad layout callback. */
public interface WMNativeAdRender<T extends WMNativeAdData> {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, T adData);
}
