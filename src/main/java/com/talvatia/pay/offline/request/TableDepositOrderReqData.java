/*
 * Table request for a deposit order, adding the deposit order number.
 */
package com.talvatia.pay.offline.request;

public class TableDepositOrderReqData extends TableBaseReqData {

    private String depositOrderNo ;

    /**
     * Hides the parent's private depositAmt; the overridden accessors below read and write only
     * this field.
     */
    private long depositAmt ;

    public String getDepositOrderNo() {
        return depositOrderNo;
    }

    public void setDepositOrderNo(String depositOrderNo) {
        this.depositOrderNo = depositOrderNo;
    }

    @Override
    public long getDepositAmt() {
        return depositAmt;
    }

    @Override
    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }
}
