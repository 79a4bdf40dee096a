package com.yb.adx;

/**
 * Style resource ids, including the theme applied to the splash activity and the dialog style.
 */
public final class R$style {
    public static final int CrossFadeAnimStyle = 2131886384;
    public static final int DialogStyle = 2131886392;
    public static final int SplashAdxActivityTheme = 2131886572;
}
