package com.hihonor.adsdk.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes a tracking payload (such as __EXT__) as URL-safe Base64, so it fits in a URL macro. */
public class EncodeUtils {
    public static String encode(String text) {
        // No padding or line breaks, e.g. "ab" gives YWI instead of YWI=.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
