package com.yb.common.bean

import java.io.Serializable

/**
 * App 后端的响应外壳：code 为 [SUCCESS_CODE] 时 data 有效，否则 message 说明原因
 */
open class AppHttpResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val systemTimeStamp: Long = 0L,
    val data: T? = null
) : Serializable {

    /**
     * Only 200 counts. The default code is 0, so a body without a code is a failure.
     */
    fun isSuccess() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
