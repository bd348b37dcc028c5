/*
 * Message with no payload whose tag is MessageType.LOGOUT, value 0.
 */
package com.talvatia.pay.saas.message;

public class LogoutMessage extends BaseMessage {

    public LogoutMessage() {
        what = MessageType.LOGOUT;
    }
}
