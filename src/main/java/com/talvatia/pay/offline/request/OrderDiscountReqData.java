/*
 * Holds one cashier discount on an order as a mutable bean with hand-written accessors. All three
 * constructors give the same defaults: type 0, part-goods flag "0", face value and actual receipts
 * 0, and custom type and coupon id null. They differ in which of id, name, amount and count the
 * caller supplies, and the two shorter ones also fix the count at 1.
 */
package com.talvatia.pay.offline.request;

/**
 * @Description: 订单优惠
 */
public class OrderDiscountReqData {
    /**
     * Zero when built with the no-argument constructor.
     */
    private long cashierDiscountId;
    private String cashierCouponId;
    private String cashierDiscountName;
    private long cashierDiscountAmt;
    /**
     * The two shorter constructors set this to 1; the four-argument one takes it from the caller
     * as given.
     */
    private long cashierDiscountNum;
    private int cashierDiscountType;//优惠方式：0：满减 1：立减 2：兑换
    private String customDiscountType;//自定义优惠
    private String isPartGoodsDiscount;//是否商品部分优惠 0不是  1是
    private long faceValue;//优惠凭证面值
    private long actualReceipts;//用户实际支付

    /**
     * Name and coupon id stay null and the amount stays 0, because this constructor never assigns
     * them.
     */
    public OrderDiscountReqData() {
        cashierDiscountId = 0;
        cashierDiscountNum = 1;
        cashierDiscountType = 0;
        customDiscountType = null;
        // The flag is a string ("0" or "1"), not a boolean, so checks against it must compare
        // strings.
        isPartGoodsDiscount = "0";
        faceValue = 0;
        actualReceipts = 0;
    }

    /**
     * Only id and name come from the caller; the amount keeps the field default of 0 and the
     * coupon id stays null.
     */
    public OrderDiscountReqData(long cashierDiscountId, String cashierDiscountName) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
        cashierDiscountNum = 1;
        cashierDiscountType = 0;
        customDiscountType = null;
        isPartGoodsDiscount = "0";
        faceValue = 0;
        actualReceipts = 0;
    }

    /**
     * The count is taken from the caller with no check, so passing 0 leaves cashierDiscountNum at
     * 0 instead of the 1 the other constructors use; e.g. (5, "name", 300, 2) gives amount 300 and
     * count 2.
     */
    public OrderDiscountReqData(long cashierDiscountId, String cashierDiscountName, long cashierDiscountAmt,
            long cashierDiscountNum) {
        cashierDiscountType = 0;
        customDiscountType = null;
        isPartGoodsDiscount = "0";
        faceValue = 0;
        actualReceipts = 0;
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
        this.cashierDiscountAmt = cashierDiscountAmt;
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public long getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(long cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    /**
     * Any int is stored as given; the field comment lists 0, 1 and 2 as the known ways.
     */
    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    public String getCustomDiscountType() {
        return customDiscountType;
    }

    /**
     * Null is allowed here and is also what every constructor leaves in place.
     */
    public void setCustomDiscountType(String customDiscountType) {
        this.customDiscountType = customDiscountType;
    }
}
