/*
 * Paged query over a logout time range, defaulting to page 1 of 100.
 */
package com.talvatia.pay.saas.params;

public class ReadingPrintRecordQueryParams {

    public String logoutTimeStart;
    public String logoutTimeEnd;
    public int pageNum = 1;
    public int pageSize = 100;

}
