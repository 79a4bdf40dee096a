package com.yb.adx;

/**
 * Layout resource ids for this module's activities and the compliance confirm dialog.
 */
public final class R$layout {
    public static final int activity_advert_test = 2131492893;
    public static final int activity_splash_adx = 2131492908;
    public static final int dialog_compliance_confirm = 2131492939;
}
