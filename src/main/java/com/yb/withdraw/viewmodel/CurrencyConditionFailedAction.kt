package com.yb.withdraw.viewmodel

import com.yb.withdraw.dialog.WithdrawConditionTipDialog

/**
 * 货币 未满足条件
 * 关闭弹框即可。
 * */
internal val CurrencyConditionFailedAction: (WithdrawConditionTipDialog) -> Unit =
    {
        it.dismiss()
    }
