/*
 * Plain bean holding the keys of one order (numeric orderNo, string thirdOrderNo and paySsn), an
 * order state string, an offline version and a flag asking for a data-sync check. The table and
 * kitchen-display requests in this package extend it to reuse these fields and their accessors.
 */
package com.talvatia.pay.offline.request;

public class QueryOrderInfoReqData extends BaseReqData{
    /**
     * Primitive, so an order number the caller never sets reads as 0 rather than null.
     */
    private long orderNo;

    //订单状态
    private String orderState;

    private String paySsn;

    private String thirdOrderNo;

    /**
     * Starts at 0 when no version is given; as a primitive long it can never be null.
     */
    private long offlineVersion = 0;

    //是否需要校验数据同步问题
    private boolean needCheckSync;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getOfflineVersion() {
        return offlineVersion;
    }

    public void setOfflineVersion(long offlineVersion) {
        this.offlineVersion = offlineVersion;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    public boolean isNeedCheckSync() {
        return needCheckSync;
    }

    public void setNeedCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }
}
