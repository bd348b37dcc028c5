package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A payment related to an abnormal order: merchant order no., amount (fen) and pay type.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ErrorRelateOrderModel extends BaseModel {
    private String mchntOrderNo;
    private long tradeAmt;
    private String realPayType;
}
