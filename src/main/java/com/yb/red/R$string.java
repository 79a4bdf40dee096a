package com.yb.red;

/**
 * String resource ids for this module.
 */
public final class R$string {
  /**
   * The three permission strings use nearby ids but are not contiguous.
   */
  public static final int permission_cancel = 2131821209;

  public static final int permission_forward = 2131821210;

  public static final int permission_tip_content = 2131821213;
}
