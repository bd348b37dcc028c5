/*
 * Gives static access to AppSettingConfig for finding and changing settings; lookups and writes
 * are handed straight to it.
 */
package com.talvatia.pay.saas.setting.work;

import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.TextItem;

/**
 * 设置数据的查找和修改
 */
public class AppSettingDataWork {

    public static TextItem getItemByUuid(String uuid) {
        return AppSettingConfig.getItemByUuid(uuid);
    }

    /**
     * 修改并保存到本机
     */
    public static void putData(SettingKey key, Object value) {
        AppSettingConfig.putData(key, value);
    }

    /**
     * 票据文字设置（L2_PJWZSZ 下的各项）恢复默认
     */
    public static void resetTicketText() {
        // Goes through every item and writes back its key's defValue only where the key's direct
        // parent is L2_PJWZSZ; keys nested deeper are not reset, because only parentKey is
        // checked.
        for (TextItem item : AppSettingConfig.getAllItem()) {
            if (item.settingKey.parentKey == SettingKey.L2_PJWZSZ) {
                AppSettingConfig.putData(item.settingKey, item.settingKey.defValue);
            }
        }
    }
}
