/*
 * Mutable holder for a page number and page size. Both stay 0 until set, and the setters accept
 * any int.
 */
package com.yb.common.http.interceptor;

/**
 * Paging part of a RequestParam body.
 */
public class PageQueryReq {
    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
