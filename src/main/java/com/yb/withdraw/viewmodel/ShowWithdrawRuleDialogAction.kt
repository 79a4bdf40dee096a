/*
 * Suspends until the repository returns the withdrawal rule content, then shows it in a rule
 * dialog under the native003 ad key.
 */
package com.yb.withdraw.viewmodel

import android.content.Context
import com.yb.common.dialog.CommonRuleDialog

internal class ShowWithdrawRuleDialogAction(
    private val context: Context,
    private val model: WithdrawViewModel,
) {
    suspend fun run() {
        val ruleList = model.repo.loadWithdrawRuleContent()
        CommonRuleDialog(context, content = ruleList, adKey = "native003").show()
    }
}
