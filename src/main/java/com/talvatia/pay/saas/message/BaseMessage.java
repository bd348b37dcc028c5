/*
 * Common base for app messages: an int what tag, usually a MessageType constant, plus an untyped
 * obj payload.
 */
package com.talvatia.pay.saas.message;

public class BaseMessage {

    public int what;
    public Object obj;

    /**
     * Leaves what at 0, the same value as MessageType.LOGOUT, unless a subclass sets it.
     */
    public BaseMessage() {

    }

    public BaseMessage(int what) {
        this.what = what;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " ";
    }
}
