package com.yb.answer;

/**
 * View ids for the answer tab, task tab, cash task dialog and their list items.
 */
public final class R$id {
    /**
     * Prefixes follow the view kind: group, iv, tv, pb, rv, space and view for groups, images,
     * texts, progress bars, lists, spacers and plain views.
     */
    public static final int groupBalanceCoinTip = 2131296797;
    public static final int groupBalanceMoneyTip = 2131296798;
    public static final int groupCashTask = 2131296800;
    public static final int groupForceAdReward = 2131296803;
    public static final int groupSuperRed = 2131296809;
    public static final int ivAnswerTipAnim = 2131296964;
    /**
     * The balance coin and balance money ids form matching sets of icon, tip board, tip arrow,
     * withdraw button and spacers.
     */
    public static final int ivBalanceCoinIcon = 2131296970;
    public static final int ivBalanceCoinTipArrow = 2131296971;
    public static final int ivBalanceCoinTipBoard = 2131296972;
    public static final int ivBalanceCoinWithdraw = 2131296973;
    public static final int ivBalanceMoneyTipArrow = 2131296975;
    public static final int ivBalanceMoneyTipBoard = 2131296976;
    public static final int ivBalanceMoneyWithdraw = 2131296977;
    public static final int ivCashTaskEntrance = 2131296985;
    public static final int ivChosenResult = 2131296987;
    public static final int ivClose = 2131296989;
    public static final int ivDailyTaskTitle = 2131296991;
    public static final int ivDialogBg = 2131296992;
    public static final int ivFingerAnim = 2131296996;
    /**
     * The force ad ids pair coin and money with an icon and a multiple each.
     */
    public static final int ivForceAdAnim = 2131296997;
    public static final int ivForceAdCoinRewardIcon = 2131296998;
    public static final int ivForceAdCoinRewardMultiple = 2131296999;
    public static final int ivForceAdMoneyRewardIcon = 2131297000;
    public static final int ivForceAdMoneyRewardMultiple = 2131297001;
    public static final int ivIconBoard = 2131297007;
    public static final int ivItemBoard = 2131297012;
    public static final int ivLottieAnim = 2131297014;
    public static final int ivOperation = 2131297016;
    public static final int ivOptionBoard = 2131297019;
    public static final int ivQuestionBoard = 2131297032;
    public static final int ivReceiveCashEntrance = 2131297033;
    public static final int ivReceiveCoinBoard = 2131297034;
    public static final int ivReceiveCoinOperation = 2131297035;
    public static final int ivSuperRedEntrance = 2131297047;
    public static final int ivSuperRedLabel = 2131297048;
    public static final int ivTaskIcon = 2131297050;
    public static final int ivTaskIconBoard = 2131297051;
    public static final int ivTaskItemBoard = 2131297052;
    public static final int ivTaskOperation = 2131297053;
    public static final int ivTaskProgress = 2131297054;
    public static final int ivTitleBoard = 2131297059;
    public static final int ivUnfreezeEntrance = 2131297064;
    /**
     * optionFirst and optionSecond hold the two answer options.
     */
    public static final int optionFirst = 2131297904;
    public static final int optionSecond = 2131297905;
    public static final int pbCashTask = 2131297922;
    public static final int pbProgress = 2131297925;
    public static final int pbReceiveCoinProgress = 2131297926;
    /**
     * rvContent and rvTaskList are the list views that the item_ layouts fill.
     */
    public static final int rvContent = 2131297984;
    public static final int rvTaskList = 2131297988;
    public static final int spaceBalanceCoinEnd = 2131298114;
    public static final int spaceBalanceCoinTipArrow = 2131298115;
    public static final int spaceBalanceCoinTipBottom = 2131298116;
    public static final int spaceBalanceMoneyStart = 2131298117;
    public static final int spaceBalanceMoneyTipArrow = 2131298118;
    public static final int spaceBalanceMoneyTipBottom = 2131298119;
    public static final int spaceHorizontal = 2131298122;
    public static final int spaceListBottom = 2131298123;
    public static final int spaceQuestionTop = 2131298125;
    public static final int spaceReceiveCashTop = 2131298126;
    public static final int spaceTipAnim = 2131298129;
    public static final int spaceUnfreezeTop = 2131298130;
    /**
     * Balance number and tip texts sit next to the matching balance images above.
     */
    public static final int tvBalanceCoinNum = 2131298334;
    public static final int tvBalanceCoinTip = 2131298335;
    public static final int tvBalanceMoneyNum = 2131298338;
    public static final int tvBalanceMoneyTip = 2131298339;
    public static final int tvCashTaskEntranceTip = 2131298345;
    public static final int tvCashTaskProgress = 2131298346;
    public static final int tvDesc = 2131298360;
    public static final int tvOperation = 2131298395;
    public static final int tvOptionContent = 2131298398;
    public static final int tvProgress = 2131298405;
    public static final int tvQuestion = 2131298406;
    public static final int tvReceiveCoinWithdrawProgress = 2131298407;
    public static final int tvReceiveCoinWithdrawTip = 2131298408;
    public static final int tvRewardNum = 2131298414;
    public static final int tvSuperRedEntrance = 2131298423;
    public static final int tvTaskOperation = 2131298425;
    public static final int tvTaskProgress = 2131298426;
    public static final int tvTaskRewardNum = 2131298427;
    public static final int tvTaskTitle = 2131298428;
    public static final int tvTitle = 2131298433;
    public static final int tvUnfreezeAmount = 2131298437;
    /**
     * Spacer view fitted to the status bar height.
     */
    public static final int viewAutoFitStatus = 2131298497;
}
