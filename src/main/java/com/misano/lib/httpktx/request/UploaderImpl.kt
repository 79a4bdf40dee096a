package com.misano.lib.httpktx.request

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UploaderImpl(
    tryCount: Int,
    awaitNetwork: Boolean
) : Uploader {

    /**
     * Built on first upload and then reused for every later call on this instance.
     */
    private val request by lazy { createHttpRequest(tryCount, awaitNetwork) }

    override suspend fun <T> upload(
        fileParamKey: String, //文件的key
        fileList: List<File>, //文件列表
        params: Array<out Pair<String, String>>, //其他参数
        upload: suspend (body: RequestBody) -> T, //请求
        onPreLoading: () -> Any?, //显示loading弹窗的回调
        onDismissLoading: () -> Any?, //关闭loading弹窗的回调
        failedCallback: ((code: String, errorMsg: String) -> Any?)?, //请求失败的回调，包含了请求原生失败和请求成功，但是数据异常的回调
        successCallback: (suspend (response: T) -> Any?)?, //请求成功的回调
    ): Result<T> {
        //构建body
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // Files that do not exist are dropped without notice, so an empty or
        // all-missing list still sends a request carrying only the other parameters.
        fileList.filter { it.exists() }.forEach { file ->
            val body = file.asRequestBody("multipart/form-data".toMediaType())
            // Every file shares the same part name, so the server receives them as repeated fields
            // under one key, each with its own file name.
            builder.addFormDataPart(fileParamKey, file.name, body)
        }
        params.forEach { (key, value) ->
            builder.addFormDataPart(key, value)
        }
        val requestBody = builder.build()

        // The multipart body is built once before the call, so a retried call is handed the same
        // body object.
        return request.request(
            onPreLoading,
            onDismissLoading,
            { upload(requestBody) },
            failedCallback?.let { callback -> { e: Throwable -> callback("-1", e.message.orEmpty()) } },
            successCallback
        )
    }
}
