/*
 * Reads the YeahPay merchant id and channel fields from JSON. The setup is accepted only for
 * channel type "26" with a non-empty mid.
 */
package com.talvatia.pay.saas.thirdPay.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * YeahPay 配置模型。
 */
public class YeahPayConfigModel {

    public static final String CHANNEL_TYPE = "26";

    public String mid = "";
    public String payChannel = "";
    public String channelType = "";

    /**
     * 解析配置 JSON。
     */
    public void parseWithJSON(JSONObject object) {
        if (object == null) {
            return;
        }

        // Absent keys give "", so each parse overwrites all three fields.
        this.mid = object.optString("mid");
        this.payChannel = object.optString("payChannel");
        this.channelType = object.optString("channelType");
    }

    public boolean isValid() {
        // channelType must match exactly, and payChannel is not checked.
        return !TextUtils.isEmpty(mid) && CHANNEL_TYPE.equals(channelType);
    }

    @Override
    public String toString() {
        return "YeahPayConfigModel{"
                + "mid='" + mid + "'"
                + ", payChannel='" + payChannel + "'"
                + ", channelType='" + channelType + "'"
                + '}';
    }
}
