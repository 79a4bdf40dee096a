/*
 * Flow material with ad type 2 and portrait-video subtype 12.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 竖板视频
 */
public class PortraitVideoFlowAdMaterial extends FlowAdMaterial {

    @Override
    public int getAdSubType() {
        return 12;
    }
}
