/*
 * Describes one pay method choice shown to the user: its type, name, label, icon and the method
 * strings it covers. A group comes either from JSON through parseWithJSON, which derives the icon
 * from payName, or from newPayMethodGroup, which takes the icon directly. getDisplayName picks the
 * label to show.
 */
package com.talvatia.pay.saas.thirdPay.model;

import com.talvatia.pay.saas.thirdPay.comm.YedPayGateway;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayMethodGroup {
    public String payType = "";

    public String payName = "";

    public String displayName = "";

    public int icon;

    public List<String> payMethodList = new ArrayList<>(5);

    /**
     * Returns null only for a null object. Absent keys become "", and the icon is always derived,
     * which replaces the field default.
     */
    public static PayMethodGroup parseWithJSON(JSONObject object) {
        if (object == null) {
            return null;
        }

        PayMethodGroup group = new PayMethodGroup();
        group.payType = object.optString("payType", "");
        group.payName = object.optString("payName", "");
        group.displayName = object.optString("displayName", "");

        JSONArray arr = object.optJSONArray("payMethodList");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                String payType = arr.optString(i);
                if (payType != null) {
                    group.payMethodList.add(payType);
                }
            }
        }
        // The icon depends on payName, not on payType.
        group.icon = matchIcon(group.payName);
        return group;
    }

    public String getDisplayName() {
        // Falls back to payName when displayName is null or empty.
        return displayName != null && !displayName.isEmpty() ? displayName : payName;
    }

    /**
     * Matches payName without regard to case, so "AliPay" gets the Alipay icon. Unknown names get
     * the same card icon as "CARD", and null gives 0.
     */
    public static int matchIcon(String payName) {
        if (payName == null) {
            return 0;
        }
        payName = payName.toUpperCase();
        switch (payName) {
            case "PAYNOW":
                return YedPayGateway.PayNow.icon;
            case "ALIPAY":
                return YedPayGateway.Alipay.icon;
            case "WECHATPAY":
                return YedPayGateway.WxPay.icon;
            case "GRABPAY":
                return YedPayGateway.GrabPay.icon;
            case "SGQR":
                return YedPayGateway.SGQR.icon;
            case "CARD":
                return YedPayGateway.Card.icon;
            default:
                return YedPayGateway.Card.icon;
        }
    }

    @Override
    public String toString() {
        return "PayMethodGroup{" +
                "payType='" + payType + '\'' +
                ", payName='" + payName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", icon=" + icon +
                ", payMethodList=" + payMethodList +
                '}';
    }

    /**
     * Uses payType as payName too, so getDisplayName shows payType when displayName is empty.
     * payMethodList stays empty.
     */
    public static PayMethodGroup newPayMethodGroup(String payType, int icon, String displayName) {
        PayMethodGroup group = new PayMethodGroup();
        group.payType = payType;
        group.payName = payType;
        group.icon = icon;
        group.displayName = displayName;
        return group;
    }
}
