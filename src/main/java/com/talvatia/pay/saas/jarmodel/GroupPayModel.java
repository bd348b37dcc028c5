package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;

import lombok.Data;

/**
 * A group-buy (Meituan/Dianping etc.) coupon consumed on an order. Amounts are in fen.
 */
@Data
public class GroupPayModel implements Serializable {
    private long cashierDiscountId;
    private String cashierDiscountName;
    private long cashierDiscountAmt;
    private int cashierDiscountNum;
    private long faceValue;
    private long actualReceipts;
    private String cashierCouponId = "";
    /**
     * 团购优惠券券类型，也是支付方式编号
     */
    private String groupPayType;
    private String groupPayChannel;
    private long metuanCouponId;
    private long goodsId;
    /**
     * 菜品类型 0：普通菜品 2：优惠券
     */
    private String dishGroupType;
    private long couponDiscountId;
}
