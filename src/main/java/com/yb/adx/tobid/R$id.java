package com.yb.adx.tobid;

/**
 * View ids inside the native ad item layouts, covering the media area, images, texts, buttons and
 * dislike icon.
 */
public final class R$id {
    public static final int ad_info_container = 2131296392;
    public static final int btn_cta = 2131296586;
    public static final int btn_pause = 2131296587;
    public static final int btn_play = 2131296588;
    public static final int btn_stop = 2131296589;
    public static final int channel_ad_choice = 2131296611;
    public static final int channel_ad_logo = 2131296612;
    public static final int custom_container = 2131296663;
    public static final int img_1 = 2131296944;
    public static final int img_2 = 2131296945;
    public static final int img_3 = 2131296946;
    public static final int img_logo = 2131296947;
    public static final int img_poster = 2131296948;
    public static final int iv_dislike = 2131297082;
    public static final int media_layout = 2131297814;
    public static final int native_3img_ad_container = 2131297853;
    public static final int text_desc = 2131298204;
    public static final int text_title = 2131298208;
    public static final int video_btn_container = 2131298489;
}
