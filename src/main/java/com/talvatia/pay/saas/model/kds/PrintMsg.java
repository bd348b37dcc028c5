/*
 * A printUpdate notice that needs no reply from KDS. It carries an order number, a print status
 * and a print number, all fixed at construction.
 */
package com.talvatia.pay.saas.model.kds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印记录状态变化通知。
 */
public class PrintMsg extends BaseMsg {
    public static final String MSG_TYPE = "printUpdate";

    private final String orderNo;
    private final int status;
    private final String printNo;

    public PrintMsg(String orderNo, int status, String printNo) {
        super(MSG_TYPE, TYPE_NOTIFY);
        this.orderNo = orderNo;
        this.status = status;
        this.printNo = printNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getPrintNo() {
        return printNo;
    }

    @Override
    protected void putData(JSONObject json) throws JSONException {
        // Null numbers are sent as empty strings so both keys are always present. The status int
        // is written as given.
        json.put("orderNo", orderNo == null ? "" : orderNo);
        json.put("status", status);
        json.put("printNo", printNo == null ? "" : printNo);
    }

    @Override
    public String toString() {
        return "PrintMsg{msgId=" + getMsgId() + ", orderNo=" + orderNo + ", status=" + status + ", printNo=" + printNo + "}";
    }
}
