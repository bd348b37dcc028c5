/*
 * Message that pairs a caller-chosen tag with an untyped result, kept in its own field rather than
 * the inherited obj.
 */
package com.talvatia.pay.saas.message;

public class DeskMessage extends BaseMessage {

    public Object result;

    public DeskMessage(int what, Object result) {
        super(what);
        this.result = result;
    }
}
