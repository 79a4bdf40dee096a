package com.velrilio.sdk.base;

import android.util.Log;

/** Stand-in for the mediation SDK's logger. */
public final class WMLogUtil {
    public static String TAG = "WindMill";

    private WMLogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
