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

    override suspend fun <T> request(
        before: (() -> Any?)?,
        after: (() -> Any?)?,
        api: suspend RetryScope.() -> T,
        error: (suspend (Throwable) -> Any?)?,
        onSuccess: (suspend (T) -> Any?)?
    ): Result<T> {
        before?.invoke()
        return try {
            retry(retryTimes) {
                loader.load { api.invoke(this) }
                    // a failed attempt is rethrown so that retry can try again
                    .getOrThrow()
            }
                .onSuccess { onSuccess?.invoke(it) }
                .onFailure { error?.invoke(it) }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, and no failure result or
            // error call comes from it.
            throw ce
        } catch (e: Throwable) {
            error?.invoke(e)
            Result.failure(e)
        } finally {
            // after runs once per call, whatever the outcome, including cancellation.
            after?.invoke()
        }
    }
}
