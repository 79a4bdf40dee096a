/*
 * Generic serializable envelope pairing a code, message and timestamp with typed data.
 */
package com.yb.adx.bean

import java.io.Serializable

data class HttpResponse<T>(
    val code: Int,
    val message: String,
    val systemTimeStamp: Long,
    val data: T
): Serializable
