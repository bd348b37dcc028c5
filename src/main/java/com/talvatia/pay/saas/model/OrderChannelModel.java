package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Shift statistics of one order channel (EATIN, TAKEOUT, EATIN_CASHIER...). Amounts in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderChannelModel extends BaseModel {
    private String channelType;
    private String channelName;
    private long totalCount;
    private long totalOrderDisAmt;
    private long totalReceivedAmt;
    private long avgOrderAmt;
    private long totalDiscountAmt;
}
