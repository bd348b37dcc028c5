package com.talvatia.pay.saas.model;

/**
 * Shift total of one extra pay type. totalAmt in fen.
 */
public class OtherPayModel extends BaseModel {
    public String payName;
    public long totalCount;
    public long totalAmt;
}
