package com.talvatia.pay.saas.jarmodel.member;

import java.io.Serializable;

import lombok.Data;

/**
 * A coupon the member holds: its value (couponFee, fen), how many the member has (totalSum) and
 * when it expires.
 */
@Data
public class MemberCouponInfo implements Serializable {
    private long mchntCouponId;
    private String verityCouponId;
    private String couponName;
    private long couponFee;
    private int totalSum;
    private String expTimeStr;
}
