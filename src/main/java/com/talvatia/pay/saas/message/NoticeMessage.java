package com.talvatia.pay.saas.message;

import lombok.Getter;
import lombok.Setter;

/**
 * Urgent notice shown as an alert on the main screen (MessageType.MSG_NOTICE). noticeId is the
 * message-centre row the notice belongs to; 999999999 marks a notice raised by the till itself.
 */
@Getter
@Setter
public class NoticeMessage extends BaseMessage {

    private long noticeId;
    private String noticeMsg;

    public NoticeMessage() {
        super(MessageType.MSG_NOTICE);
    }
}
