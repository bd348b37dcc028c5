package com.talvatia.pay.saas.model.refund;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * A line of a refund, wrapping the model it refunds. getType tells subclasses apart (1: order
 * product).
 */
public abstract class RefundBaseModel<T> extends BaseModel {

    protected T model;

    public RefundBaseModel(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }

    public abstract int getType();
}
