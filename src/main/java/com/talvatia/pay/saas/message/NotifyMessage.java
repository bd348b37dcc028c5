/*
 * Message tagged TOP_NOTIFY_MESSAGE carrying a text; the no-argument constructor leaves message
 * null.
 */
package com.talvatia.pay.saas.message;

public class NotifyMessage extends BaseMessage {

    public String message;

    public NotifyMessage() {
        super(MessageType.TOP_NOTIFY_MESSAGE);
    }
   public NotifyMessage(String message) {
        super(MessageType.TOP_NOTIFY_MESSAGE);
        this.message = message;
    }
}
