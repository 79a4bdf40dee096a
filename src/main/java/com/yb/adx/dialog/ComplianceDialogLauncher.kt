/*
 * Implements the compliance prompt by showing a new ComplianceConfirmDialog with the given
 * positive and negative callbacks.
 */
package com.yb.adx.dialog

import adapi.RewardVideoService
import android.app.Activity

/**
 * Description : 显示合规对话框
 */
class ComplianceDialogLauncher : RewardVideoService {
  override fun showComplianceDialog(activity: Activity, negativeAction: () -> Unit, positiveAction: () -> Unit) {
    ComplianceConfirmDialog(activity, positiveAction, negativeAction).show()
  }
}
