/*
 * Links each QR-code field key to a caption string resource. getStr resolves that caption for the
 * locale passed in, and KeyStrData holds a map from field id to constant.
 */
package com.talvatia.pay.saas.print;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 二维码字段与提示文案映射
 */
public enum FieldKeyStrEnum {

    payQRCode(FieldKey.payQRCode.key, R.string.san_pay_remark),
    billQRCode(FieldKey.billQRCode.key, R.string.order_print_end_scan_invoice),
    integralQrCode(FieldKey.integralQrCode.key, R.string.san_point_remark),
    mchntQRCode(FieldKey.mchntQRCode.key, R.string.shang_hu_er_wei_ma),
    makeQRCode(FieldKey.makeQRCode.key, R.string.zhi_zuo_er_wei_ma),

    ;

    private int resId;
    private String fieldId;

    FieldKeyStrEnum(String fieldId, int resId) {
        this.resId = resId;
        this.fieldId = fieldId;
    }


    /**
     * The locale is passed in, so the caption can differ from the app's current language.
     */
    public String getStr(Locale locale) {
        return I18nUtils.getUniString(resId, locale);
    }


    public String getFieldId() {
        return fieldId;
    }

    static interface KeyStrData {

        /**
         * Filled by hand, so a new constant needs its own put here; a repeated field id would
         * replace the earlier entry.
         */
        static final Map<String, FieldKeyStrEnum> fieldStrMap = new HashMap<String, FieldKeyStrEnum>() {
            {
                put(payQRCode.fieldId, payQRCode);
                put(billQRCode.fieldId, billQRCode);
                put(integralQrCode.fieldId, integralQrCode);
                put(mchntQRCode.fieldId, mchntQRCode);
                put(makeQRCode.fieldId, makeQRCode);
            }
        };
    }
}
