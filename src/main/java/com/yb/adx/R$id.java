package com.yb.adx;

/**
 * Resource ids for views in this module's layouts; each value is a fixed int constant that layout
 * lookups such as findViewById rely on.
 */
public final class R$id {
    public static final int btnInterstitialAd = 2131296571;
    public static final int btnNativeAd = 2131296578;
    public static final int btnRewardVideoAd = 2131296579;
    public static final int btnSplashAd = 2131296580;
    public static final int btnSuperRedAd = 2131296581;
    public static final int flAdContainer = 2131296779;
    public static final int ivBody = 2131296981;
    public static final int spaceBodyBottom = 2131298120;
    public static final int tvCancel = 2131298344;
    public static final int tvConfirm = 2131298355;
    public static final int tvContent = 2131298358;
    public static final int viewHorizontalLine = 2131298501;
    public static final int viewVerticalLine = 2131298503;
}
