/*
 * Mutable request body: callers add fields through the map that getData returns, which is created
 * once and never replaced, and attach paging with setPageQueryReq. pageQuery stays null until that
 * call.
 */
package com.yb.common.http.interceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON request body: {"data": {...}, "pageQuery": {"page": n, "pageSize": n}}.
 */
public class RequestParam {
    private final Map<String, Object> data = new HashMap<>();
    private PageQueryReq pageQuery;

    public Map<String, Object> getData() {
        return data;
    }

    public PageQueryReq getPageQueryReq() {
        return pageQuery;
    }

    public void setPageQueryReq(PageQueryReq pageQuery) {
        this.pageQuery = pageQuery;
    }
}
