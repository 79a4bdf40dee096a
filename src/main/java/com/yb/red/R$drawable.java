package com.yb.red;

/**
 * Drawable resource ids for this module.
 */
public final class R$drawable {
  /**
   * The id is a fixed int matched against the packaged resources, so it must not be edited by
   * hand.
   */
  public static final int icon_common_close = 2131165720;
}
