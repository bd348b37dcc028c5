package com.talvatia.saas.order.client.member.coupon.data;

import lombok.Data;

/**
 * One member coupon kind and what the calculation used of it. hasSelected "1" means it is used on
 * the order; amounts are in fen.
 */
@Data
public class CouponDisDetailData {

    // 券名称
    private String couponName;
    // 券类型
    private String couponType;
    // 是否可叠加使用
    private String multiUse;
    // 是否已选中 1：选中
    private String hasSelected;
    // 持有张数
    private long totalSum;
    // 使用张数
    private long requireCouponSum;
    // 生效张数
    private long disSum;
    // 抵扣金额
    private long couponDisAmt;
    // 单张最多抵扣金额
    private long maxDisAmt;
    // 限制使用的原因码及说明
    private String limitUseCode;
    private String limitUseMsg;

    // 券ID
    private String couponId;
    // 单张面值（分）
    private long couponFee;
}
