/*
 * Shows a condition tip dialog whose title, progress line and button text come from the caller,
 * plus a fixed content line whose suffix is drawn highlighted and bold. The close icon runs
 * dismissListener and then dismisses. The operation icon only runs operationListener, with the
 * dialog as receiver, so that listener decides whether to dismiss. updateProgressContent rewrites
 * the progress line while the dialog stays open.
 */
package com.yb.withdraw.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.yb.basic.base.BaseAppDialog
import com.yb.withdraw.R
import com.yb.withdraw.databinding.DialogWithdrawConditionTipBinding
import com.misano.lib.ktx.widget.setOnViewClickListener
import span.applySpan
import span.highlight

class WithdrawConditionTipDialog(
    activity: Context,
    private val title: CharSequence,
    private val contentText: CharSequence,
    private val btnText: CharSequence,
    private val autoCloseOnConfigChanged: Boolean,
    private val operationListener: WithdrawConditionTipDialog.() -> Unit,
    private val dismissListener: () -> Unit = {},

    // 底部广告点位
    private val nativeAdPosition: String? = null,
) : BaseAppDialog<DialogWithdrawConditionTipBinding>(activity, adKey = nativeAdPosition) {
    override fun initView() {
    }

    override fun initData() {
        binding.run {
            tvDialogTitle.text = title
            tvConditionProgress.text = contentText
            tvOperation.text = btnText

            // The suffix is read once so that the same string both ends the content text and names
            // the range that highlight and applySpan style.
            val contentSuffixStr = getString(R.string.launch_withdraw_tip_content_suffix)

            tvConditionContent.text =
                "${getString(R.string.launch_withdraw_tip_content_prefix)}$contentSuffixStr".highlight(contentSuffixStr, context.getColor(R.color.color_withdraw_highlight_EA0000))
                    .applySpan(StyleSpan(Typeface.BOLD), contentSuffixStr)
        }
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismissListener.invoke()
            dismiss()
        }

        binding.ivOperation.setOnViewClickListener {
            operationListener()
        }
    }

    /**
     * 更新进度内容
     */
    fun updateProgressContent(progress: CharSequence) {
        binding.tvConditionProgress.text = progress
    }
}
