/*
 * getInstance builds a new wrapper each call, yet all of them read and write the same honor_ad_sdk
 * file.
 */
package com.hihonor.adsdk.tools.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The ads SDK's own preferences (file honor_ad_sdk). */
public final class SPTools {
    private final SharedPreferences preferences;

    private SPTools(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("honor_ad_sdk", Context.MODE_PRIVATE);
    }

    public static SPTools getInstance(Context context) {
        return new SPTools(context);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a read right after still sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
