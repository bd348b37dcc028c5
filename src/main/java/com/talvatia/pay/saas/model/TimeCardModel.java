package com.talvatia.pay.saas.model;

/**
 * Shift total of one times card (sold or consumed). tradeAmt in fen.
 */
public class TimeCardModel extends BaseModel {
    public String cardName;
    public long tradeCount;
    public long tradeAmt;
}
