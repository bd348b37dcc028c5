/*
 * Carries one next-day refund record: the merchant and shop, the original payment, the refund and
 * its time, and the order's source and type. It is a plain holder whose fields each have a
 * matching setter and getter with no conversion or checks, so values come out exactly as they were
 * set. Unset strings read back as null and unset numbers as 0.
 */
package com.talvatia.pay.saas.model;

public class NextDayRefundModel extends BaseModel {

    private String mchntCd;

    /**
     * Numeric, while mchntOrderNo and refundOrderNo are strings, so comparing them needs a
     * conversion.
     */
    private long orderNo;

    /**
     * An int, like refundAmt, while orderNo and shopId are longs, so amounts beyond
     * Integer.MAX_VALUE cannot be held here.
     */
    private int payAmt;

    private String mchntOrderNo;

    private long shopId;

    private String shopName;

    private String memberName;

    /**
     * payState and payType are free strings; this class enforces no set of allowed values.
     */
    private String payState;

    private String payType;

    /**
     * payTm, refundTm, crtTime and trdDate are kept as strings with no parsing or format check
     * here.
     */
    private String payTm;

    private String refundOrderNo;

    /**
     * Stored independently of payAmt; this class does not enforce any relation between the two.
     */
    private int refundAmt;

    private String refundTm;

    private String payName;

    private String crtTime;

    private String trdDate;

    /**
     * An int, unlike the long orderNo, so it cannot hold values above Integer.MAX_VALUE.
     */
    private int secondOrderNo;

    private String orderSource;  //订单来源

    private String orderType;  //订单类型

    private String sourcePaySsn;  //源流水号



    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setPayAmt(int payAmt) {
        this.payAmt = payAmt;
    }

    public int getPayAmt() {
        return payAmt;
    }

    public void setMchntOrderNo(String mchntOrderNo) {
        this.mchntOrderNo = mchntOrderNo;
    }

    public String getMchntOrderNo() {
        return mchntOrderNo;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setRefundOrderNo(String refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public void setRefundAmt(int refundAmt) {
        this.refundAmt = refundAmt;
    }

    public int getRefundAmt() {
        return refundAmt;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public String getRefundTm() {
        return refundTm;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayName() {
        return payName;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setTrdDate(String trdDate) {
        this.trdDate = trdDate;
    }

    public String getTrdDate() {
        return trdDate;
    }

    public void setSecondOrderNo(int secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }

    public int getSecondOrderNo() {
        return secondOrderNo;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setSourcePaySsn(String sourcePaySsn) {
        this.sourcePaySsn = sourcePaySsn;
    }

    public String getSourcePaySsn() {
        return sourcePaySsn;
    }
}
