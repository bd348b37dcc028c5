/*
 * Holds one Adyen payment setup read from JSON: key and account fields, fee rates, pay method
 * groups, and a map from a reported method name to the app's pay type. Call parseWithJSON before
 * getSuccessPayType or isTest, because the map starts empty and isDemo starts as "0". A repeat
 * parse overwrites the string fields and rebuilds the lists and the map rather than appending to
 * them.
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

/**
 * Adyen 支付配置模型。
 */
public class AdyenConfigModel extends BaseModel {
    public int keyVersion = 1;
    public String keyIdentifier;
    public String passphrase = "";
    public String channelType = "";
    public String isDemo = "0";
    public String accountId = "";
    public String terminalId;
    public String storeId = "";
    public String currency;
    public String mdrRate = "";
    public String extraDeductions = "";
    public List<PosFeeRate> posFeeRates = new ArrayList<>(10);
    public List<PayMethodGroup> payMethodGroups = new ArrayList<>(5);
    /**
     * parseWithJSON stores the keys uppercased so that lookups ignore case.
     */
    public Map<String, String> payMethodMap = new HashMap<>();

    public String payId;

    /**
     * Returns null for an empty name, an empty map or an unknown key. The name is uppercased to
     * match the stored keys, so with JSON {"visa":"CARD"} a call with "Visa" looks up "VISA" and
     * returns "CARD".
     */
    public String getSuccessPayType(String payType) {
        if (TextUtils.isEmpty(payType) || payMethodMap.isEmpty()) {
            return null;
        }
        payType = payType.toUpperCase();
        return payMethodMap.get(payType);
    }

    public void parseWithJSON(JSONObject object) {
        // A null object leaves every field, list and map as it was. For any other object, fields
        // whose keys are absent get the fallbacks given here.
        if (object == null) {
            return;
        }
        keyVersion = object.optInt("keyVersion", 1);
        keyIdentifier = object.optString("keyIdentifier", "");
        passphrase = object.optString("passphrase", "");
        terminalId = object.optString("terminalId", "");
        currency = object.optString("currency", "");
        isDemo = object.optString("isDemo", "0");
        accountId = object.optString("accountId", "");
        storeId = object.optString("storeId", "");
        channelType = object.optString("channelType", "");
        mdrRate = object.optString("mdrRate", "");
        extraDeductions = object.optString("extraDeductions", "");

        JSONArray posRatesArr = object.optJSONArray("posFeeRates");
        posFeeRates.clear();
        if (posRatesArr != null) {
            for (int i = 0; i < posRatesArr.length(); i++) {
                // optJSONObject gives null for entries that are not objects. Entries that
                // PosFeeRate.parseWithJSON turns into null are dropped, so the list can be shorter
                // than the array.
                PosFeeRate posFeeRate = PosFeeRate.parseWithJSON(posRatesArr.optJSONObject(i));
                if (posFeeRate != null) {
                    posFeeRates.add(posFeeRate);
                }
            }
        }

        JSONArray methodGroupArr = object.optJSONArray("payMethodGroups");
        payMethodGroups.clear();
        if (methodGroupArr != null) {
            for (int i = 0; i < methodGroupArr.length(); i++) {
                PayMethodGroup group = PayMethodGroup.parseWithJSON(methodGroupArr.optJSONObject(i));
                if (group != null) {
                    payMethodGroups.add(group);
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

    public boolean isTest() {
        // Only the exact string "1" counts as demo; " 1" or "true" does not.
        return "1".equals(this.isDemo);
    }
}
