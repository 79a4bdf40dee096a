package com.misano.lib.httpktx.request

import java.io.File

interface Uploader {
    /**
     * Returns the outcome as a Result; progress reports bytes sent so far against the total.
     */
    suspend fun upload(
        url: String,
        files: List<File>,
        params: Array<out Pair<String, Any>>,
        progress: (now: Long, total: Long) -> Unit,
        before: () -> Unit = {},
        after: () -> Unit = {},
        onFailure: suspend (Throwable) -> Unit = {},
        onSuccess: suspend (Result<String>) -> Unit = {},
    ): Result<String>
}
