package com.yb.adx.tobid;

/**
 * Layout ids for the normal and small native ad item variants.
 */
public final class R$layout {
    public static final int native_ad_item_normal = 2131493394;
    public static final int native_ad_item_small = 2131493395;
}
