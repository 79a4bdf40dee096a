package com.yb.teenager;

/**
 * Drawable resource ids for the teenager module.
 */
public final class R$drawable {
  /**
   * The empty and inputed password icons are the two states of one password digit.
   */
  public static final int icon_password_empty = 2131165786;

  public static final int icon_password_inputed = 2131165787;

  public static final int icon_teenager_umbrella = 2131165830;

  /**
   * A state selector drawable with its own id, separate from the icons.
   */
  public static final int selector_password_state = 2131166324;
}
