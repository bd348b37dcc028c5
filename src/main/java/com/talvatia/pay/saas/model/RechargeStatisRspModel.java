package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Shift recharge total of one pay type. totalAmt in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RechargeStatisRspModel extends BaseModel {
    private String payName;
    private long totalCount;
    private long totalAmt;
}
