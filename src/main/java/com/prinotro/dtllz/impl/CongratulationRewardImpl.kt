/*
 * Turns two callback-driven reward dialogs into suspending calls. Each call suspends until its
 * dialog reports back, so a caller can show the reward dialog, wait for the values it returns, and
 * then run the counting animation in order.
 */
package com.prinotro.dtllz.impl

import android.content.Context
import com.prinotro.dtllz.R
import com.yb.basic.base.BaseAppDialog
import com.yb.common.dialog.CongratulationAnimDialog
import com.yb.common.dialog.CongratulationRewardDialog
import com.yb.common.interfaces.RewardDialogController
import com.yb.common.util.SoundPlayerUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class CongratulationRewardImpl : RewardDialogController {

    /**
     * 恭喜获得奖励弹窗
     *
     * 返回值：1、当前奖励金币数量  2、当前额外加的钱 3、当前触发后的状态
     */
    override suspend fun showCongratulationRewardDialog(
        context: Context, coinBalance: Int, redMoneyBalance: Int
    ): Triple<Int, Int, Int> {
        // The coroutine stays suspended until the dialog invokes its callback. It then resumes
        // with the coin amount, the extra amount and the trigger state, in that order.
        return suspendCancellableCoroutine { cont ->
            CongratulationRewardDialog(context, coinBalance, redMoneyBalance) { currentCoinBalance, additionalAmount, triggerType ->
                /**
                 * 当前奖励金币数量
                 * 当前额外加的钱
                 * 当前触发后的状态
                 */
                cont.resume(
                    Triple(
                        first = currentCoinBalance,
                        second = additionalAmount,
                        third = triggerType
                    )
                )
            }.show()
        }
    }

    /**
     * 数钱动画
     */
    override suspend fun showCongratulationRewardAnim(context: Context, coinBalance: Int, redMoneyBalance: Int) {
        // The receive sound starts before the animation dialog is shown. Suspension ends only when
        // the dialog's registered callback resumes the coroutine.
        suspendCancellableCoroutine { cont ->
            SoundPlayerUtil.play(context, R.raw.money_receive_sound)
            CongratulationAnimDialog(context, coinBalance, redMoneyBalance)
                .registerDialogCallback {
                    cont.resume(Unit)
                }
                .show()
        }
        // After the dialog's callback, waits one more second before returning to the caller.
        delay(1000)
    }
}
