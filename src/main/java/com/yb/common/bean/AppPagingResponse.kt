/*
 * Paging response: the shared response envelope with a Page as its data, plus items() to read the
 * page's rows.
 */
package com.yb.common.bean

import java.io.Serializable

/**
 * 分页接口的响应外壳，data 为一页数据
 */
class AppPagingResponse<T> : AppHttpResponse<AppPagingResponse.Page<T>>() {

    /**
     * items() reads only list; a null data or a null list yields an empty list.
     */
    class Page<T>(
        val list: List<T>? = null,
        val page: Int = 0,
        val pageSize: Int = 0,
        val total: Int = 0
    ) : Serializable
}

/**
 * 本页的条目，无数据时为空列表
 */
fun <T> AppHttpResponse<AppPagingResponse.Page<T>>.items(): List<T> = data?.list ?: emptyList()
