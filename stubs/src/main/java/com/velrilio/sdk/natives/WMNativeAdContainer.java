package com.velrilio.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the mediation SDK's native ad container view. */
public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
