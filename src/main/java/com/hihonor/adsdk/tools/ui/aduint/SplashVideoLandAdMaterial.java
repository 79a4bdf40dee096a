/*
 * Splash subclass whose subtype override returns 9, the same value as SplashAdMaterial.
 */
package com.hihonor.adsdk.tools.ui.aduint;

public class SplashVideoLandAdMaterial extends SplashAdMaterial {

    @Override
    public int getAdSubType() {
        return 9;
    }

}
