/*
 * Shows a reward dialog with two randomly drawn reward figures, three click actions and a
 * withdrawal progress section. initData fills the reward views once, and initListener wires the
 * buttons and then collects the withdraw-config tip flow on the owner's lifecycle scope. On each
 * emission the current red-packet balance is read again and compared with the target. The bar, the
 * icon position, the percentage label and the tip text are all recomputed from that comparison.
 */
package com.prinotro.dtllz.dialog

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogReceiveCashBinding
import com.yb.basic.base.BaseAppDialog
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawConfigProvider
import com.misano.lib.ktx.widget.setOnViewClickListener
import java.util.Random
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import span.highlight

/**
 * 领取现金弹窗
 * videoAdBlock：点击看视频按钮时回调
 * superRedBlock：点击领取多倍按钮时回调
 */
class ReceiveCashDialog(
    context: Context,
    private val videoAdBlock: (ReceiveCashDialog) -> Unit,
    private val superRedBlock: () -> Unit,
) : BaseAppDialog<DialogReceiveCashBinding>(
    context = context,
    adKey = "native004"
) {

    override fun initData() {
        // 随机生成展示的奖励数值
        val random = Random()
        // nextInt(3000) returns 0..2999, so money falls in 2000..4999; a draw of 500 shows 2500.
        val money = random.nextInt(3000) + 2000
        binding.crvMoney.setRewardNum(money)
        // The coin figure falls in 40000..79999.
        val coin = random.nextInt(40000) + 40000
        binding.crvCoin.setRewardNum(coin)
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
        // The dialog passes itself so the callback can decide when to dismiss it; unlike the
        // multiple-reward button, this click does not close the dialog.
        binding.ivVideoAdOperation.setOnViewClickListener {
            videoAdBlock(this)
        }
        binding.tvReceiveMultiple.setOnViewClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            superRedBlock()
            dismiss()
        }
        val tipsFlow = WithdrawConfigProvider.get().getTipFlow()
        // Collection is bound to the owner's lifecycle scope, so it stops when that scope is
        // cancelled; the balance is re-read on every emission rather than cached.
        owner.lifecycleScope.launch {
            tipsFlow.collect { value ->
                val currentAmount = UserInfoProvider.get().getRedPacket()
                // 设置提现目标金额
                val withdrawTarget = value.targetCoin
                // 设置提现目标差额
                val withdrawDiff = withdrawTarget - currentAmount

                // 主题色（红色）
                val primaryColor = Color.parseColor("#EA0000")

                // 设置进度条进度与 label 文本
                binding.pbWithdrawProgress.max = withdrawTarget
                binding.pbWithdrawProgress.progress = currentAmount

                // The rate is a percentage capped at 100; 90 of 120 gives 75, and 150 of 120 gives
                // 100 rather than 125.
                val progressRate = (currentAmount * 100f / withdrawTarget.toFloat()).coerceAtMost(100f)
                val labelParams = (binding.spaceProgressIcon.layoutParams as ConstraintLayout.LayoutParams)
                // The bias is capped at 1.0 like the rate, so an amount above the target keeps the
                // icon at the bar's end; 30 of 120 puts it a quarter of the way across.
                labelParams.horizontalBias = (currentAmount.toFloat() / withdrawTarget.toFloat()).coerceAtMost(1f)
                // The params are assigned back so the new bias is applied to the layout.
                binding.spaceProgressIcon.layoutParams = labelParams

                // toInt truncates, so a rate of 74.9 is shown as "74%".
                val progressValue = "${progressRate.toInt()}%"
                val progressText = getString(R.string.withdraw_with_progress, progressValue)
                // Only the percentage substring of the label is passed to highlight with the red
                // colour.
                binding.tvWithdrawProgress.setText(progressText.highlight(progressValue, primaryColor))

                // 设置tips文本
                binding.tvWithdrawTip.setText(
                    if (progressRate < 100f) {
                        // Below 100% the tip is built from two formatted pieces inserted into a
                        // template, and each piece is then highlighted separately in red.
                        val remaining = getString(
                            R.string.withdraw_need_more_cash,
                            withdrawDiff
                        )
                        val percent = getString(
                            R.string.withdraw_need_more_percent,
                            value.targetAmount
                        )
                        val fullText = getString(R.string.progress_tip_with_percent, remaining, percent)
                        val highlighted = fullText.highlight(remaining, primaryColor)
                        highlighted.highlight(percent, primaryColor)
                    } else {
                        // At or above the target the tip shows a fixed completion text with no
                        // highlighting.
                        getString(R.string.progress_completed)
                    }
                )
            }
        }
    }
}
