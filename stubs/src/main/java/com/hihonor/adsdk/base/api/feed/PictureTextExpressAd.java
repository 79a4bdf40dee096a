package com.hihonor.adsdk.base.api.feed;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.AdVideo;
import com.hihonor.adsdk.base.api.BaseExpressAd;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Honor Ads SDK's picture-and-text (feed) ad: one image, no video, no app. */
public class PictureTextExpressAd extends BaseExpressAd {
    public PictureTextExpressAd(AdSlot slot) {
        super(slot);
    }

    /**
     * In this stub every getter from here to getHomePage gives a fixed value (no video, empty
     * strings and lists, zero sizes, null video), unlike the Honor Ads SDK, whose ad gives what
     * the server sent.
     */
    public boolean hasVideo() { return false; }
    public int getSubType() { return 2; }
    public String getLogo() { return ""; }
    public String getTitle() { return "Ad (stand-in)"; }
    public String getBrand() { return "stand-in"; }
    public List<String> getImages() { return new ArrayList<>(); }
    public int getImgWidth() { return 0; }
    public int getImgHeight() { return 0; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public AdVideo getAdVideo() { return null; }
    public String getAppVersion() { return ""; }
    public long getPkgSizeBytes() { return 0; }
    public String getAppPackage() { return ""; }
    public String getDeveloperName() { return ""; }
    public String getPrivacyAgreementUrl() { return ""; }
    public String getPermissionsUrl() { return ""; }
    public String getHomePage() { return ""; }

    /** The self-render root view calls this once the ad is on screen. */
    public void onShown() {
        adListener.onAdImpression();
    }

    public void onClicked() {
        adListener.onAdClicked();
    }
}
