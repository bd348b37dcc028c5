/*
 * Reads label-printing settings each time a method is called: a per-label print count and the
 * order types that get labels.
 */
package com.talvatia.pay.saas.setting.model;

import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.List;

/**
 * 标签打印设置（读当前设置值）
 */
public class LabelPrintConfig {

    public int getMarkPrintCount() {
        return AppSettingConfig.getInt(SettingKey.L3_BQDYZS);
    }

    /**
     * 标签按订单类型打印：3 堂食、4 打包、5 外卖
     */
    public List<String> getPrintOrderTypes() {
        // Order types arrive as strings, so compare with "3" rather than 3.
        return AppSettingConfig.getList(SettingKey.L3_BQADDLXDY);
    }
}
