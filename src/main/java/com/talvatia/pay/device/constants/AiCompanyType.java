/*
 * Lists the AI product-recognition vendors. getType gives the string key kept in device settings,
 * and getDes looks up the localized name from a string resource on each call.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * AI 商品识别厂商，type 保存在设备设置中。
 */
public enum AiCompanyType {
    YUANMANG("yuanmang", R.string.yuan_mang);

    private final String type;
    private final int desRes;

    AiCompanyType(String type, int desRes) {
        this.type = type;
        this.desRes = desRes;
    }

    public String getType() {
        return type;
    }

    public String getDes() {
        return I18nUtils.getString(desRes);
    }
}
