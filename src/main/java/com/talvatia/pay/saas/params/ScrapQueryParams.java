package com.talvatia.pay.saas.params;

/**
 * @desc 查询待复核报损报溢单
 **/
public class ScrapQueryParams {

	public String queryParam;//按金额搜索
	public String beginTimeStr;//开始日期
	public String endTimeStr;//结束日期
    /**
     * Paging starts at page 1 with 10 records per page.
     */
    public int pageNum = 1;
    public int pageSize = 10;

}
