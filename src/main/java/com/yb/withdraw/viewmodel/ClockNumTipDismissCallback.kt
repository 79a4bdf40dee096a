/*
 * Called with no arguments, it ends a waiting coroutine with false, marking the clock task as not
 * done.
 */
package com.yb.withdraw.viewmodel

import kotlinx.coroutines.CancellableContinuation

internal class ClockNumTipDismissCallback(private val continuation: CancellableContinuation<Boolean>) :
    () -> Unit {
    override fun invoke() {
        // 未完成，以 false 结束等待
        continuation.resumeWith(Result.success(false))
    }
}
