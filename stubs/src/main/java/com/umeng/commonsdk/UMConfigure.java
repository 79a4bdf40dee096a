package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's UMConfigure (the served AAR's classes fail the JVM's
 * bytecode verifier, so they can't run under Robolectric). It logs what the app configures when
 * its log switch is on, and reports nothing anywhere.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        if (logEnabled) Log.d("UMConfigure", "preInit " + key + " channel=" + channelName);
    }

    /**
     * Unlike the real init, this ignores context and pushSecret.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (logEnabled) Log.d("UMConfigure", "init " + key + " channel=" + channelName + " deviceType=" + deviceType);
    }

}
