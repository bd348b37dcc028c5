/*
 * Message from the center host to a secondary till carrying a ticket's print state; msgType always
 * starts as MSG_TYPE, and Lombok generates the accessors and the constructors of the nested bean.
 */
package com.talvatia.pay.device.socket.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 主收银机回复副收银机的小票打印状态（socket 消息）。
 */
@Data
public class STTicketStateBean {
    public static final String MSG_TYPE = "ticketState";

    private String msgType = MSG_TYPE;
    private TicketStateBean data;

    public STTicketStateBean(TicketStateBean data) {
        this.data = data;
    }

    /**
     * fromId 为副收银机上的小票编号，state 为打印状态
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TicketStateBean {
        private long fromId;
        private int state;
    }
}
