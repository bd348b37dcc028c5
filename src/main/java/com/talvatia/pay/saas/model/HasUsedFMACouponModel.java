/*
 * One coupon record; isHasUse is true only when useState is exactly "01", and a null state gives
 * false.
 */
package com.talvatia.pay.saas.model;

public class HasUsedFMACouponModel {
    public String couponName;
    public String orderNo;
    public String useState;// 01 已使用
    public long couponFee;
    public String couponId;
    public String mchntCd;

    public boolean isHasUse() {
        return "01".equals(useState);
    }
}
