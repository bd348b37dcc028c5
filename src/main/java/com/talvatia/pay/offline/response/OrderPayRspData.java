/*
 * Holds a single pay state string, which stays empty until it is set.
 */
package com.talvatia.pay.offline.response;

public class OrderPayRspData {

    private String payState = "";

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
