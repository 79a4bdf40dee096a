/*
 * Suspends login until AlipayAuthConfirmDialog reports a boolean through resultBlock, and the
 * trailing lambda calls UserInfoProvider.get().authorizeAlipay. The isActive check drops a report
 * that arrives after cancellation or after an earlier result.
 */
package com.prinotro.dtllz.impl

import androidx.fragment.app.FragmentActivity
import com.yb.common.dialog.AlipayAuthConfirmDialog
import com.yb.common.interfaces.AlipayAuthController
import com.yb.common.interfaces.UserInfoProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 先请用户确认授权协议，再拉起支付宝授权并绑定
 */
class AlipayAuthControllerImpl : AlipayAuthController {
    override suspend fun login(activity: FragmentActivity): Boolean = suspendCancellableCoroutine { cont ->
        AlipayAuthConfirmDialog(activity, resultBlock = { if (cont.isActive) cont.resume(it) }) {
            UserInfoProvider.get().authorizeAlipay(activity)
        }.show()
    }
}
