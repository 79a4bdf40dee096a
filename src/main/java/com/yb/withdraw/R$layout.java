package com.yb.withdraw;

/**
 * Layout ids for the withdraw module.
 */
public final class R$layout {
  /**
   * The record list screen; layout_withdraw_record_empty is its empty state.
   */
  public static final int activity_withdraw_record_list = 2131492915;

  public static final int dialog_withdraw_condition_tip = 2131492957;

  public static final int dialog_withdraw_result = 2131492958;

  /**
   * A sequence tip dialog, separate from the condition tip dialog.
   */
  public static final int dialog_withdraw_sequence_tip = 2131492959;

  public static final int dialog_withdraw_success = 2131492960;

  public static final int fragment_withdraw_tab = 2131492968;

  /**
   * Row layouts for the config and record lists.
   */
  public static final int item_withdraw_config = 2131493159;

  public static final int item_withdraw_record_list = 2131493160;

  public static final int layout_withdraw_record_empty = 2131493339;
}
