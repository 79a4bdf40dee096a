/*
 * Shows a spinning loading icon for video ads; it starts not cancelable unless asked and becomes
 * cancelable on its own after 10 seconds.
 */
package com.yb.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.yb.basic.base.BaseAppDialog
import com.yb.basic.util.FlagHolder
import com.yb.common.databinding.DialogVideoAdLoadingBinding
import com.misano.lib.ktx.animation.startRotateAnim
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视屏广告的Loading页
 */
class VideoAdLoadingDialog(
    context: Context,
    cancelable: Boolean = false
) : BaseAppDialog<DialogVideoAdLoadingBinding>(context, dialogCancelable = cancelable) {

    override val dialogWidthPercent: Float = 0.6f

    override fun initListener() {}

    override fun initView() {

    }

    override fun initData() {
        lifecycleScope.launch {
            // After 10000 ms the flag turns true whatever updateDialogCancelable set before; the
            // value is logged only when FlagHolder.isLogEnabled() returns true.
            delay(10000)
            dialogCancelable = true
            if (FlagHolder.isLogEnabled()) {
                Log.d(TAG, "dialogCancelable=$dialogCancelable")
            }
        }
    }

    fun updateDialogCancelable(cancelable: Boolean) {
        // Writes the base dialog's flag directly; the later timer in initData still overrides a
        // false value.
        this.dialogCancelable = cancelable
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        binding.ivLoadingIcon.startRotateAnim(0f, 360f, 1000, -1)
    }
}
