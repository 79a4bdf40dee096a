package com.yb.withdraw;

/**
 * String ids for the withdraw module.
 */
public final class R$string {
  /**
   * launch_withdraw_* strings are used when starting a withdrawal.
   */
  public static final int launch_withdraw_insufficient_opportunity = 2131820997;

  public static final int launch_withdraw_need_audit = 2131820998;

  public static final int launch_withdraw_sequence_tip = 2131820999;

  /**
   * The prefix and suffix strings go around inserted content.
   */
  public static final int launch_withdraw_tip_content_prefix = 2131821000;

  public static final int launch_withdraw_tip_content_suffix = 2131821001;

  public static final int launch_withdraw_tip_operation_answer = 2131821002;

  public static final int launch_withdraw_tip_operation_level = 2131821003;

  public static final int launch_withdraw_tip_operation_super_red = 2131821004;

  public static final int launch_withdraw_tip_operation_video_ad = 2131821005;

  public static final int launch_withdraw_tip_progress_answer = 2131821006;

  public static final int launch_withdraw_tip_progress_balance_coin = 2131821007;

  public static final int launch_withdraw_tip_progress_balance_money = 2131821008;

  public static final int launch_withdraw_tip_progress_level = 2131821009;

  public static final int launch_withdraw_tip_progress_super_red = 2131821010;

  public static final int launch_withdraw_tip_progress_video_ad = 2131821011;

  public static final int launch_withdraw_tip_title_answer = 2131821012;

  public static final int launch_withdraw_tip_title_balance = 2131821013;

  public static final int launch_withdraw_tip_title_clock = 2131821014;

  public static final int launch_withdraw_tip_title_level = 2131821015;

  public static final int launch_withdraw_tip_title_task = 2131821016;

  /**
   * The spelling "wihtdraw" is part of the id name and must match the resources.
   */
  public static final int wihtdraw_user_level = 2131821474;

  public static final int withdraw_account_code = 2131821475;

  public static final int withdraw_balance_conversion = 2131821476;

  public static final int withdraw_balance_label = 2131821477;

  /**
   * withdraw_condition_of_* strings come one per condition kind.
   */
  public static final int withdraw_condition_of_answer_num = 2131821478;

  public static final int withdraw_condition_of_coin = 2131821479;

  public static final int withdraw_condition_of_level = 2131821480;

  public static final int withdraw_condition_of_money = 2131821481;

  public static final int withdraw_condition_of_super_red = 2131821482;

  public static final int withdraw_condition_of_video_ad = 2131821483;

  public static final int withdraw_condition_progress = 2131821484;

  public static final int withdraw_config_amount = 2131821485;

  public static final int withdraw_config_limited = 2131821486;

  public static final int withdraw_config_title = 2131821487;

  public static final int withdraw_daily_available_opportunity = 2131821488;

  public static final int withdraw_daily_clock_condition = 2131821489;

  public static final int withdraw_daily_opportunity_limited = 2131821490;

  /**
   * Ids jump from 2131821491 to 2131821495, so the values are not sequential.
   */
  public static final int withdraw_launch_operation = 2131821491;

  public static final int withdraw_record_amount = 2131821495;

  public static final int withdraw_record_empty = 2131821496;

  public static final int withdraw_record_title = 2131821497;

  public static final int withdraw_result_account = 2131821498;

  public static final int withdraw_result_channel = 2131821499;

  /**
   * Channel names for alipay and wx are separate strings.
   */
  public static final int withdraw_result_channel_alipay = 2131821500;

  public static final int withdraw_result_channel_wx = 2131821501;

  public static final int withdraw_result_operation = 2131821502;

  public static final int withdraw_result_paying_content = 2131821503;

  public static final int withdraw_result_paying_title = 2131821504;

  public static final int withdraw_result_popup_content = 2131821505;

  public static final int withdraw_result_success = 2131821506;

  public static final int withdraw_result_title = 2131821507;

  public static final int withdraw_rule_label = 2131821508;

  /**
   * Tab labels for the coin and money types.
   */
  public static final int withdraw_type_tab_coin = 2131821509;

  public static final int withdraw_type_tab_money = 2131821510;
}
