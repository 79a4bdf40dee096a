package com.misano.lib.httpktx.request

import com.misano.lib.retry.RetryScope

interface HttpRequest {
    /**
     * Returns the outcome of api; a failure comes back as a Result, not thrown. onSuccess gets the
     * value once on success, error the cause once when all tries failed.
     */
    suspend fun <T> request(
        before: (() -> Any?)? = null,
        after: (() -> Any?)? = null,
        api: suspend RetryScope.() -> T,
        error: (suspend (Throwable) -> Any?)? = null,
        onSuccess: (suspend (T) -> Any?)? = null,
    ): Result<T>
}
