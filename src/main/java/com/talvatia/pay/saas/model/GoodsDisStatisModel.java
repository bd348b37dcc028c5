/*
 * Statistics for one discount method: its name and code, a payment channel, how many times it was
 * used, the discounted amount and the refunded discount amount.
 */
package com.talvatia.pay.saas.model;

public class GoodsDisStatisModel {

    /**
     * 优惠方式名称
     */
    private String cashierDiscountName;
    /**
     * 优惠方式编号
     */
    private String customDiscountType;
    /**
     * 支付方式
     */
    private String groupPayChannel;
    /**
     * 优惠次数
     */
    private long totalDisNum;
    /**
     * 优惠金额
     */
    private long totalDisAmt;
    /**
     * 退款优惠金额
     */
    private long refundTotalDisAmt;

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getTotalDisNum() {
        return totalDisNum;
    }

    public void setTotalDisNum(long totalDisNum) {
        this.totalDisNum = totalDisNum;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public void setTotalDisAmt(long totalDisAmt) {
        this.totalDisAmt = totalDisAmt;
    }

    /**
     * refundTotalDisAmt and customDiscountType have getters but no setters here, so through this
     * class they can only be read.
     */
    public long getRefundTotalDisAmt() {
        return refundTotalDisAmt;
    }

    public String getCustomDiscountType() {
        return customDiscountType;
    }

}
