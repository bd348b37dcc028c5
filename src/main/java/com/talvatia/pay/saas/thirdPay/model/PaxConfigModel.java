/*
 * Reads PAX EDC settings from JSON and keeps only the pay method groups that resolve to a
 * supported tender type, CREDIT or DEBIT. Tender strings are trimmed and uppercased before every
 * check, so case and padding do not matter. Run parseWithJSON before isValid, which needs a
 * positive timeout, supported default and refund types, and at least one kept group.
 */
package com.talvatia.pay.saas.thirdPay.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * PAX EDC 支付配置模型。
 */
public class PaxConfigModel extends BaseModel {

    public static final String DEFAULT_TENDER_TYPE = "CREDIT";
    public static final int DEFAULT_TIMEOUT = 120000;

    /**
     * These are the only tender types that pass isSupportedTenderType, and they are compared after
     * normalization.
     */
    private static final Set<String> SUPPORTED_TENDER_TYPES = new HashSet<>(Arrays.asList(DEFAULT_TENDER_TYPE, "DEBIT"));

    public String payId = "";
    public int timeout = DEFAULT_TIMEOUT;
    public String defaultTenderType = DEFAULT_TENDER_TYPE;
    public String refundTenderType = DEFAULT_TENDER_TYPE;
    public String channelType = "";
    public String payChannel = "pax";
    public List<PayMethodGroup> payMethodGroups = new ArrayList<>(2);

    public void parseWithJSON(JSONObject object) {
        if (object == null) {
            return;
        }
        timeout = object.optInt("timeout", DEFAULT_TIMEOUT);
        defaultTenderType = normalizeTenderType(object.optString("defaultTenderType", DEFAULT_TENDER_TYPE));
        // Must come after the previous line, because a missing refundTenderType falls back to the
        // default just parsed. An unsupported value such as "EBT" is still stored here;
        // getRefundTenderType and isValid deal with it later.
        refundTenderType = normalizeTenderType(object.optString("refundTenderType", defaultTenderType));
        channelType = object.optString("channelType", "");
        payChannel = object.optString("payChannel", "pax");

        payMethodGroups.clear();
        JSONArray methodGroupArr = object.optJSONArray("payMethodGroups");
        if (methodGroupArr != null) {
            for (int i = 0; i < methodGroupArr.length(); i++) {
                PayMethodGroup group = PayMethodGroup.parseWithJSON(methodGroupArr.optJSONObject(i));
                // A group is dropped when neither its payType nor any entry of its method list is
                // a supported tender.
                if (group != null && isSupportedTenderType(resolveTenderType(group))) {
                    payMethodGroups.add(group);
                }
            }
        }
    }

    public boolean isValid() {
        return timeout > 0
                && isSupportedTenderType(defaultTenderType)
                && isSupportedTenderType(getRefundTenderType())
                && !payMethodGroups.isEmpty();
    }

    public String getRefundTenderType() {
        // An unsupported refund type falls back to the default. isValid then fails on the refund
        // type only if the default is unsupported too.
        return isSupportedTenderType(refundTenderType) ? refundTenderType : defaultTenderType;
    }

    /**
     * Tries payType first, then each entry of payMethodList in order, and returns the first
     * supported one. With payType "card" and list [" debit ", "credit"] the result is "DEBIT".
     * Returns "" for a null group or when nothing matches.
     */
    public static String resolveTenderType(PayMethodGroup group) {
        if (group == null) {
            return "";
        }
        String tenderType = normalizeTenderType(group.payType);
        if (isSupportedTenderType(tenderType)) {
            return tenderType;
        }
        if (group.payMethodList != null) {
            for (String item : group.payMethodList) {
                String methodTenderType = normalizeTenderType(item);
                if (isSupportedTenderType(methodTenderType)) {
                    return methodTenderType;
                }
            }
        }
        return "";
    }

    public static String normalizeTenderType(String tenderType) {
        // Null or empty input gives "".
        return TextUtils.isEmpty(tenderType) ? "" : tenderType.trim().toUpperCase(Locale.US);
    }

    public static boolean isSupportedTenderType(String tenderType) {
        return SUPPORTED_TENDER_TYPES.contains(normalizeTenderType(tenderType));
    }

    /**
     * Maps any unsupported or empty value to CREDIT. For example, "debit" becomes "DEBIT" and
     * "cash" becomes "CREDIT".
     */
    public static String toEdcType(String tenderType) {
        tenderType = normalizeTenderType(tenderType);
        return isSupportedTenderType(tenderType) ? tenderType : DEFAULT_TENDER_TYPE;
    }
}
