/*
 * Holds one invoice record as plain fields, each with a getter and setter and no other logic: a
 * numeric id and amount as longs, and the order number, creation time and state as text. The
 * fields are package-private, so code in the same package can reach them without the accessors.
 */
package com.talvatia.pay.saas.model.vipModels;

import com.talvatia.pay.saas.model.BaseModel;

public class InvoiceDetailModel extends BaseModel {

    long invoiceId;// 发票id
    long invoiceAmt;// 开票金额
    String mchntOrderNo;// 商户订单号
    String createTime;// 创建时间
    String invoiceState;// 开票状态

    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public long getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public String getMchntOrderNo() {
        return mchntOrderNo;
    }

    public void setMchntOrderNo(String mchntOrderNo) {
        this.mchntOrderNo = mchntOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }
}
