/*
 * Displays a rule dialog with a title, HTML content in a scrollable text view, and an operation
 * label. The close icon and the operation button both only dismiss it.
 */
package com.yb.common.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import androidx.core.text.HtmlCompat
import com.yb.basic.R
import com.yb.basic.base.BaseAppDialog
import com.yb.common.databinding.DialogCommonRuleBinding
import com.misano.lib.ktx.widget.setOnViewClickListener

class CommonRuleDialog(
    context: Context,
    private val title: String = context.getString(R.string.common_activity_rule),
    private val content: String,
    private val operation: String = context.getString(R.string.common_known_it),
    adKey: String? = null
) : BaseAppDialog<DialogCommonRuleBinding>(
    context = context,
    adKey = adKey
) {

    /**
     * Overrides BaseAppDialog's width fraction for this dialog.
     */
    override val dialogWidthPercent = 0.74666667f

    override fun initData() {
        binding.run {
            tvTitle.text = title
            // Content is parsed as HTML in compact mode, so tags format the text, and a literal <
            // or & in plain content may not appear as typed.
            tvContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Lets long rule text scroll inside the text view itself.
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            tvOperation.text = operation
        }
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
        binding.ivOperation.setOnViewClickListener {
            dismiss()
        }
    }

    override fun initView() {}

}
