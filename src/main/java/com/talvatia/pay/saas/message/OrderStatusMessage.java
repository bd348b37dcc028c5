/*
 * ModelMessage for an OrderModel. The parent constructor leaves the tag at 0, and this constructor
 * then overwrites it with NEW_ORDER.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.jarmodel.OrderModel;

public class OrderStatusMessage extends ModelMessage<OrderModel> {

    public OrderStatusMessage(OrderModel model) {
        super(model);
        this.what = MessageType.NEW_ORDER;
    }
}
