/*
 * Flow material with ad type 2 and small-picture subtype 5.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 小图文
 */
public class SmallFlowAdMaterial extends FlowAdMaterial {

    @Override
    public int getAdSubType() {
        return 5;
    }

}
