/*
 * Splash material that keeps ad type 3 but overrides the subtype to 11.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 横板视频
 */
public class LandVideoSplashAdMaterial extends SplashAdMaterial {

    @Override
    public int getAdSubType() {
        return 11;
    }
}
