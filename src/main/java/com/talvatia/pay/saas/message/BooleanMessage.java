/*
 * Message that carries a caller-chosen what tag and a success flag.
 */
package com.talvatia.pay.saas.message;

public class BooleanMessage extends BaseMessage {

    public boolean success;

    public BooleanMessage(int what, boolean success) {
        super(what);
        this.success = success;
    }
}
