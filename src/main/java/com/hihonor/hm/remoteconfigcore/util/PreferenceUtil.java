package com.hihonor.hm.remoteconfigcore.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote config client's preferences (file remote_config): its cache version, aaid and
 * request time, and the service's hosts and path (uat_host, dr1_host ... dr4_host, path).
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        // One file holds all keys; it is looked up on each call, and Android caches the instance
        // per name.
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    /**
     * defaultValue is returned when the key was never written.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply returns at once and the disk write happens later, but reads see the value now.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
