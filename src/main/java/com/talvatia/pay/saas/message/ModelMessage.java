/*
 * Generic message holding a typed model; the tag comes from the caller or stays 0.
 */
package com.talvatia.pay.saas.message;

public class ModelMessage<T> extends BaseMessage {

    public T model;

    public ModelMessage(int what, T model) {
        super(what);
        this.model = model;
    }

    public ModelMessage(T model) {
        super();
        this.model = model;
    }
}
