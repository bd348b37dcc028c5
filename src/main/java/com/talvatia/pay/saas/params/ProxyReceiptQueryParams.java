/*
 * Paged receipt query filtered by receiptType and start and end time strings, defaulting to page 1
 * of 20.
 */
package com.talvatia.pay.saas.params;

public class ProxyReceiptQueryParams extends PageParams {

    /**
     * 代收单状态
     */
    public String receiptType;
    public String startTime;
    public String endTime;

    public ProxyReceiptQueryParams() {
        pageIndex = 1;
        pageSize = 20;
    }

}
