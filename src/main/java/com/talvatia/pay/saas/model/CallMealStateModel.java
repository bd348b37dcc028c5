package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Meal-call state of an order: how often its number was called and whether the meal was picked up.
 * orderModel is the order shown with it (not stored).
 */
@Getter
@Setter
public class CallMealStateModel extends BaseModel {
    private long id;
    private long orderNo;
    private int callCount;
    private boolean hasPickUp;
    private transient OrderModel orderModel;
}
