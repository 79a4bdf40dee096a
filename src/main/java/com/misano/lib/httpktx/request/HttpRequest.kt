package com.misano.lib.httpktx.request

import com.misano.lib.retry.RetryScope

interface HttpRequest {
    /**
     * Returns the outcome of action; a failure comes back as a Result, not thrown.
     */
    suspend fun <T> request(
        before: () -> Unit = {},
        after: () -> Unit = {},
        action: suspend RetryScope.() -> T,
        onFailure: suspend (Throwable) -> Unit = {},
        onSuccess: suspend (kotlin.Result<T>) -> Unit = {},
    ): Result<T>
}
