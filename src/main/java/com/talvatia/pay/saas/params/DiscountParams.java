/*
 * Holds one whole-order discount entry as a plain mutable bean: an id and name, an amount and item
 * count, a type code, coupon and group-pay identifiers, and face value and received amounts. The
 * two constructors differ only in whether the amount and count are given. Every other field keeps
 * its initializer value or Java default until a setter changes it.
 */
package com.talvatia.pay.saas.params;

/**
 * 总优惠信息
 */
public class DiscountParams {

    /**
     * Field initializers run before this body even though the fields are declared below it, so an
     * entry built here has amount 0, count 1, type 0, isPartGoodsDiscount "0" and a null
     * customDiscountType.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
    }

    /**
     * Overwrites the default count of 1 with the given value, so passing 0 gives a count of 0; for
     * example, arguments (5, name, 300, 2) yield id 5, amount 300 and count 2.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName, long cashierDiscountAmt, long cashierDiscountNum) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
        this.cashierDiscountAmt = cashierDiscountAmt;
        this.cashierDiscountNum = cashierDiscountNum;
    }

    /**
     * 总优惠id
     */

    private long cashierDiscountId;

    /**
     * 总优惠名称
     */

    private String cashierDiscountName;

    /**
     * 总优惠数值
     */

    private long cashierDiscountAmt;


    /**
     * 被总优惠的商品数量
     */

    private long cashierDiscountNum = 1;

    /**
     * 总优惠类型
     */
    private int cashierDiscountType = 0;

    /**
     * 用户自定义优惠类型 : 非商家后台提供优惠
     */
    private String customDiscountType = null;

    /**
     * Stored as a string flag rather than a boolean and defaults to "0"; its getter and setter
     * pass the string through unchanged.
     */
    private String isPartGoodsDiscount = "0";
    /**
     * 面额
     */
    private long faceValue = 0;
    /**
     * 实收
     */
    private long actualReceipts = 0;

    /**
     * 扫描的外部优惠券code,对应内部生成的id
     */
    private String cashierCouponId;
    /**
     * groupPayType and groupPayChannel have no initializer, so they stay null until their setters
     * fill them.
     */
    private String groupPayType;
    private String groupPayChannel;
    /**
     * 美团券id
     */
    private long metuanCouponId;
    /**
     * goodsId, metuanCouponId and couponDiscountId default to 0, and dishGroupType defaults to
     * null, when they are not set.
     */
    private long goodsId;
    private String dishGroupType;
    private long couponDiscountId;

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

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public String getGroupPayChannel() {
        return groupPayChannel;
    }

    public void setGroupPayChannel(String groupPayChannel) {
        this.groupPayChannel = groupPayChannel;
    }

    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDishGroupType() {
        return dishGroupType;
    }

    public void setDishGroupType(String dishGroupType) {
        this.dishGroupType = dishGroupType;
    }

    public long getCouponDiscountId() {
        return couponDiscountId;
    }

    public void setCouponDiscountId(long couponDiscountId) {
        this.couponDiscountId = couponDiscountId;
    }

    public String getCustomDiscountType() {
        return customDiscountType;
    }

    /**
     * Accepts null, which is also the initial value, so readers cannot tell an explicit null from
     * a field that was never set.
     */
    public void setCustomDiscountType(String customDiscountType) {
        this.customDiscountType = customDiscountType;
    }
}
