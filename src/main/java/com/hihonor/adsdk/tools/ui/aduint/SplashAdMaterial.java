/*
 * Splash material with ad type 3 and subtype 9; its subclasses inherit type 3 and may replace the
 * subtype.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * 开屏
 */
public class SplashAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public int getAdSubType() {
        return 9;
    }

}
