/*
 * Holds one fee record as plain mutable fields with getters and setters, and reports payment
 * success from the mchntPayState code alone. Every field starts as an empty string or zero, so
 * reads never see null unless a setter stores it.
 */
package com.talvatia.pay.saas.model;

public class ShopFeeModel extends BaseModel {

    /**
     * Empty-string defaults keep the getters from returning null on a freshly built record.
     */
    private String agentInsCd="";
    private String chargeMonth="";
    /**
     * Amounts are held as whole long values; mchntChargeAmt and totalAmt are stored independently
     * and never checked against each other here.
     */
    private long mchntChargeAmt=0;
    private String mchntChargeDesc="";
    private String orderNo="";
    private String recUpdUsr="";
    private long totalAmt=0;
    private String mchntPayState="";

    public String getAgentInsCd() {
        return agentInsCd;
    }

    public void setAgentInsCd(String agentInsCd) {
        this.agentInsCd = agentInsCd;
    }

    public String getChargeMonth() {
        return chargeMonth;
    }

    public void setChargeMonth(String chargeMonth) {
        this.chargeMonth = chargeMonth;
    }

    public long getMchntChargeAmt() {
        return mchntChargeAmt;
    }

    public void setMchntChargeAmt(long mchntChargeAmt) {
        this.mchntChargeAmt = mchntChargeAmt;
    }

    public String getMchntChargeDesc() {
        return mchntChargeDesc;
    }

    public void setMchntChargeDesc(String mchntChargeDesc) {
        this.mchntChargeDesc = mchntChargeDesc;
    }

    public String getMchntPayState() {
        return mchntPayState;
    }

    public void setMchntPayState(String mchntPayState) {
        this.mchntPayState = mchntPayState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRecUpdUsr() {
        return recUpdUsr;
    }

    public void setRecUpdUsr(String recUpdUsr) {
        this.recUpdUsr = recUpdUsr;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getAgentPayState() {
        return agentPayState;
    }

    public void setAgentPayState(String agentPayState) {
        this.agentPayState = agentPayState;
    }

    /**
     * Declared after its accessors, which Java allows; it too starts as an empty string.
     */
    private String agentPayState="";

    //商户缴费状态 "01" 为缴费成功
    public boolean isPaySuccess(){
        // Putting the constant first makes a null mchntPayState give false instead of throwing;
        // agentPayState is not consulted, so only the exact value "01" in mchntPayState returns
        // true.
        return "01".equals(mchntPayState);
    }
}
