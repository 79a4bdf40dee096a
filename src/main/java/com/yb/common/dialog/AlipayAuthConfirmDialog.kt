/*
 * Shows a dialog that asks the user to accept the agreements before Alipay authorization. initView
 * adds clickable agreement links to the protocol text, and initData highlights two phrases in the
 * description. The confirm button runs authBlock only when the selector is checked, and the
 * outcome is reported through resultBlock.
 */
package com.yb.common.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import app.extensions.launchWithLifecycle
import app.extensions.logMessage
import com.yb.basic.base.BaseAppDialog
import com.yb.common.R
import com.yb.common.databinding.DialogAlipayAuthConfirmBinding
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.lib.ktx.widget.toggleSelected
import span.ClickableTextSpan
import span.applySpan
import span.highlight

/**
 * resultBlock receives false when the dialog is closed and true after a successful authBlock. A
 * failed authorization calls neither, so the dialog stays open.
 */
class AlipayAuthConfirmDialog(
    context: Context,
    private val resultBlock: (Boolean) -> Unit,
    private val authBlock: suspend AlipayAuthConfirmDialog.() -> Boolean
) : BaseAppDialog<DialogAlipayAuthConfirmBinding>(context) {

    override fun initView() {
        // Clickable spans only respond to taps when LinkMovementMethod is set; without it the
        // links render but ignore clicks.
        binding.tvAuthProtocol.movementMethod = LinkMovementMethod.getInstance()
        initUserAgreementSpan()
        initPrivacyAgreementSpan()
    }

    private fun initUserAgreementSpan() {
        val span = ClickableTextSpan(getString(R.string.protocol_user_agreement))
        // Each span is applied to the current text, not to fresh resource text, so the privacy
        // span is added on top of the user-agreement span instead of replacing it.
        binding.tvAuthProtocol.text = binding.tvAuthProtocol.text.applySpan(
            span,
            getString(R.string.launcher_protocol_user_agreement_name)
        )
    }

    private fun initPrivacyAgreementSpan() {
        val span = ClickableTextSpan(getString(R.string.protocol_privacy_agreement))
        binding.tvAuthProtocol.text = binding.tvAuthProtocol.text.applySpan(
            span,
            getString(R.string.launcher_protocol_privacy_agreement_name)
        )
    }

    override fun initData() {
        val highlightColor = Color.parseColor("#00AFFF")
        // Both highlight calls use the same blue, and each colors its own given substring within
        // the description.
        binding.tvAlipayDesc.text = getString(R.string.alipay_auth_confirm_desc)
            .highlight(
                getString(R.string.alipay_auth_confirm_desc_highlight_1),
                highlightColor
            )
            .highlight(
                getString(R.string.alipay_auth_confirm_desc_highlight_2),
                highlightColor
            )
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            resultBlock(false)
            dismiss()
        }
        binding.ivAuthSelector.setOnViewClickListener {
            it.toggleSelected()
        }
        binding.ivOperation.setOnViewClickListener {
            // If the selector is unchecked, only a reminder message is logged and authBlock never
            // runs.
            if (!binding.ivAuthSelector.isSelected) {
                getString(R.string.third_auth_protocol_read_first).logMessage()
                return@setOnViewClickListener
            }
            // authBlock is suspend, so it runs in a coroutine started by launchWithLifecycle. A
            // false result skips both the callback and dismiss.
            launchWithLifecycle {
                val result = authBlock()
                if (result) {
                    resultBlock(true)
                    dismiss()
                }
            }
        }
    }

}
