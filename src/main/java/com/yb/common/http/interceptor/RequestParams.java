package com.yb.common.http.interceptor;

import java.util.Map;

/**
 * 通过这些方法调用，将 RequestParam 的常用内容填充进去
 */


public abstract class RequestParams {
    /**
     * Same as putData: a null value is dropped and the same RequestParam is returned, so calls can
     * be chained.
     */
    public static final RequestParam putParam(RequestParam requestParam, String key, Object value) {
        return putData(requestParam, key, value);
    }

    /**
     * Same as applyPage: creates the PageQueryReq on first use and returns the same RequestParam.
     */
    public static final RequestParam setPage(RequestParam requestParam, int page) {
        return applyPage(requestParam, page);
    }

    /**
     * Same as applyPageSize: creates the PageQueryReq on first use and returns the same
     * RequestParam.
     */
    public static final RequestParam setPageSize(RequestParam requestParam, int size) {
        return applyPageSize(requestParam, size);
    }

    /**
     * 将想要绑定的参数，按照 key 和 value 的方式，填充进去
     */
    public static final RequestParam putData(RequestParam requestParam, String key, Object value) {
        //先获取出所有的 data
        Map<String, Object> data = requestParam.getData();

        // A null value never goes into the map. An existing entry under the same key stays as it
        // was, so null cannot clear a key.
        if (value != null) {
            //不支持添加 null 值
            data.put(key, value);
        }

        // This is the instance that was passed in, not a copy, so the map's changes are visible to
        // the caller.
        return requestParam;

    }

    /**
     * Sets the page number and creates the PageQueryReq if none is attached yet. Other fields of
     * an existing PageQueryReq are kept.
     */
    public static final RequestParam applyPage(RequestParam requestParam, int page) {
        //先取出 pageQuery
        PageQueryReq pageQuery = requestParam.getPageQueryReq();
        if (pageQuery == null) {
            // The lock is the RequestParams class, which applyPageSize shares. Only
            // creating and attaching the object runs inside it.
            synchronized (RequestParams.class) {
                pageQuery = new PageQueryReq();
                //将 pageQuery 绑定
                requestParam.setPageQueryReq(pageQuery);
            }
        }

        // Any int is stored as given. Zero and negative values are not checked here.
        pageQuery.setPage(page);

        return requestParam;

    }

    /**
     * Sets the page size and creates the PageQueryReq if none is attached yet, so page and size
     * can be set in either order.
     */
    public static final RequestParam applyPageSize(RequestParam requestParam, int size) {
        //先取出 pageQuery
        PageQueryReq pageQuery = requestParam.getPageQueryReq();
        if (pageQuery == null) {
            // This uses the same lock object as applyPage.
            synchronized (RequestParams.class) {
                pageQuery = new PageQueryReq();
                //将 pageQuery 绑定
                requestParam.setPageQueryReq(pageQuery);
            }
        }

        // Any int is stored as given, with no range check.
        pageQuery.setPageSize(size);

        return requestParam;

    }
}
