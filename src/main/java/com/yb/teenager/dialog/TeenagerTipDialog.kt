/*
 * Shows a tip dialog whose text embeds the app name. The close icon only dismisses it, while the
 * operation button runs the caller's action and then dismisses.
 */
package com.yb.teenager.dialog

import android.content.Context
import com.yb.basic.base.BaseAppDialog
import com.yb.teenager.R
import com.yb.teenager.databinding.DialogTeenagerTipBinding
import com.misano.lib.ktx.widget.setOnViewClickListener

class TeenagerTipDialog(context: Context, private val action: () -> Unit) : BaseAppDialog<DialogTeenagerTipBinding>(context, 0, null, false) {
    override fun initView() {
    }

    override fun initData() {
        binding.tvContent.text = getString(R.string.teenager_tip_content, getString(R.string.app_name))
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
        binding.ivOperation.setOnViewClickListener {
            // The callback runs before dismissal, so it fires while the dialog is still showing.
            action()
            dismiss()
        }
    }

    override val dialogWidthPercent: Float = 326f / 375f
}
