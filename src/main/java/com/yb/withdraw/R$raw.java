package com.yb.withdraw;

/**
 * Raw audio resource ids.
 */
public final class R$raw {
  /**
   * The result sound and the tab sound are separate resources.
   */
  public static final int voice_withdraw_result = 2131755030;

  public static final int voice_withdraw_tab = 2131755031;
}
