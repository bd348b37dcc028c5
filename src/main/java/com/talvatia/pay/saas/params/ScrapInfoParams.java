/*
 * Loads details for one pending-review sheet by checkId as one large page.
 */
package com.talvatia.pay.saas.params;

/**
 * @desc 加载待复核详情
 **/
public class ScrapInfoParams {

	public long checkId;//待复核单ID
    public int pageNum = 1;
    public int pageSize = 999;
}
