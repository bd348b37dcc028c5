/*
 * Reads the AllinPay channel setup from JSON, fills in a missing icon and label on each pay method
 * group, and builds a lookup from business code to pay type. Callers parse first, then use isValid
 * to check the channel type and getNotifyPayType to resolve codes. parseWithJSON uses the static
 * helpers matchChannelIcon and getDefaultDisplayName, which can also be called on their own. A
 * repeat parse replaces the group list and the map, but keeps the previous currency when the new
 * JSON has none.
 */
package com.talvatia.pay.saas.thirdPay.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通联支付配置模型。
 */
public class AllinPayConfigModel {

    public static final String CHANNEL_PQSCAN = "PQSCAN-L";
    public static final String CHANNEL_PSCAN = "PSCAN-L";
    public static final String CHANNEL_PSCD = "PSCD-L";
    public static final String CHANNEL_PSOCT = "PSOCT-L";

    /**
     * isValid accepts a setup only when channelType equals this exact string.
     */
    public static final String CHANNEL_TYPE = "41";

    public static final String BUSI_SALE_BANK = "100100001";
    public static final String BUSI_SALE_QR = "100300001";
    public static final String BUSI_SALE_SCAN = "100300002";
    public static final String BUSI_SALE_OCTOPUS = "900200004";
    public static final String BUSI_REFUND_BANK = "300100001";
    public static final String BUSI_REFUND_QR = "300300001";


    public String payChannel = "";
    /**
     * Stays "HKD" unless the JSON supplies a non-empty currency, which is then uppercased.
     */
    public String currency = "HKD";
    public String channelType = "";
    public String merchId = "";

    public List<PayMethodGroup> payMethodGroups = new ArrayList<>(4);

    /**
     * Entries keep the order in which the JSON keys were iterated.
     */
    public Map<String, String> payMethodMap = new LinkedHashMap<>();

    public void parseWithJSON(JSONObject object) {
        if (object == null) {
            return;
        }

        // optString without a fallback gives "" for absent keys, so each parse resets these three
        // fields.
        this.payChannel = object.optString("payChannel");
        this.channelType = object.optString("channelType");
        this.merchId = object.optString("merchId");

        String currency = object.optString("currency");
        if (!TextUtils.isEmpty(currency)) {
            this.currency = currency.toUpperCase();
        }

        JSONArray methodGroupArr = object.optJSONArray("payMethodGroups");
        this.payMethodGroups.clear();
        if (methodGroupArr != null) {
            for (int i = 0; i < methodGroupArr.length(); i++) {
                PayMethodGroup group = PayMethodGroup.parseWithJSON(methodGroupArr.optJSONObject(i));
                if (group != null) {
                    // Trimming must come before the icon and name lookups, because both match
                    // payType exactly. Without it, " PSOCT-L " would miss and get the POS icon,
                    // and its raw text would become the name.
                    group.payType = group.payType == null ? "" : group.payType.trim();
                    payMethodGroups.add(group);
                    // An icon of 0 is treated as unset. A non-zero icon already set by
                    // PayMethodGroup.parseWithJSON is kept.
                    if (group.icon == 0) {
                        group.icon = matchChannelIcon(group.payType);
                    }
                    if (TextUtils.isEmpty(group.displayName)) {
                        group.displayName = getDefaultDisplayName(group.payType);
                    }
                }
            }
        }

        this.payMethodMap.clear();
        JSONObject payMethodsObj = object.optJSONObject("payMethodMap");
        if (payMethodsObj != null) {
            Iterator<String> keys = payMethodsObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = payMethodsObj.optString(key);
                // Entries with an empty key or value are skipped. Keys are trimmed and uppercased
                // in Locale.US so that getNotifyPayType matches regardless of case or padding.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    payMethodMap.put(key.trim().toUpperCase(Locale.US), value.trim());
                }
            }
        }
    }

    /**
     * Normalizes the code the same way as the stored keys, and returns "" rather than null when
     * the code is empty or unknown. For example, " 100300001 " finds the entry stored under
     * "100300001".
     */
    public String getNotifyPayType(String busiCd) {
        if (TextUtils.isEmpty(busiCd) || payMethodMap == null) {
            return "";
        }
        String payType = payMethodMap.get(busiCd.trim().toUpperCase(Locale.US));
        return payType == null ? "" : payType;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(currency) && CHANNEL_TYPE.equals(channelType);
    }

    @Override
    public String toString() {
        // Prints only the sizes of the group list and the map, not their contents.
        return "AllinPayConfigModel{"
                + "payChannel='" + payChannel + "'"
                + ", currency='" + currency + "'"
                + ", channelType='" + channelType + "'"
                + ", merchId='" + merchId + "'"
                + ", payMethodGroups=" + (payMethodGroups == null ? 0 : payMethodGroups.size())
                + ", payMethodMap=" + (payMethodMap == null ? 0 : payMethodMap.size())
                + '}';
    }

    /**
     * Matches case-sensitively. PQSCAN-L and PSCAN-L get the scan icon, PSOCT-L gets the Octopus
     * logo, and every other value, PSCD-L included, gets the POS icon.
     */
    public static int matchChannelIcon(String payType) {
        if (CHANNEL_PQSCAN.equals(payType) || CHANNEL_PSCAN.equals(payType)) {
            return R.mipmap.paytype_scan;
        }
        if (CHANNEL_PSOCT.equals(payType)) {
            return R.mipmap.octopus_logo;
        }
        return R.mipmap.paytype_pos;
    }

    /**
     * Gives a localized label for the four known channels. Any other value is returned as it is,
     * so "XYZ" stays "XYZ" and null stays null.
     */
    public static String getDefaultDisplayName(String payType) {
        if (CHANNEL_PSCD.equals(payType)) {
            return I18nUtils.getString(R.string.pay_type_bank_card);
        }
        if (CHANNEL_PSCAN.equals(payType)) {
            return I18nUtils.getString(R.string.sao_ma);
        }
        if (CHANNEL_PQSCAN.equals(payType)) {
            return I18nUtils.getString(R.string.er_wei_ma);
        }
        if (CHANNEL_PSOCT.equals(payType)) {
            return I18nUtils.getString(R.string.octopus);
        }
        return payType;
    }

}
