package com.yb.adx.tobid;

/**
 * Resource id of the keep xml file.
 */
public final class R$xml {
    public static final int keep = 2132017156;
}
