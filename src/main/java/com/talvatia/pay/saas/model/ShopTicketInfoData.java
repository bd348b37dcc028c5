/*
 * Lombok data holder for ticket identifiers and serial numbers; unlike its siblings it does not
 * extend BaseModel.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class ShopTicketInfoData {

    private String ticketTerm;
    private String min;
    private long ver;
    private String serNo;
    private String voidSerNo;
    private String refundSerNo;
    private String returnSerNo;
    private String ticketNo;

}
