/*
 * Banner ad material that always reports ad type 1 and ad subtype 7, with no other behaviour.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * banner
 */
public class BannerAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public int getAdSubType() {
        return 7;
    }

}
