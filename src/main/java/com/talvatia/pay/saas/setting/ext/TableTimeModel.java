/*
 * Describes one dining-duration option and converts lists of options to and from JSON,
 * substituting an empty list in both directions so null never reaches the caller or the mapper.
 */
package com.talvatia.pay.saas.setting.ext;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就餐时长选项：timeValue 毫秒，timeName 显示名
 */
public class TableTimeModel {
    public long timeValue;
    public String timeName;

    public TableTimeModel(long timeValue, String timeName) {
        this.timeValue = timeValue;
        this.timeName = timeName;
    }

    /**
     * 90 -> "90分钟"
     */
    public static String minutesToName(long minutes) {
        // Appends the localized minutes unit directly to the number, with no space and no plural
        // form; 0 gives "0" plus the unit.
        return minutes + I18nUtils.getString(R.string.fen_zhong);
    }

    /**
     * 解析 JSON 数组，空或解析失败时为空列表（不为 null）
     */
    public static List<TableTimeModel> getTableTimeList(String json) {
        List<TableTimeModel> list = ObjectJsonMapper.parseJsonList(json, TableTimeModel.class);
        // A null result from the mapper becomes a new empty list.
        return list == null ? new ArrayList<TableTimeModel>() : list;
    }

    public static String getTableTimeJson(List<TableTimeModel> list) {
        // A null list is serialized as a new empty list instead of being passed to the mapper.
        return ObjectJsonMapper.toJson(list == null ? new ArrayList<TableTimeModel>() : list);
    }
}
