/*
 * Query values for payment records to be refunded in the next shift. Holds a refund-type flag (0
 * or 1, per its comment), a query list string and a time range, all reached through plain getters
 * and setters.
 */
package com.talvatia.pay.saas.params;

public class ShiftNextPayRefundParams {

    //查询将要退款的支付单
    /**
     * 0:需要退款的单子
     * 1: 不需要退款(仅仅提示商户)
     */
    private int queryRefundType;
    /**
     * Held as a single string rather than a list; it is stored and returned unchanged.
     */
    private String queryDataList;//查询所有的 支付单
    private String startTimeStr;
    private String endTimeStr;

    public int getQueryRefundType() {
        return queryRefundType;
    }

    public void setQueryDataList(String queryDataList) {
        this.queryDataList = queryDataList;
    }

    public String getQueryDataList() {
        return queryDataList;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setQueryRefundType(int queryRefundType) {
        this.queryRefundType = queryRefundType;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }
}
