package com.yb.red;

/**
 * View ids for this module.
 */
public final class R$id {
  /**
   * The value is the same as ivClose in the teenager and withdraw modules.
   */
  public static final int ivClose = 2131296989;

  public static final int ivDialogBg = 2131296992;

  public static final int ivOperation = 2131297016;

  public static final int tvContent = 2131298358;
}
