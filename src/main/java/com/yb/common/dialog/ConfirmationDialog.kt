/*
 * Shows a launcher protocol warning that asks the user to reconsider. Its title, body and button
 * texts are set from string resources in initView. Confirm only closes the dialog, while cancel
 * exits the whole app.
 */
package com.yb.common.dialog

import android.content.Context
import android.view.View
import com.yb.basic.base.BaseAppDialog
import com.yb.common.R
import com.yb.common.databinding.DialogLauncherProtocolBinding
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.utils.ActivityLifecycleManager

class ConfirmationDialog(context: Context) : BaseAppDialog<DialogLauncherProtocolBinding>(context) {
    /**
     * 696 of a 750-unit design width.
     */
    override val dialogWidthPercent: Float = (696.0f / 750)

    override val delayVisibleViewList: List<View>
        get() = emptyList()

    override fun initListener() {
        setOnViewClickListener(binding.tvOperationConfirm){
            dismiss()
        }
        // Cancel exits the whole app through ActivityLifecycleManager instead of just closing the dialog.
        setOnViewClickListener(binding.tvOperationCancel){
            ActivityLifecycleManager.getInstance().exit()
        }
    }

    override val contentVerticalBias: Float = 0.5f

    override fun initView() {
        // The texts are set in code rather than in the layout, so the shared protocol layout can
        // show this warning wording.
        binding.tvDialogTitle.text = context.getString(R.string.launcher_protocol_warning_title)
        binding.tvDialogContent.text = context.getString(R.string.launcher_protocol_warning_content)
        binding.tvOperationConfirm.text = context.getString(R.string.launcher_protocol_warning_think)
        binding.tvOperationCancel.text = context.getString(R.string.launcher_protocol_warning_exit)
    }

    override fun initData() {

    }
}
