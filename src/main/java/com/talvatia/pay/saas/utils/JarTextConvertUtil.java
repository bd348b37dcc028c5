/*
 * Turns server-supplied promotion labels and numeric message codes into localized strings through
 * I18nUtils. For each converter, a private switch maps a code to a string resource id and returns
 * 0 for codes it does not list. An empty code or a 0 id makes the converter return the caller's
 * defaultMsg. The codes fall into three groups: 800001–800009 for pay-type messages, 800010–800013
 * for group-buy descriptions with amounts, and 800014–800025 for coupon-use limits.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class JarTextConvertUtil {
    /**
     * Only these exact two strings are translated. null or empty gives "", and any other text is
     * returned unchanged.
     */
    public static String convert(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        switch (content) {
            case "超值换购":
                return I18nUtils.getString(R.string.chao_zhi_huan_gou);
            case "满量赠送":
                return I18nUtils.getString(R.string.man_liang_zeng_song);
            default:
                return content;
        }
    }

    /**
     * A code from another group, such as "800010", maps to 0 here and so returns defaultMsg.
     */
    public static String convertPayTypeMsg(String msgCode, String methodName, String defaultMsg) {
        if (TextUtils.isEmpty(msgCode)) {
            return defaultMsg;
        }
        int msgResId = getPayTypeMsgResId(msgCode);
        if (msgResId == 0) {
            return defaultMsg;
        }
        // These six codes fill one format argument with methodName, using "" when it is null or
        // empty. 800001, 800008 and 800009 are formatted without arguments.
        switch (msgCode) {
            case "800002":
            case "800003":
            case "800004":
            case "800005":
            case "800006":
            case "800007":
                return I18nUtils.getString(msgResId, TextUtils.isEmpty(methodName) ? "" : methodName);
        }
        return I18nUtils.getString(msgResId);
    }

    public static String convertGrouponDesc(String msgCode,
            long originalAmount, long payAmount, long couponMoney, long pointAmount, String defaultMsg) {
        if (TextUtils.isEmpty(msgCode)) {
            return defaultMsg;
        }
        int msgResId = getGrouponDescResId(msgCode);
        if (msgResId == 0) {
            return defaultMsg;
        }
        // All four amounts are formatted by AmtUtils.formatSimpleSymbolFen before the switch, even
        // ones the chosen message does not use.
        String originalAmountMsg = AmtUtils.formatSimpleSymbolFen(originalAmount);
        String payAmountMsg = AmtUtils.formatSimpleSymbolFen(payAmount);
        String couponMoneyMsg = AmtUtils.formatSimpleSymbolFen(couponMoney);
        String pointAmountMsg = AmtUtils.formatSimpleSymbolFen(pointAmount);

        // 800010–800012 take the arguments in the order original, paid, coupon. 800013 takes four,
        // with points placed before coupon, so the order must match the resource's placeholders.
        switch (msgCode) {
            case "800010":
                return I18nUtils.getString(msgResId,
                        originalAmountMsg, payAmountMsg, couponMoneyMsg);
            case "800011":
                return I18nUtils.getString(msgResId,
                        originalAmountMsg, payAmountMsg, couponMoneyMsg);
            case "800012":
                return I18nUtils.getString(msgResId,
                        originalAmountMsg, payAmountMsg, couponMoneyMsg);
            case "800013":
                return I18nUtils.getString(msgResId,
                        originalAmountMsg, payAmountMsg, pointAmountMsg, couponMoneyMsg);
        }
        return I18nUtils.getString(msgResId);
    }

    /**
     * Coupon-limit messages take no format arguments.
     */
    public static String convertCouponLimitUseMsg(String msgCode, String defaultMsg) {
        if (TextUtils.isEmpty(msgCode)) {
            return defaultMsg;
        }
        int msgResId = getCouponLimitUseResId(msgCode);
        if (msgResId == 0) {
            return defaultMsg;
        }
        return I18nUtils.getString(msgResId);
    }

    /**
     * 0 works as the "not found" value because generated Android resource ids are never 0.
     */
    private static int getPayTypeMsgResId(String msgCode) {
        switch (msgCode) {
            case "800001":
                return R.string.msg_code_800001;
            case "800002":
                return R.string.msg_code_800002;
            case "800003":
                return R.string.msg_code_800003;
            case "800004":
                return R.string.msg_code_800004;
            case "800005":
                return R.string.msg_code_800005;
            case "800006":
                return R.string.msg_code_800006;
            case "800007":
                return R.string.msg_code_800007;
            case "800008":
                return R.string.msg_code_800008;
            case "800009":
                return R.string.msg_code_800009;
        }
        return 0;
    }

    private static int getGrouponDescResId(String msgCode) {
        switch (msgCode) {
            case "800010":
                return R.string.msg_code_800010;
            case "800011":
                return R.string.msg_code_800011;
            case "800012":
                return R.string.msg_code_800012;
            case "800013":
                return R.string.msg_code_800013;
        }
        return 0;
    }

    private static int getCouponLimitUseResId(String msgCode) {
        switch (msgCode) {
            case "800014":
                return R.string.msg_code_800014;
            case "800015":
                return R.string.msg_code_800015;
            case "800016":
                return R.string.msg_code_800016;
            case "800017":
                return R.string.msg_code_800017;
            case "800018":
                return R.string.msg_code_800018;
            case "800019":
                return R.string.msg_code_800019;
            case "800020":
                return R.string.msg_code_800020;
            case "800021":
                return R.string.msg_code_800021;
            case "800022":
                return R.string.msg_code_800022;
            case "800023":
                return R.string.msg_code_800023;
            case "800024":
                return R.string.msg_code_800024;
            case "800025":
                return R.string.msg_code_800025;
        }
        return 0;
    }
}
