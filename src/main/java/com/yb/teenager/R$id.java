package com.yb.teenager;

/**
 * View ids for the teenager module.
 */
public final class R$id {
  /**
   * The hidden input that feeds the four password digit views.
   */
  public static final int etPasswordInput = 2131296745;

  /**
   * The back control on the password screen.
   */
  public static final int ivBack = 2131296968;

  /**
   * Same value as ivClose in the red and withdraw modules.
   */
  public static final int ivClose = 2131296989;

  /**
   * Same value as ivDialogBg in the red and withdraw modules.
   */
  public static final int ivDialogBg = 2131296992;

  /**
   * Same value as ivOperation in the red and withdraw modules.
   */
  public static final int ivOperation = 2131297016;

  /**
   * The four digit views, ivPassword1 to ivPassword4, have consecutive ids.
   */
  public static final int ivPassword1 = 2131297020;

  public static final int ivPassword2 = 2131297021;

  public static final int ivPassword3 = 2131297022;

  public static final int ivPassword4 = 2131297023;

  /**
   * The spelling "Unbrella" is part of the id name and must match the layout.
   */
  public static final int ivUnbrella = 2131297063;

  /**
   * Same value as tvContent in the red module.
   */
  public static final int tvContent = 2131298358;

  public static final int tvForgetPassword = 2131298370;

  public static final int tvPasswordMode = 2131298399;

  public static final int tvTitle = 2131298433;

  /**
   * A fixed id that must match the packaged layout.
   */
  public static final int viewAutoFitStatusTitle = 2131298498;
}
