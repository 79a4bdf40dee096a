/*
 * Splash subclass that returns subtype 9, matching SplashAdMaterial in both type and subtype.
 */
package com.hihonor.adsdk.tools.ui.aduint;

public class SplashVideoPortraitAdMaterial extends SplashAdMaterial {

    @Override
    public int getAdSubType() {
        return 9;
    }

}
