package com.misano.lib.retry

import kotlin.coroutines.cancellation.CancellationException

/**
 * Receiver of a retried block.
 */
class RetryScope internal constructor()

/**
 * Runs block until it succeeds, at most times times (at least once); the result of the last try.
 * Cancellation is not retried.
 */
suspend fun <T> retry(times: Int, block: suspend RetryScope.() -> T): Result<T> {
    val scope = RetryScope()
    var failure: Throwable? = null
    /**
     * A times of 0 or less still runs once, so failure is always set before the !! below.
     */
    repeat(times.coerceAtLeast(1)) {
        try {
            return Result.success(scope.block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure = e
        }
    }
    return Result.failure(failure!!)
}
