/*
 * Carries the response to the query for the merchant's current serial numbers as four min/max
 * pairs of strings: normal, void, refund and return tickets. Plain getters and setters expose each
 * field with no parsing or checking, so values stay exactly as received and remain null when the
 * response omits them. Being strings, they are compared as text unless the caller parses them.
 */
package com.talvatia.pay.saas.model;

/**
 * 获取商户当前流水号信息接口响应
 **/
public class OrderTicketInfoRsp {
    // 当日最小流水号
    private String minSerNo;
    // 当日最大流水号
    private String maxSerNo;
    // 当日最小作废流水号
    private String minVoidSerNo;
    // 当日最大作废流水号
    private String maxVoidSerNo;
    // 当日最小退款流水号
    private String minRefundSerNo;
    // 当日最大退款流水号
    private String maxRefundSerNo;

    /**
     * Lowest return serial number of the day, paired with maxReturnSerNo.
     */
    private String minReturnSerNo;

    /**
     * Highest return serial number of the day.
     */
    private String maxReturnSerNo;

    public String getMinSerNo() {
        return minSerNo;
    }

    public void setMinSerNo(String minSerNo) {
        this.minSerNo = minSerNo;
    }

    public String getMaxSerNo() {
        return maxSerNo;
    }

    public void setMaxSerNo(String maxSerNo) {
        this.maxSerNo = maxSerNo;
    }

    public String getMinVoidSerNo() {
        return minVoidSerNo;
    }

    public void setMinVoidSerNo(String minVoidSerNo) {
        this.minVoidSerNo = minVoidSerNo;
    }

    public String getMaxVoidSerNo() {
        return maxVoidSerNo;
    }

    public void setMaxVoidSerNo(String maxVoidSerNo) {
        this.maxVoidSerNo = maxVoidSerNo;
    }

    public String getMinRefundSerNo() {
        return minRefundSerNo;
    }

    public void setMinRefundSerNo(String minRefundSerNo) {
        this.minRefundSerNo = minRefundSerNo;
    }

    public String getMaxRefundSerNo() {
        return maxRefundSerNo;
    }

    public void setMaxRefundSerNo(String maxRefundSerNo) {
        this.maxRefundSerNo = maxRefundSerNo;
    }

    public String getMinReturnSerNo() {
        return minReturnSerNo;
    }

    public void setMinReturnSerNo(String minReturnSerNo) {
        this.minReturnSerNo = minReturnSerNo;
    }

    public String getMaxReturnSerNo() {
        return maxReturnSerNo;
    }

    public void setMaxReturnSerNo(String maxReturnSerNo) {
        this.maxReturnSerNo = maxReturnSerNo;
    }
}
