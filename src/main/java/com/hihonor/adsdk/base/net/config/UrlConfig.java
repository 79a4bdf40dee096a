package com.hihonor.adsdk.base.net.config;

/**
 * The ads backend's base URL. It comes from the system property hnads.baseUrl (runs and tests
 * point it at the stand-in server); without it there is no backend.
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    public static String getBaseUrl() {
        // Read on every call; when unset it gives "", never null.
        return System.getProperty("hnads.baseUrl", "");
    }
}
