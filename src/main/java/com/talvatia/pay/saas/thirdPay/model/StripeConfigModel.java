/*
 * Holds a Stripe terminal setup read from JSON: configuration and location ids, token, currency,
 * fee rates, pay method groups, and a map from reported method names to the app's pay types. Run
 * parseWithJSON before getSuccessPayType returns anything, because the map starts empty. A repeat
 * parse replaces the lists and the map instead of appending to them.
 */
package com.talvatia.pay.saas.thirdPay.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StripeConfigModel extends BaseModel {
    public String configKey = "";
    public String configId = "";
    public String locationId = "";
    public String token = "";
    public String currency = "";
    public String channelType = "";
    public String accountId = "";
    public List<PosFeeRate> posFeeRates = new ArrayList<>(10);
    public List<PayMethodGroup> payMethodGroups = new ArrayList<>(5);
    /**
     * Keys are stored uppercased so that lookups ignore case.
     */
    public Map<String, String> payMethodMap = new HashMap<>();

    public String payId;

    /**
     * Uppercases the name to match the stored keys. Returns null for an empty name, an empty map
     * or an absent key.
     */
    public String getSuccessPayType(String payType) {
        if (TextUtils.isEmpty(payType) || payMethodMap.isEmpty()) {
            return null;
        }
        payType = payType.toUpperCase();
        return payMethodMap.get(payType);
    }

    public void parseWithJSON(JSONObject object) {
        // A null object leaves everything as it was. For any other object, absent string keys
        // reset to "".
        if (object == null) {
            return;
        }
        this.configKey = object.optString("configKey", "");
        this.configId = object.optString("configId", "");
        this.locationId = object.optString("locationId", "");
        this.token = object.optString("token", "");
        this.currency = object.optString("currency", "");
        this.channelType = object.optString("channelType", "");
        this.accountId = object.optString("accountId", "");

        JSONArray posRatesArr = object.optJSONArray("posFeeRates");
        this.posFeeRates.clear();
        if (posRatesArr != null) {
            for (int i = 0; i < posRatesArr.length(); i++) {
                // Entries that are not JSON objects, or that PosFeeRate.parseWithJSON turns into
                // null, are skipped.
                PosFeeRate posFeeRate = PosFeeRate.parseWithJSON(posRatesArr.optJSONObject(i));
                if (posFeeRate != null) {
                    this.posFeeRates.add(posFeeRate);
                }
            }
        }

        JSONArray methodGroupArr = object.optJSONArray("payMethodGroups");
        this.payMethodGroups.clear();
        if (methodGroupArr != null) {
            for (int i = 0; i < methodGroupArr.length(); i++) {
                // Entries that are not JSON objects give a null group and are skipped.
                PayMethodGroup group = PayMethodGroup.parseWithJSON(methodGroupArr.optJSONObject(i));
                if (group != null) {
                    this.payMethodGroups.add(group);
                }
            }
        }
        payMethodMap.clear();
        JSONObject payMethodsObj = object.optJSONObject("payMethodMap");
        if (payMethodsObj != null) {
            Iterator<String> keys = payMethodsObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys that differ only in case collapse into one entry, and the one iterated last
                // wins.
                payMethodMap.put(key.toUpperCase(), payMethodsObj.optString(key, ""));
            }
        }
    }
}
