/*
 * Fixes ad type 2 for every flow subclass; getAdSubType is not overridden here.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * 信息流
 */
public class FlowAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 2;
    }
}
