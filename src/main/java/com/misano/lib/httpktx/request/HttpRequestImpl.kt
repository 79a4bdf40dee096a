package com.misano.lib.httpktx.request

import com.misano.lib.loader.ILoader
import com.misano.lib.retry.RetryScope
import com.misano.lib.retry.retry
import java.util.concurrent.CancellationException

internal class HttpRequestImpl(
    private val retryTimes: Int,
    isDebug: Boolean,
) : HttpRequest {

    /**
     * The loader is only created on first request.
     */
    private val loader: ILoader by lazy {
        createLoader(isDebug)
    }

    override suspend fun <T : Any?> request(
        before: () -> Unit,
        after: () -> Unit,
        action: suspend RetryScope.() -> T,
        onFailure: suspend (Throwable) -> Unit,
        onSuccess: suspend (Result<T>) -> Unit
    ): Result<T> {
        before.invoke()
        val result =
            try {
                retry(retryTimes) {
                    loader.load { action.invoke(this) }.apply {
                        onSuccess(this)
                        // onSuccess runs on every attempt, even a failed one, so onFailure may
                        // fire for each failed attempt and once more after retries run out.
                        exceptionOrNull()?.also { onFailure.invoke(it) }
                    }
                        // a failed attempt is rethrown so that retry can try again
                        .getOrThrow()
                }
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops, and no failure result or
                // onFailure call comes from it.
                throw ce
            } catch (e: Throwable) {
                onFailure.invoke(e)
                Result.failure(e)
            } finally {
                // after runs once per call, whatever the outcome, including cancellation.
                after.invoke()
            }
        return result
    }
}
