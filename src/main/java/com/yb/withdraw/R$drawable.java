package com.yb.withdraw;

/**
 * Drawable resource ids for the withdraw module.
 */
public final class R$drawable {
  /**
   * A fixed int id; the values are not contiguous, so they are not to be renumbered.
   */
  public static final int bg_head_avatar = 2131165407;

  public static final int bg_withdraw_balance_type_header = 2131165415;

  public static final int bg_withdraw_body = 2131165416;

  public static final int bg_withdraw_launch_operation = 2131165417;

  public static final int bg_withdraw_tip_dialog_body = 2131165419;

  public static final int bg_withdraw_tip_operation = 2131165420;

  public static final int icon_withdraw_balance_board = 2131165841;

  public static final int icon_withdraw_balance_conversion = 2131165842;

  public static final int icon_withdraw_condition_tip_title = 2131165843;

  public static final int icon_withdraw_config_board = 2131165844;

  public static final int icon_withdraw_feedback = 2131165845;

  public static final int icon_withdraw_launch_operation = 2131165846;

  /**
   * A separate icon from icon_withdraw_result_wx.
   */
  public static final int icon_withdraw_paying_wx = 2131165850;

  public static final int icon_withdraw_record = 2131165851;

  public static final int icon_withdraw_record_empty = 2131165852;

  /**
   * The alipay and wx result icons sit next to each other.
   */
  public static final int icon_withdraw_result_alipay = 2131165853;

  public static final int icon_withdraw_result_paying_body = 2131165854;

  public static final int icon_withdraw_result_success_body = 2131165855;

  public static final int icon_withdraw_result_wx = 2131165856;

  public static final int icon_withdraw_rule_arrow = 2131165857;

  public static final int icon_withdraw_setting = 2131165858;

  public static final int icon_withdraw_subtitle = 2131165859;

  public static final int icon_withdraw_tip_dialog_body = 2131165860;

  public static final int icon_withdraw_tip_video_ad = 2131165861;

  /**
   * The coin and money type icons pair with the tvTypeCoin and tvTypeMoney views.
   */
  public static final int icon_withdraw_type_coin = 2131165862;

  public static final int icon_withdraw_type_money = 2131165863;

  public static final int icon_withdraw_type_tab = 2131165864;

  public static final int icon_withdraw_vip_level = 2131165865;

  /**
   * The progress drawable used with pbConditionProgress.
   */
  public static final int pb_withdraw_condition_progress = 2131166302;

  /**
   * Both selector entries change with state rather than holding one fixed image.
   */
  public static final int selector_withdraw_config_item_board = 2131166333;

  public static final int selector_withdraw_config_label = 2131166334;
}
