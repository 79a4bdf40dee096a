package com.yb.withdraw;

/**
 * Color resource ids for the withdraw module.
 */
public final class R$color {
  /**
   * A fixed int id that must match the packaged colors.
   */
  public static final int color_withdraw_config_amount_text = 2131034205;

  public static final int color_withdraw_highlight_EA0000 = 2131034206;

  public static final int color_withdraw_method = 2131034207;

  public static final int color_withdraw_type_tab_text = 2131034208;
}
