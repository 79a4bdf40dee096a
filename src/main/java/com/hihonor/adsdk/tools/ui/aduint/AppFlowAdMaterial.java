/*
 * Flow material that inherits ad type 2 and reports subtype 10.
 */
package com.hihonor.adsdk.tools.ui.aduint;

/**
 * 应用流
 */
public class AppFlowAdMaterial extends FlowAdMaterial {

    @Override
    public int getAdSubType() {
        return 10;
    }
}
