package com.yb.withdraw.viewmodel

import com.yb.common.constant.NavigationTabEnum
import com.yb.common.util.AppRouter
import com.yb.withdraw.dialog.WithdrawConditionTipDialog

/**
 * 等级不足，跳回答题tab
 * */
internal val LevelConditionFailedAction: (WithdrawConditionTipDialog) -> Unit =
    {
        AppRouter.instance.openMainTab(NavigationTabEnum.ANSWER)

        it.dismiss()
    }
