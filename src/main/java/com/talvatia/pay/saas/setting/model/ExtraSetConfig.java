/*
 * Reads secondary-screen switches from AppSettingConfig each time a method is called.
 */
package com.talvatia.pay.saas.setting.model;

import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 副屏设置（读当前设置值）
 */
public class ExtraSetConfig {

    public boolean isEnableScreen() {
        // Master switch; the tip and ticket-type options below use separate keys and are not gated
        // by it here.
        return AppSettingConfig.getBoolean(SettingKey.L3_QYFP);
    }

    /**
     * 顾客在副屏上选择小费
     */
    public boolean isEnableTipSelect() {
        return AppSettingConfig.getBoolean(SettingKey.L3_FPXZXF);
    }

    /**
     * 顾客在副屏上选择小票类型
     */
    public boolean isEnableTicketTypeSelect() {
        return AppSettingConfig.getBoolean(SettingKey.L3_FPXZXPLX);
    }
}
