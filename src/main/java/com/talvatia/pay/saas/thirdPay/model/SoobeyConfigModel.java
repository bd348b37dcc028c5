/*
 * Holds Soobey credentials and endpoints read from JSON, checks that the key material is present,
 * and prints itself with both keys masked.
 */
package com.talvatia.pay.saas.thirdPay.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Soobey 支付配置模型。
 */
public class SoobeyConfigModel {
    public String appId = "";
    public String merchantNo = "";
    public String terminalNo = "";
    public String privateKey = "";
    public String posPublicKey = "";
    public String queryUrl = "";
    public String payChannel = "";

    public void parseWithJSON(JSONObject object) {
        if (object == null) {
            return;
        }
        // optString without a fallback yields "" for absent keys, so each parse overwrites every
        // field. A null object leaves the fields unchanged.
        this.appId = object.optString("appId");
        this.merchantNo = object.optString("merchantNo");
        this.terminalNo = object.optString("terminalNo");
        this.privateKey = object.optString("privateKey");
        this.posPublicKey = object.optString("posPublicKey");
        this.queryUrl = object.optString("queryUrl");
        this.payChannel = object.optString("payChannel");
    }

    /**
     * Only appId and the two keys are required; merchantNo, terminalNo, queryUrl and payChannel
     * are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(privateKey)
                && !TextUtils.isEmpty(posPublicKey);
    }

    @Override
    public String toString() {
        return "SoobeyConfigModel{" +
                "appId='" + appId + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
                ", terminalNo='" + terminalNo + '\'' +
                ", privateKey='" + maskKey(privateKey) + '\'' +
                ", posPublicKey='" + maskKey(posPublicKey) + '\'' +
                ", queryUrl='" + queryUrl + '\'' +
                ", payChannel='" + payChannel + '\'' +
                '}';
    }

    /**
     * A key of eight characters or fewer becomes "****" in full. A longer key keeps its first and
     * last four characters, so "ABCDEFGHIJKL" prints as "ABCD****IJKL".
     */
    private String maskKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (key.length() <= 8) {
            return "****";
        }
        return key.substring(0, 4) + "****" + key.substring(key.length() - 4);
    }
}
