package com.hihonor.adsdk.base.api.banner;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAd;

/** Stand-in for the Honor Ads SDK's banner: its view reports the impression once on screen. */
public class BannerExpressAd extends BaseExpressAd {
    public BannerExpressAd(AdSlot slot) {
        super(slot);
    }
}
