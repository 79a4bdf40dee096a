/*
 * Shows PermissionX's rationale dialog for the denied permissions, using the given texts. No
 * dialog appears if message is null.
 */
package com.prinotro.dtllz.viewmodel

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

class RationaleCallback(
    private val message: String?,
    private val positiveText: String,
    private val negativeText: String,
) : ExplainReasonCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        if (message != null) {
            scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
        }
    }
}
