/*
 * Splash material that keeps ad type 3 with the subtype overridden to 12.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 竖板视频
 */
public class PortraitVideoSplashAdMaterial extends SplashAdMaterial {

    @Override
    public int getAdSubType() {
        return 12;
    }
}
