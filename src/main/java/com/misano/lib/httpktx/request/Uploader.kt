package com.misano.lib.httpktx.request

import java.io.File
import okhttp3.RequestBody

interface Uploader {
    /**
     * Sends files under fileParamKey, with params, as one multipart body through upload; returns
     * the outcome as a Result.
     */
    suspend fun <T> upload(
        fileParamKey: String,
        fileList: List<File>,
        params: Array<out Pair<String, String>> = emptyArray(),
        upload: suspend (body: RequestBody) -> T,
        onPreLoading: () -> Any? = {},
        onDismissLoading: () -> Any? = {},
        failedCallback: ((code: String, errorMsg: String) -> Any?)? = null,
        successCallback: (suspend (response: T) -> Any?)? = null,
    ): Result<T>
}
