/*
 * Ties a pickup code to an order. orderPayMealCode is a public field that starts false, while the
 * other fields use Lombok accessors.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单取餐码记录。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderMealCodeModel extends BaseModel {
    private long orderNo;
    private String thirdOrderNo;
    private String mealCode;
    /**
     * 是否是下单扫码取餐 true->是
     */
    public boolean orderPayMealCode = false;
}
