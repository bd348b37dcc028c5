package com.talvatia.pay.saas.params;

/**
 * Paging part of a query: page numbers start at 1. Subclasses and callers may change both values
 * before sending.
 */
public class PageParams extends BaseParams {

    // 页码，从1开始
    public int pageIndex = 1;

    // 每页条数
    public int pageSize = 20;
}
