/*
 * Resumes a suspended coroutine with a merchant-transfer result's success flag, so
 * LaunchWithdrawAction can wait for the transfer callback.
 */
package com.yb.withdraw.viewmodel

import com.yb.common.event.MerchantTransferResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class MerchantTransferCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : (MerchantTransferResult) -> Unit {
    override fun invoke(result: MerchantTransferResult) {
        continuation.resume(result.isSuccess)
    }
}
