package com.talvatia.pay.saas.jarmodel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Philippine ticket numbers of an order: the machine (MIN), the sales invoice number (serNo,
 * SI), the transaction number (ticketNo), the number of the return receipt (returnSerNo) and the
 * ticket version (ver).
 */
@Data
@NoArgsConstructor
public class OrderTicketModel implements Serializable {
    private String min;
    private String serNo;
    private String ticketNo;
    private String returnSerNo;
    private long ver;

    /**
     * Reads the keys written by toJSONObject; a null object gives an empty model. Missing keys stay
     * null (text) or 0 (ver).
     */
    public OrderTicketModel(JSONObject json) {
        if (json == null) {
            return;
        }
        min = optString(json, "min");
        serNo = optString(json, "serNo");
        ticketNo = optString(json, "ticketNo");
        returnSerNo = optString(json, "returnSerNo");
        ver = json.optLong("ver", 0L);
    }

    /**
     * The model as JSON; null text fields are left out.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("min", min);
            json.put("serNo", serNo);
            json.put("ticketNo", ticketNo);
            json.put("returnSerNo", returnSerNo);
            json.put("ver", ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static String optString(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
