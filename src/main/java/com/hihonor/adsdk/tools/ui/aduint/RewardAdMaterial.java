/*
 * Reward video material that reports ad type 4 and ad subtype 13, both fixed.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * 激励视频
 */
public class RewardAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 4;
    }

    @Override
    public int getAdSubType() {
        return 13;
    }

}
