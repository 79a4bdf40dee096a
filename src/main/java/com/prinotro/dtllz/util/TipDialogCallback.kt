/*
 * Implements RewardVideoService's compliance prompt as a CommonTipDialog that offers to watch a
 * video, wiring cancel to negativeAction and confirm to positiveAction.
 */
package com.prinotro.dtllz.util

import android.app.Activity
import com.prinotro.dtllz.R
import com.yb.common.dialog.CommonTipDialog
import adapi.RewardVideoService

class TipDialogCallback : RewardVideoService {
    override fun showComplianceDialog(
        activity: Activity,
        negativeAction: () -> Unit,
        positiveAction: () -> Unit
    ) {
        // A new dialog is built and shown on each call, and no reference to it is kept here.
        CommonTipDialog(
            context = activity,
            content = activity.getString(R.string.conversion_coin_watch_video_tip),
            cancelText = activity.getString(R.string.cancel_withdraw),
            confirmText = activity.getString(R.string.go_watch),
            cancelCallback = negativeAction,
            confirmCallback = positiveAction
        ).show()
    }
}
