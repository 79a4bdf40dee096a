package com.yb.adx.tobid;

/**
 * Drawable resource ids used by the native ad item layouts.
 */
public final class R$drawable {
    public static final int btn_bg_creative = 2131165421;
    public static final int ic_dislike_close = 2131165639;
    public static final int sig_logo = 2131166367;
}
