/*
 * Holds the parameters for placing or updating an order: header fields, amounts, payment choice,
 * memos, the product lines and the whole-order discount list. Each product line is a nested
 * ProductParam. ProductParam uses Lombok @Data, so it gets equals, hashCode and toString as well
 * as accessors. The outer class only gets getters and setters.
 */
package com.talvatia.pay.offline.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * 下单/更新订单接口参数（createOrder、confirmOrder、updateOrderInfo...）。
 * For isMealOrder Lombok generates isMealOrder() and setMealOrder().
 */
@Getter
@Setter
public class OrderCreateReqData extends TableBaseReqData {
    private String orderType;
    /**
     * A primitive long, so it reads as 0 when the client leaves it out.
     */
    private long guestsCount;
    private String mealCode;
    private boolean isMealOrder = false;
    /**
     * 订单锁定、打印结算单："0"/"1"
     */
    private String isOrderLocked;
    private String isPrintSettleList;
    /**
     * 订单优惠金额(分)
     */
    private long orderDisAmt;
    /**
     * 商家优惠金额(分)
     */
    private long cashierDisAmt;
    /**
     * 整单折扣，100 为不打折
     */
    private double cashierDiscount;
    /**
     * Like the other amounts, these are primitive longs that default to 0 when absent.
     */
    private long payAmtExtra;
    private long cashReceivedAmt;
    private String payType;
    private String payTypeExtra;
    /**
     * Only the two memos and the two lists start non-null; the other string fields stay null
     * unless the client sets them.
     */
    private String userMemo = "";
    private String accountMemo = "";
    /**
     * 商品列表
     */
    private List<ProductParam> detailList = new ArrayList<>();
    /**
     * 整单优惠列表
     */
    private List<OrderDiscountReqData> cashierDisList = new ArrayList<>();

    /**
     * 订单商品参数
     */
    @Data
    public static class ProductParam implements Serializable {
        private long goodsId;
        private String goodsName;
        private String goodsUnit;
        private String stockZhUnit;
        private String thirdDetailNo;
        private long goodsPrice;
        private long cashierDisPrice;
        private double goodsCashierDiscount;
        /**
         * Declared as a double so that fractional quantities can be carried.
         */
        private double goodsNumber;
        private String isWeighGoods;
        private String printSerialNo;
        private long prePackageedAmt;
        private String dishUserMemo;
        private String dishCashierMemo;
        private String dishState;
        private String promotionId;
        private String goodsPromotionWay;
        private String calcModel;
    }
}
