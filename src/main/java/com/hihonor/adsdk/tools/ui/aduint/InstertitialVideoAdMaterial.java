/*
 * Interstitial video material with ad type 5 and subtype 14, differing from the picture variant
 * only by subtype.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * 插屏视频
 */
public class InstertitialVideoAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 5;
    }

    @Override
    public int getAdSubType() {
        return 14;
    }

}
