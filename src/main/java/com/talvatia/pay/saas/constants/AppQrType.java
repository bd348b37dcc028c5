package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * What an app QR code opens in the shop's mobile app. type is the code the QR link carries, title
 * the text shown after "scan" above the code.
 */
public enum AppQrType {
    /**
     * Bind dishes to a kitchen printer.
     */
    PrintBindInfo("printBind", R.string.bang_ding_da_yin_ji_1),
    /**
     * Edit a kitchen printer.
     */
    PrintEditInfo("printEdit", R.string.bian_ji_da_yin_ji);

    public final String type;
    public final String title;

    AppQrType(String type, int titleRes) {
        this.type = type;
        this.title = I18nUtils.getString(titleRes);
    }
}
