/*
 * Holds one guest-count deposit tier, renders its guest range as display text, and parses a JSON
 * array of tiers into a list that callers never receive as null. The fields are public so the JSON
 * mapper can fill them, and isEdit is transient so serialization that honours the keyword leaves
 * it out.
 */
package com.talvatia.pay.saas.setting.ext;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按人数收的押金档：minGuestsCount-maxGuestsCount 人收 depositAmt（分）；人数都为 0 表示不限人数
 */
public class DepositListModel {
    public int minGuestsCount;
    public int maxGuestsCount;
    public long depositAmt;
    /**
     * 编辑弹框里改过
     */
    public transient boolean isEdit;

    public int getMinGuestsCount() {
        return minGuestsCount;
    }

    public int getMaxGuestsCount() {
        return maxGuestsCount;
    }

    /**
     * 人数范围："1-4人"，相同时 "4人"，不限人数时 ""
     */
    public String showGuestsStr() {
        // Both counts at or below zero, for example 0 and 0, count as no limit, so the range text
        // is empty; a negative pair is treated the same way.
        if (minGuestsCount <= 0 && maxGuestsCount <= 0) {
            return "";
        }
        String unit = I18nUtils.getString(R.string.ren);
        // Equal bounds print once: min 4 and max 4 give "4" plus the unit, while min 1 and max 4
        // fall through to "1-4" plus the unit.
        if (minGuestsCount == maxGuestsCount) {
            return maxGuestsCount + unit;
        }
        return minGuestsCount + "-" + maxGuestsCount + unit;
    }

    /**
     * 解析押金档 JSON 数组，空或解析失败时为空列表
     */
    public static List<DepositListModel> parseList(String json) {
        List<DepositListModel> list = ObjectJsonMapper.parseJsonList(json, DepositListModel.class);
        // A null parse result is replaced with a fresh mutable list, so callers can iterate or add
        // without a null check.
        return list == null ? new ArrayList<DepositListModel>() : list;
    }
}
