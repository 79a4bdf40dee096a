package com.yb.teenager;

/**
 * String ids for the teenager module.
 */
public final class R$string {
  /**
   * app_name lives here next to the module's own strings.
   */
  public static final int app_name = 2131820661;

  public static final int teenager_mode_turn_off = 2131821318;

  public static final int teenager_mode_turn_on = 2131821319;

  public static final int teenager_password_forget = 2131821320;

  /**
   * Shown when the confirmation entry does not match the first one.
   */
  public static final int teenager_password_inconsistent = 2131821321;

  public static final int teenager_password_mode_confirmation = 2131821322;

  /**
   * Setting and confirmation are separate strings for the two input steps.
   */
  public static final int teenager_password_mode_setting = 2131821323;

  public static final int teenager_password_title_exit = 2131821324;

  /**
   * A different string from the inconsistent one.
   */
  public static final int teenager_password_wrong = 2131821325;

  public static final int teenager_tip_content = 2131821326;
}
