/*
 * Shows HTML-formatted text in a scrollable view, and both the close icon and the action button
 * simply dismiss the dialog.
 */
package com.prinotro.dtllz.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import androidx.core.text.HtmlCompat
import com.prinotro.dtllz.databinding.DialogUnfreezeTipBinding
import com.yb.basic.base.BaseAppDialog
import com.misano.lib.ktx.widget.setOnViewClickListener

/**
 * 解冻提示弹窗，内容为 HTML 文本
 */
class UnfreezeTipDialog(
    context: Context,
    private val content: String
) : BaseAppDialog<DialogUnfreezeTipBinding>(
    context = context,
) {

    override fun initData() {
        // Compact mode renders block elements with single line breaks rather than blank lines.
        binding.tvTipContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun initView() {
        // The scrolling movement method lets long content scroll inside a TextView of fixed
        // height.
        binding.tvTipContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
        binding.tvOperation.setOnViewClickListener {
            dismiss()
        }
    }
}
