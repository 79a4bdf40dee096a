/*
 * Shows a general prompt with a title, body text and cancel/confirm buttons, all taken from
 * constructor arguments. The title and button labels fall back to common string resources.
 * initData copies these values into the views. initListener makes each button run its own callback
 * and then dismiss the dialog.
 */
package com.yb.common.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.yb.basic.R
import com.yb.basic.base.BaseAppDialog
import com.yb.common.databinding.DialogCommonTipBinding
import com.misano.lib.ktx.widget.setCompoundDrawableResIds
import com.misano.lib.ktx.widget.setOnViewClickListener

/**
 * 通用提示Dialog
 */
class CommonTipDialog(
    context: Context,
    private val title: CharSequence = context.getString(R.string.common_tip), // 标题
    private val content: CharSequence, // 内容
    private val cancelText: CharSequence = context.getString(R.string.common_cancel), // 取消按钮文本
    private val confirmText: CharSequence = context.getString(R.string.common_confirm), // 确定按钮文本
    private val hideCancel: Boolean = false, // 是否隐藏取消按钮
    @DrawableRes private val confirmDrawableStart: Int = 0, // 确认按钮左边图标
    style: Boolean = true, // 是否启用栈式弹窗
    className: String? = null, // 指定页面弹出 指定页面被销毁时 弹窗自动dismiss
    private val cancelCallback: () -> Unit = {}, // 点击取消回调
    private val confirmCallback: () -> Unit = {} // 点击确认回调
) : BaseAppDialog<DialogCommonTipBinding>(context) {

    // 748 of a 750-unit design width, nearly the full screen width.
    override val dialogWidthPercent: Float = (748.0f / 750)

    override fun initView() {

    }

    override fun initData() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvOperationCancel.text = cancelText
        binding.tvOperationConfirm.text = confirmText
        binding.tvOperationConfirm.setCompoundDrawableResIds(start = confirmDrawableStart)
        // GONE rather than INVISIBLE, so the hidden cancel button takes no layout space.
        binding.tvOperationCancel.visibility = if (hideCancel) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        setOnViewClickListener(binding.tvOperationCancel) {
            // The callback runs before dismiss, while the dialog is still showing.
            cancelCallback()
            dismiss()
        }
        setOnViewClickListener(binding.tvOperationConfirm) {
            confirmCallback()
            dismiss()
        }
    }

}
