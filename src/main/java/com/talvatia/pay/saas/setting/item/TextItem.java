/*
 * Pairs a setting key with its current string value, which starts from the key's default.
 */
package com.talvatia.pay.saas.setting.item;

import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 一个设置项和它的当前值（字符串；开关为 "true"/"false"，多选为逗号分隔）
 */
public class TextItem {
    public final SettingKey settingKey;
    public String value;

    public TextItem(SettingKey settingKey) {
        this.settingKey = settingKey;
        // Seeded from the key's default, so a new item holds that value until value is reassigned.
        this.value = settingKey.defValue;
    }
}
