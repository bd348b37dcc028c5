package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A member coupon (held, given with a recharge rule or a level, or in a gift package). couponNum
 * is how many; couponFee the amount it took off when used (fen).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CouponModel extends BaseModel {
    private String couponId;
    private long mchntCouponId;
    private String couponName;
    private int couponNum;
    private long couponFee;
}
