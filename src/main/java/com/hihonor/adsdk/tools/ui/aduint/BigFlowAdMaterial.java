/*
 * Flow material that keeps ad type 2 and reports subtype 4.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 大图文
 */
public class BigFlowAdMaterial extends FlowAdMaterial {

    @Override
    public int getAdSubType() {
        return 4;
    }
}
