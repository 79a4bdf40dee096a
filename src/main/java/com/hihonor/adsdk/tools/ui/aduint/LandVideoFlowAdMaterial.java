/*
 * Flow material with ad type 2 and landscape-video subtype 11.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 横板视频
 */
public class LandVideoFlowAdMaterial extends FlowAdMaterial {

    @Override
    public int getAdSubType() {
        return 11;
    }
}
