package com.yb.withdraw;

/**
 * View ids for the withdraw module.
 */
public final class R$id {
  /**
   * The group ids come in sets for condition, paying, success and super red.
   */
  public static final int groupCondition = 2131296801;

  public static final int groupPaying = 2131296805;

  public static final int groupSuccess = 2131296808;

  public static final int groupSuperRed = 2131296809;

  public static final int ivBalanceBoard = 2131296969;

  public static final int ivBalanceHeaderBoard = 2131296974;

  /**
   * Same value as ivClose in the red and teenager modules.
   */
  public static final int ivClose = 2131296989;

  public static final int ivConfigBoard = 2131296990;

  /**
   * Same value as ivDialogBg in the red and teenager modules.
   */
  public static final int ivDialogBg = 2131296992;

  public static final int ivDialogTitle = 2131296993;

  public static final int ivFeedback = 2131296995;

  public static final int ivHeadAvatar = 2131297004;

  public static final int ivHeadAvatarBorder = 2131297005;

  public static final int ivIcon = 2131297006;

  /**
   * Same value as ivOperation in the red and teenager modules.
   */
  public static final int ivOperation = 2131297016;

  public static final int ivPayingBg = 2131297024;

  public static final int ivReceiveCashEntrance = 2131297033;

  public static final int ivSetting = 2131297039;

  public static final int ivSuccessBody = 2131297046;

  public static final int ivSuperRedEntrance = 2131297047;

  public static final int ivSuperRedLabel = 2131297048;

  public static final int ivTitle = 2131297058;

  public static final int ivTopBoard = 2131297060;

  public static final int ivTypeCoin = 2131297061;

  public static final int ivTypeMoney = 2131297062;

  public static final int ivUnfreezeEntrance = 2131297064;

  public static final int ivVideoAd = 2131297065;

  public static final int ivWithdrawOperation = 2131297068;

  public static final int ivWithdrawRecord = 2131297071;

  public static final int ivWithdrawSubtitle = 2131297072;

  /**
   * The id of the progress bar that displays the condition progress.
   */
  public static final int pbConditionProgress = 2131297923;

  /**
   * The list container for records or config items.
   */
  public static final int rvContent = 2131297984;

  public static final int spaceReceiveCashTop = 2131298126;

  public static final int spaceUnfreezeTop = 2131298130;

  /**
   * The id of the refresh container.
   */
  public static final int srlRefresh = 2131298153;

  public static final int titleBar = 2131298220;

  public static final int tvAccountCode = 2131298320;

  public static final int tvAmount = 2131298326;

  public static final int tvAmountUnit = 2131298327;

  public static final int tvBalanceConversionAmount = 2131298336;

  public static final int tvBalanceLabel = 2131298337;

  public static final int tvBalanceNum = 2131298340;

  public static final int tvChannel = 2131298348;

  public static final int tvClockCondition = 2131298349;

  public static final int tvConditionContent = 2131298351;

  public static final int tvConditionProgress = 2131298352;

  public static final int tvConfigAmount = 2131298353;

  public static final int tvConfigLabel = 2131298354;

  public static final int tvDialogTitle = 2131298364;

  public static final int tvLimited = 2131298386;

  public static final int tvNickname = 2131298392;

  public static final int tvOperation = 2131298395;

  public static final int tvPayingContent = 2131298400;

  public static final int tvPayingTitle = 2131298401;

  public static final int tvPopupContent = 2131298403;

  /**
   * Record row fields: amount, time and title.
   */
  public static final int tvRecordAmount = 2131298410;

  public static final int tvRecordTime = 2131298411;

  public static final int tvRecordTitle = 2131298412;

  public static final int tvSuccessContent = 2131298422;

  public static final int tvSuperRedEntrance = 2131298423;

  public static final int tvTypeCoin = 2131298435;

  public static final int tvTypeMoney = 2131298436;

  public static final int tvUnfreezeAmount = 2131298437;

  public static final int tvUnit = 2131298439;

  public static final int tvUserLevel = 2131298441;

  public static final int tvUserName = 2131298442;

  public static final int tvWithdrawCondition = 2131298449;

  public static final int tvWithdrawRule = 2131298452;

  /**
   * A different id from viewAutoFitStatusTitle in the teenager module.
   */
  public static final int viewAutoFitStatus = 2131298497;

  public static final int viewConfigBoard = 2131298500;
}
