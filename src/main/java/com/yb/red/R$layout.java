package com.yb.red;

/**
 * Layout resource ids for this module.
 */
public final class R$layout {
  /**
   * A fixed int id that must match the packaged layout.
   */
  public static final int dialog_permission_tip = 2131492948;
}
