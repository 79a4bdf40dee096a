/*
 * Flow material with ad type 2 and three-picture subtype 6.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 三图文
 */
public class ThreeFlowAdMaterial extends FlowAdMaterial {

    @Override
    public int getAdSubType() {
        return 6;
    }
}
