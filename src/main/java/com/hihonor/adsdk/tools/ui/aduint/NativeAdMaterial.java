/*
 * Native ad material that fixes ad type 0 and inherits its subtype from BaseAdMaterial.
 */
package com.hihonor.adsdk.tools.ui.aduint;

import com.hihonor.adsdk.tools.ui.BaseAdMaterial;

/**
 * 原生
 */
public class NativeAdMaterial extends BaseAdMaterial {

    @Override
    public int getAdType() {
        return 0;
    }
}
