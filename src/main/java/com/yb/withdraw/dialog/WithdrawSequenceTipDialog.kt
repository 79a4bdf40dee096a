/*
 * Shows a fixed sequence tip dialog under the native ad key "native007". It sets no data, and both
 * the close and the operation icon just dismiss it.
 */
package com.yb.withdraw.dialog

import android.content.Context
import com.yb.basic.base.BaseAppDialog
import com.yb.withdraw.databinding.DialogWithdrawSequenceTipBinding
import com.misano.lib.ktx.widget.setOnViewClickListener

class WithdrawSequenceTipDialog(activity: Context) : BaseAppDialog<DialogWithdrawSequenceTipBinding>(activity, adKey = "native007") {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }

        binding.ivOperation.setOnViewClickListener {
            dismiss()
        }
    }
}
