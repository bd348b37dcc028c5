/*
 * Plain request holder for a coupon operation, carrying member identifiers, coupon identifiers,
 * and the coupon count and amount, with no logic.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.params.BaseParams;

public class HandleCouponParams extends BaseParams {
    public String offlineCardNo;
    public String couponId;
    public String couponName;
    public String phone;
    public String openId;
    public int couponNum;
    public long couponAmt;
    public String userName;
    public long mchntCouponId;
}
