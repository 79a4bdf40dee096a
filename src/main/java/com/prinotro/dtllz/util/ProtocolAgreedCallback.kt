package com.prinotro.dtllz.util

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Serves as a plain lambda that records privacy agreement and then resumes the coroutine waiting
 * on it.
 */
class ProtocolAgreedCallback(private val continuation: CancellableContinuation<Unit>) : () -> Unit {
    override fun invoke() {
        // The agreement is stored before the resume, so resumed code observes it as already set.
        PrivacyAgreementUtil.setAgreed(true)
        continuation.resume(Unit)
    }
}
