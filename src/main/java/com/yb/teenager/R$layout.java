package com.yb.teenager;

/**
 * Layout ids for the teenager module.
 */
public final class R$layout {
  /**
   * The password screen layout.
   */
  public static final int activity_teenager_password = 2131492909;

  public static final int dialog_teenager_tip = 2131492951;
}
