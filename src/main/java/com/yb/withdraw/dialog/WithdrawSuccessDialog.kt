/*
 * Plays a two-stage success sequence when shown. The paying group appears, after three seconds the
 * success group replaces it, and after three more seconds the dialog dismisses itself. The dialog
 * spans the full width and sets no listeners.
 */
package com.yb.withdraw.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.yb.basic.base.BaseAppDialog
import com.yb.withdraw.databinding.DialogWithdrawSuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 提现成功弹窗
 */
class WithdrawSuccessDialog(context: Context) : BaseAppDialog<DialogWithdrawSuccessBinding>(
    context,
) {

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override val dialogWidthPercent: Float = 1f

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        startAnim()
    }

    private fun startAnim(){
        // The sequence runs in the dialog's lifecycleScope and starts only from onShow. Each delay
        // suspends rather than blocking the main thread.
        lifecycleScope.launch {
            // Step 1: Show "paying" state
            binding.groupPaying.visibility = View.VISIBLE

            // Step 2: Wait for 3 seconds
            delay(3000)

            // Step 3: Transition to "success" state
            binding.groupSuccess.visibility = View.VISIBLE
            binding.groupPaying.visibility = View.GONE

            // Step 4: Wait for another 3 seconds
            delay(3000)

            // Step 5: Dismiss the dialog
            dismiss()
        }
    }
}
