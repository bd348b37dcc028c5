/*
 * Requests cancelling an order and releasing its table. It adds a cancellation reason and a flag
 * that turns off printing for the cancellation.
 */
package com.talvatia.pay.offline.request;

/**
 * 解开桌台，撤单
 */
public class HeavyOrderCancelReqData extends TableBaseReqData{

    private String cancelReason = "";
    /**
     * 是否不打印撤单
     */
    private boolean isNotPrintOrder = false;


    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Defaults to false. The accessor names make the bean property notPrintOrder, not
     * isNotPrintOrder.
     */
    public boolean isNotPrintOrder() {
        return isNotPrintOrder;
    }

    public void setNotPrintOrder(boolean notPrintOrder) {
        isNotPrintOrder = notPrintOrder;
    }
}
