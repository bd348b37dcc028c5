/*
 * Buyer receiving details that are filled either through setters or in one pass from a JSON
 * object.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 买方信息
 */
public class BuyerInfoModel extends BaseModel {

    private String receivingName; //收货单位名称
    private String receivingRegion;// 收货地
    private String adress; // 收货地址

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingRegion() {
        return receivingRegion;
    }

    public void setReceivingRegion(String receivingRegion) {
        this.receivingRegion = receivingRegion;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void parseWithJSON(JSONObject json) {
        // The JSON keys match the field names exactly as spelled; optString yields an empty string
        // for absent keys instead of null, while a null json argument throws.
        this.receivingName = json.optString("receivingName");
        this.receivingRegion = json.optString("receivingRegion");
        this.adress = json.optString("adress");
    }
}
