package com.talvatia.pay.saas.setting.model;

import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 标签打印设置（读当前设置值）
 */
public class LabelPrintConfig {

    public int getMarkPrintCount() {
        return AppSettingConfig.getInt(SettingKey.L3_BQDYZS);
    }
}
