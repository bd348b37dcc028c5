/*
 * Message with the fixed tag GOODS_COUPON_CONSUME_SUCCESS that carries an OrderModel.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.jarmodel.OrderModel;

public class GoodsCouponConsumeMessage extends BaseMessage {

    public OrderModel orderModel;

    public GoodsCouponConsumeMessage(OrderModel orderModel) {
        super(MessageType.GOODS_COUPON_CONSUME_SUCCESS);
        this.orderModel = orderModel;
    }
}
