package com.hihonor.adsdk.common.utils;

/** Parses numbers without throwing: text that is no number gives 0. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            // Null, blank, non-numeric and out-of-int-range text all give 0.
            return 0;
        }
    }
}
