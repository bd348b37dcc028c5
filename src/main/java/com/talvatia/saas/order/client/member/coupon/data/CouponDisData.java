package com.talvatia.saas.order.client.member.coupon.data;

import lombok.Data;

/**
 * Member coupon discount of an order: the total in fen.
 */
@Data
public class CouponDisData {

    // 券优惠总金额
    private long couponTotalDisAmt;
}
