package com.talvatia.pay.saas.thirdPay.model;

import org.json.JSONObject;

/**
 * A terminal fee rate: the percent charged (rate) for one pay method (payMethod, e.g. a card
 * scheme).
 */
public class PosFeeRate {
    public String payMethod;
    public double rate;

    /**
     * Reads {"payMethod": ..., "rate": ...}; null for a null object.
     */
    public static PosFeeRate parseWithJSON(JSONObject object) {
        if (object == null) {
            return null;
        }
        PosFeeRate feeRate = new PosFeeRate();
        feeRate.payMethod = object.optString("payMethod", "");
        feeRate.rate = object.optDouble("rate", 0);
        return feeRate;
    }
}
