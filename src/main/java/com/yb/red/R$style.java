package com.yb.red;

/**
 * Style resource ids for this module.
 */
public final class R$style {
  /**
   * A fixed int id that must match the packaged style.
   */
  public static final int BaseDialogStyle = 2131886376;
}
