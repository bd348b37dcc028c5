/*
 * Reads the table settings from AppSettingConfig on every call and caches nothing, so a changed
 * setting applies at the next read.
 */
package com.talvatia.pay.saas.setting.model;

import static com.talvatia.pay.saas.setting.AppSettingConfig.getInt;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getString;

import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 桌台设置（读当前设置值）
 */
public class TableConfig {

    /**
     * 桌台列表每行的数量，至少 1
     */
    public int getShowNum() {
        // Math.max keeps the count at 1 or more, e.g. a stored 0 or -2 gives 1 table per row, so
        // callers can divide by it safely.
        return Math.max(getInt(SettingKey.L3_ZTMHXSSL), 1);
    }

    /**
     * 预订时间前锁定桌台的分钟数
     */
    public int getTableBookStart() {
        return getInt(SettingKey.L3_ZTYDGLSJQ);
    }

    /**
     * 预订时间后保留桌台的分钟数
     */
    public int getTableBookEnd() {
        return getInt(SettingKey.L3_ZTYDGLSJH);
    }

    /**
     * 就餐时长列表 JSON（TableTimeModel），未设置时为 ""
     */
    public String getTableTimeList() {
        return getString(SettingKey.L3_JCSCGL);
    }
}
