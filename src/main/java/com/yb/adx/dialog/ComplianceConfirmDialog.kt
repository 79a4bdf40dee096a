/*
 * Shows a full-width confirmation dialog whose two buttons each run their callback and then
 * dismiss it. Back press and touches outside are disabled, so the dialog closes only through one
 * of these buttons.
 */
package com.yb.adx.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import com.yb.adx.R
import com.yb.adx.databinding.DialogComplianceConfirmBinding

/**
 * Description : 合规对话框
 */
class ComplianceConfirmDialog(
  context: Context,
  private val positiveAction: () -> Unit,
  private val negativeAction: () -> Unit
) : ComponentDialog(context, R.style.DialogStyle) {

  /**
   * Inflated on first access, which happens in onCreate.
   */
  private val binding by lazy { DialogComplianceConfirmBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setCancelable(false)
    setCanceledOnTouchOutside(false)

    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    binding.tvCancel.setOnClickListener {
      negativeAction.invoke()
      dismiss()
    }

    binding.tvConfirm.setOnClickListener {
      positiveAction.invoke()
      dismiss()
    }
  }
}
