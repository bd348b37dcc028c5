/*
 * Page query by time range, defaulting to page 1 of 10 rows.
 */
package com.talvatia.pay.saas.params;

public class CashInventoryQueryParams {
    // 页码
    public int pageNum = 1;
    // 每页条数
    public int pageSize = 10;

    public String startTimeStr;
    public String endTimeStr;
}
