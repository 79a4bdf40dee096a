/*
 * Collects a flow of lists and, for each non-empty emission, refreshes the red packet info through
 * SuperRedSdk.requester. A non-null result is stored, shown in the dialog, and clears the
 * elapsed-time state and the observe job.
 */
package com.yb.red.core

import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * App 数量监听命中后，刷新红包信息并重置本地状态。
 */
internal suspend fun collectAppCount(
    flow: Flow<List<*>>,
    dialog: ISuperRedVideoTaskDialog,
    info: SuperRedInfo,
) {
    flow.collect { list ->
        if (list.isNotEmpty()) {
            // Each emission starts its own refresh in the dialog's lifecycleScope, so pending
            // refreshes stop with the dialog's lifecycle. Each refresh sends the original info
            // argument, not a previously refreshed one.
            dialog.lifecycleScope.launch {
                val requester = SuperRedSdk.requester ?: return@launch
                val newInfo = requester.refreshInfo(info, SuperRedSdk.remark)
                if (newInfo != null) {
                    SuperRedSdk.updateSuperRedInfo(newInfo)
                    dialog.showSuperRedInfo(newInfo)
                    SuperRedSdk.experiencedSeconds.value = 0
                    SuperRedSdk.hiddenAt = 0L
                    SuperRedSdk.observeJob?.cancel()
                    SuperRedSdk.observeJob = null
                }
            }
        }
    }
}
