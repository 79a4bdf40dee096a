/*
 * Shows a non-cancelable agreement prompt whose body text gets two clickable spans, one for the
 * user agreement and one for the privacy agreement. Confirm runs the optional callback and closes
 * the dialog, while cancel opens a CommonTipDialog whose confirm exits the app. Clicking either
 * span also calls AdSdkCore.setClickLauncherProtocol(true).
 */
package com.yb.common.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import span.ClickableTextSpan
import com.yb.adx.core.AdSdkCore
import com.yb.basic.base.BaseAppDialog
import com.yb.common.R
import com.yb.common.databinding.DialogLauncherProtocolBinding
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.utils.ActivityLifecycleManager
import span.applySpan

class LauncherProtocolDialog(private val context: Context, private val confirmCallback: (() -> Unit)? = null) : BaseAppDialog<DialogLauncherProtocolBinding>(context, dialogCancelable = false) {
    override fun initListener() {
        // The callback runs before dismiss; with a null callback only the dismiss happens.
        binding.tvOperationConfirm.setOnViewClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        binding.tvOperationCancel.setOnViewClickListener {
            // Cancel does not close this dialog; it opens a second prompt whose positive button
            // exits the whole app through ActivityLifecycleManager.
            CommonTipDialog(context = context,
                    content = getString(R.string.launcher_protocol_warning_content),
                    confirmText = getString(R.string.launcher_protocol_warning_exit),
                    cancelText = getString(R.string.launcher_protocol_warning_think),
                    confirmCallback = {
                        ActivityLifecycleManager.getInstance().exit()
                    }).show()
        }
    }

    override val delayVisibleViewList: List<View>
        get() = listOf()

    override val dialogWidthPercent: Float = 0.928f

    override fun initView() {
        binding.tvDialogContent.apply {
            // LinkMovementMethod lets the TextView pass touches to the clickable spans; without it
            // the spans would show but not respond.
            movementMethod = LinkMovementMethod.getInstance()
            text = getString(R.string.launcher_protocol_content, getString(R.string.app_name))
        }
        // Both span steps read the current text and write the result back, so they must run after
        // the text is set above, and the second builds on the output of the first.
        initUserAgreementSpan()
        initPrivacyAgreementSpan()
    }

    override fun initData() {}

    private fun initUserAgreementSpan() {
        // applySpan receives the span and the name string to mark in the current text.
        binding.tvDialogContent.text = binding.tvDialogContent.text.applySpan(UserAgreementSpan(getString(R.string.protocol_user_agreement)),
                getString(R.string.launcher_protocol_user_agreement_name))
    }

    private fun initPrivacyAgreementSpan() {
        binding.tvDialogContent.text = binding.tvDialogContent.text.applySpan(
                PrivacyAgreementSpan(getString(R.string.protocol_privacy_agreement)), getString(R.string.launcher_protocol_privacy_agreement_name))
    }

    /**
     * 用户协议点击
     */
    class UserAgreementSpan(text: String) : ClickableTextSpan(text) {
        override fun onClick(widget: View) {
            super.onClick(widget)
            AdSdkCore.setClickLauncherProtocol(true)
        }
    }

    /**
     * 隐私权协议点击
     */
    class PrivacyAgreementSpan(text: String) : ClickableTextSpan(text) {
        override fun onClick(widget: View) {
            super.onClick(widget)
            AdSdkCore.setClickLauncherProtocol(true)
        }
    }
}
