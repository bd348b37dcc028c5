/*
 * Request payload that pushes an order: order number, action type, a raw JSON string and three
 * print switches, with accessors, equals and hashCode generated by Lombok's @Data.
 */
package com.talvatia.pay.offline.request;

import lombok.Data;

@Data
public class PushOrderInfoReqData extends BaseReqData{

    private String actionType ;

    private String json ;

    private long orderNo ;

    private boolean printTicket ;

    private boolean printLabel ;

    private boolean printBack ;

    /**
     * Lists only this class's fields; the ones inherited from BaseReqData are left out.
     */
    @Override
    public String toString() {
        return "PushOrderInfoReqData{" +
                "actionType='" + actionType + '\'' +
                ", json='" + json + '\'' +
                ", orderNo=" + orderNo +
                ", printTicket=" + printTicket +
                ", printLabel=" + printLabel +
                ", printBack=" + printBack +
                '}';
    }
}
