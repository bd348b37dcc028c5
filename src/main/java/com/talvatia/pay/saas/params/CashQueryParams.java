/*
 * Paged cash query by time range and status code.
 */
package com.talvatia.pay.saas.params;

public class CashQueryParams extends PageParams {
    /*----------分页查询时用到的参数----------*/
    public String startTimeStr;
    public String endTimeStr;


    // 00:待出款 02:已出款 04出款审核未通过
    public String status;

    /**
     * Sets the inherited paging fields to index 1 and size 10.
     */
    public CashQueryParams(){
        pageIndex = 1;
        pageSize = 10;
    }
}
