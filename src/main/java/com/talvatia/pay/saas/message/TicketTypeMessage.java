/*
 * Message tagged PRESENTATION_TICKET_CONFIRM with a ticket type, an email string and an
 * OrderModel.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.jarmodel.OrderModel;

public class TicketTypeMessage extends BaseMessage {

    public int ticketType;
    public String email;
    public OrderModel orderModel;

    public TicketTypeMessage(int ticketType, String email, OrderModel orderModel) {
        what = MessageType.PRESENTATION_TICKET_CONFIRM;
        this.ticketType = ticketType;
        this.email = email;
        this.orderModel = orderModel;
    }

    @Override
    public String toString() {
        // Builds on BaseMessage's class name and trailing space, e.g. "TicketTypeMessage
        // ticketType=1 email=null" with two spaces; orderModel is left out.
        return super.toString() + " ticketType=" + ticketType + " email=" + email;
    }
}
