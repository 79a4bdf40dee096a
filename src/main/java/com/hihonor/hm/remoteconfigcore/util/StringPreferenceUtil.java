package com.hihonor.hm.remoteconfigcore.util;

import android.content.Context;

/** A string setting of the remote config client, null when it is not set. */
public final class StringPreferenceUtil {
    private StringPreferenceUtil() {
    }

    public static String getString(Context context, String key) {
        // Null rather than empty marks a setting that was never written.
        return PreferenceUtil.getString(context, key, null);
    }
}
