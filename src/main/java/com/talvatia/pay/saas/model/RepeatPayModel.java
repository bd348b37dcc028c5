package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A repeated payment of an order found in the shift (shown in the repeat-pay list). payAmt in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RepeatPayModel extends BaseModel {
    private long orderNo;
    private String mchntOrderNo;
    private String payType;
    private String payTm;
    private long payAmt;
}
