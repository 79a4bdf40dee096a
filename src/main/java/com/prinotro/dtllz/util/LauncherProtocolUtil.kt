/*
 * Returns at once when the launcher protocol is already agreed; otherwise shows the protocol
 * dialog and suspends until ProtocolAgreedCallback, which is given the continuation, resumes it.
 */
package com.prinotro.dtllz.util

import android.app.Activity
import com.yb.common.dialog.LauncherProtocolDialog
import kotlinx.coroutines.suspendCancellableCoroutine

object LauncherProtocolUtil {

    /**
     * 未同意过启动协议时弹出协议弹窗，用户同意后返回；已同意时直接返回
     */
    suspend fun showLauncherProtocolDialog(activity: Activity) {
        if (PrivacyAgreementUtil.isAgreed()) return
        suspendCancellableCoroutine<Unit> {
            LauncherProtocolDialog(activity, ProtocolAgreedCallback(it)).show()
        }
    }
}
