package com.velrilio.sdk.natives;

/** Stand-in for the mediation SDK's native ad image. */
public interface WMImage {
    String getImageUrl();
    int getWidth();
    int getHeight();
    boolean isValid();
}
