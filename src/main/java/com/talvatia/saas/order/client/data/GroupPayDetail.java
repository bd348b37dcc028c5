package com.talvatia.saas.order.client.data;

import lombok.Data;

/**
 * One group-buy or coupon line used as payment on the order. Amounts are in fen. dishGroupType
 * "0" is a normal discount, "2" a goods coupon.
 */
@Data
public class GroupPayDetail {

    // 券核销记录号
    private long couponNo;
    // 优惠ID
    private long disId;
    // 优惠名称
    private String cashierDiscountName;
    // 抵扣金额
    private long cashierDiscountAmt;
    // 张数
    private long cashierDiscountNum;
    // 面值
    private long faceValue;
    // 实收
    private long actualReceipts;
    // 券码
    private String cashierCouponId;
    // 团购渠道
    private String groupPayChannel;
    // 美团券ID
    private long metuanCouponId;
    // 券关联商品ID
    private long goodsId;
    // 菜品类型 0：普通菜品 2：优惠券
    private String dishGroupType;
    // 券优惠ID
    private long couponDiscountId;
}
