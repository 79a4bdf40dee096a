/*
 * Interstitial picture material with ad type 5 and subtype 15; the video variant shares type 5.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * 插屏图片
 */
public class InstertitialPicAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 5;
    }

    @Override
    public int getAdSubType() {
        return 15;
    }

}
