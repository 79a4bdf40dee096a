package com.yb.adx;

/**
 * String resource ids: the compliance dialog text and the placement id strings passed to the ad
 * provider getters.
 */
public final class R$string {
    public static final int compliance_confirm_content = 2131820708;
    public static final int compliance_confirm_operation_cancel = 2131820709;
    public static final int compliance_confirm_operation_confirm = 2131820710;
    /**
     * Placement ids are read from string resources, so they can be changed per build without
     * touching code.
     */
    public static final int placement_id_interstitial_ad = 2131821221;
    public static final int placement_id_native_ad = 2131821222;
    public static final int placement_id_reward_video_ad = 2131821224;
    public static final int placement_id_splash_ad = 2131821225;
    public static final int placement_id_super_red_ad = 2131821226;
}
