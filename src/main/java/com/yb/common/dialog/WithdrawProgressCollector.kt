/*
 * Maps each WithdrawTipConfig into the reward dialog's withdraw-progress views. It reads the
 * user's current coin balance and computes the percentage of the target, capped at 100. It then
 * sets the progress bar and slides a marker Space with a constraint bias. Last, it writes the
 * highlighted percent text and either a remaining-coins tip or the completion text. The dialog is
 * used only to resolve string resources.
 */
package com.yb.common.dialog

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.yb.common.R
import com.yb.common.databinding.DialogCongratulationRewardBinding
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawConfigSource.WithdrawTipConfig
import kotlinx.coroutines.flow.FlowCollector
import span.highlight

/**
 * 提现进度 UI 收集器
 *
 * 独立于 CongratulationRewardDialog，负责将 WithdrawTipConfig 的值
 * 映射到进度条、提示文案等视图的更新上。
 *
 * 数据流示例：
 * ```
 * WithdrawTipConfig { targetCoin, targetAmount }
 *       ↓
 * collector.emit(config)
 *       ↓
 * 更新 ProgressBar / TextView / Space 位置
 * ```
 */
internal class WithdrawProgressCollector(
    private val dialog: CongratulationRewardDialog,
    private val binding: DialogCongratulationRewardBinding
) : FlowCollector<WithdrawTipConfig> {

    /**
     * The balance is read fresh on every emission, so each config redraws with the balance at that
     * moment.
     */
    override suspend fun emit(config: WithdrawTipConfig) {
        // 当前金币数
        val currentCoin = UserInfoProvider.instance().getGoldCoin()
        // 目标金币数
        val targetCoin = config.targetCoin
        // 离目标还差的金币数
        val differenceCoin = targetCoin - currentCoin
        // 提现所需金额
        val amount = config.targetAmount

        // One color serves every highlighted keyword below.
        val highlightColor = Color.parseColor("#EA0000")

        val percent: Float
        val tipText: CharSequence

        // 1) 设置进度条和百分比滑块位置（百分比以 Int 向下取整，下同）
        percent = (currentCoin.toFloat() * 100 / targetCoin.toFloat()).coerceAtMost(100f)
        // Bar range is the raw coin target, e.g. 300 of 1000 fills it to 30%; a ProgressBar clamps
        // progress above max.
        binding.pbWithdrawProgress.max = targetCoin
        binding.pbWithdrawProgress.progress = currentCoin
        // The params are modified in place and then assigned back below, which makes the view take
        // the new bias.
        val spaceLp = binding.spaceProgressIcon.layoutParams as ConstraintLayout.LayoutParams
        // Bias is the fraction, capped at 1 like the percent: 300 / 1000 = 0.3 places the icon 30%
        // along the bar.
        spaceLp.horizontalBias = (currentCoin.toFloat() / targetCoin.toFloat()).coerceAtMost(1f)
        // Setting the params again requests a layout pass; without it the marker may keep its old
        // position.
        binding.spaceProgressIcon.layoutParams = spaceLp

        // 2) 设置进度文案 %（文案中用关键字高亮）
        val percentText = "${percent.toInt()}%"
        // toInt truncates, so 33.9 shows as "33%".
        binding.tvWithdrawProgress.text = dialog.getString(R.string.congratulation_withdraw_progress, percentText)
            .highlight(percentText, highlightColor)

        // 3) 设置动态引导文案（未满提示 / 已满文案）
        tipText = if (percent < 100f) {
            // Reached only when the balance is below the target, so the difference is positive:
            // target 1000 and balance 300 gives 700.
            val coinStr = dialog.getString(R.string.congratulation_withdraw_progress_coin, differenceCoin)
            val amountStr = dialog.getString(R.string.congratulation_withdraw_progress_amount, amount)
            dialog.getString(R.string.congratulation_withdraw_progress_incomplete, coinStr, amountStr)
                .highlight(coinStr, highlightColor)
                .highlight(amountStr, highlightColor)
        } else {
            // Used once the balance meets or passes the target.
            dialog.getString(R.string.congratulation_withdraw_progress_complete)
        }
        // Assigned after the branch so that either text goes through the same assignment.
        binding.tvWithdrawTip.text = tipText
    }
}
