/*
 * Holds one saved order discount row, a whole-order discount or a group-buy coupon. Lombok
 * generates accessors and an equals/hashCode that ignore the BaseModel fields.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线主机保存的订单优惠（整单优惠、团购券）。字段与 OrderDiscountReqData / DiscountParams 相同。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealOrderDiscountModel extends BaseModel {
    /**
     * 数据库行号，还原备份时清零
     */
    private long tableId;
    private String thirdOrderNo;
    private long cashierDiscountId;
    private String cashierCouponId;
    private String cashierDiscountName;
    private long cashierDiscountAmt;
    /**
     * Defaults to one, so a row built without a count still counts as a single use.
     */
    private long cashierDiscountNum = 1;
    /**
     * 优惠方式：0：满减 1：立减 2：兑换
     */
    private int cashierDiscountType;
    /**
     * 是否商品部分优惠 0不是 1是
     */
    private String isPartGoodsDiscount = "0";
    private long faceValue;
    private long actualReceipts;
}
