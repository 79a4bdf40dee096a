/*
 * Runs one withdrawal for a tapped entry: it checks each condition, asks the repository to launch
 * the withdrawal, then shows a result dialog and a notification. A failed condition that cannot
 * resolve itself ends the run before any request is made. Once the server returns a result, the
 * config is reloaded. An audited withdrawal stops there, and one with a pay package waits for
 * MerchantTransferCallback before anything is shown.
 */
package com.yb.withdraw.viewmodel

import androidx.fragment.app.FragmentActivity
import com.yb.basic.util.currentServerTime
import com.yb.common.bean.WithdrawTapVo
import com.yb.common.bean.isAlipayChannel
import condition.Condition
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawResultNotifierProvider
import com.yb.common.util.WeChatSdk
import com.yb.withdraw.R
import com.yb.withdraw.dialog.WithdrawResultDialog
import com.misano.chain.ConditionChecker
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import com.misano.library.utils.TimeUtils
import app.extensions.logMessage
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LaunchWithdrawAction(
    private val data: WithdrawTapVo,
    private val model: WithdrawViewModel,
    private val activity: FragmentActivity,
    private val conditions: List<Condition<WithdrawTapVo>>,
) {
    suspend fun run() {
        val checker =
            ConditionChecker.create(data)
                .apply { conditions.forEach { addCondition(it) } }
        // A failed condition may still resolve itself; the withdrawal stops only if it cannot.
        for (condition in checker.copyConditions()) {
            // Conditions are checked in list order, so the first unresolved failure runs its
            // failure handler and later conditions are never checked.
            if (!condition.check(activity, checker.target)) {
                val handled = condition.executeToContinueIfFailed(activity, checker.target)
                if (!handled) {
                    condition.executeIfFailed(activity, checker.target)
                    return
                }
            }
        }
        val currentData = checker.target
        // A null result ends the run silently, with no config reload, dialog or notification.
        val result = model.repo.launchWithdraw(WithdrawTypeEnum.WITHDRAW, currentData.id)
        if (result != null) {
            model.loadWithdrawConfig()
            // The config reload comes before this check, so it happens even when the withdrawal
            // waits for audit.
            if (model.getWithdrawNeedAudit(result)) {
                model.getString(R.string.launch_withdraw_need_audit).logMessage()
                return
            }
            // A merchant transfer has to be confirmed through WeChat before the result is shown.
            if (!result.payPackageInfo.isNullOrEmpty()) {
                val success =
                    suspendCancellableCoroutine<Boolean> { cont ->
                        WeChatSdk.requestMerchantTransfer(
                            result.payPackageInfo.orEmpty(),
                            MerchantTransferCallback(cont),
                        )
                    }
                // A failed transfer ends the run without the result dialog or notification.
                if (!success) return
            }
            // The dialog and the notification show the tapped entry's amount (fen).
            WithdrawResultDialog(activity, result.isAlipayChannel(), currentData.withdrawAmount).show()
            // A null avatar is passed on as an empty string.
            val info = UserInfoProvider.get().getUserInfo()
            WithdrawResultNotifierProvider.get().showNotification(
                activity,
                info.nickname,
                info.headAvatar ?: "",
                TimeUtils.getTimes(HttpServerTimeUtil.currentServerTime()),
                currentData.withdrawAmount,
            )
        }
    }
}
