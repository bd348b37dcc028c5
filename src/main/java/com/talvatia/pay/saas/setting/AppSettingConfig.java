/*
 * Keeps every setting as an item in a static map, built on first access from SharedPreferences
 * with each key's default as the fallback. All readers go through items(), so the first call loads
 * everything. putData changes one item and saves it in the background, saveAll writes every value
 * and waits, and reload drops the map so the next access reads the stored values again. Typed
 * getters parse the string values into booleans, numbers and comma-separated lists.
 */
package com.talvatia.pay.saas.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有设置项的值：保存在本机的 SharedPreferences（"app_setting"，键为 uuid），
 * 没有保存过的项取 SettingKey.defValue。putData 立即保存。
 */
public class AppSettingConfig {
    static final String SP_NAME = "app_setting";
    /**
     * Entries keep the order of SettingKey.values(), which is the order every list below returns.
     */
    private static final Map<SettingKey, TextItem> items = new LinkedHashMap<>();
    private static boolean loaded;

    private static SharedPreferences sp() {
        return CustomApplicaiton.applicaiton.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls load the map only once; later calls return the same
     * map without reading storage.
     */
    private static synchronized Map<SettingKey, TextItem> items() {
        if (!loaded) {
            SharedPreferences sp = sp();
            for (SettingKey key : SettingKey.values()) {
                // Keys whose dataType lies between TYPE_SELECT and TYPE_DATA_SELECT, inclusive,
                // become SelectItem.
                TextItem item = isSelectType(key) ? new SelectItem(key) : new TextItem(key);
                item.value = sp.getString(key.uuid, key.defValue);
                items.put(key, item);
            }
            loaded = true;
        }
        return items;
    }

    /**
     * 重新从本机读取（如清除数据后）
     */
    static synchronized void reload() {
        // After clearing, the next items() call rebuilds every item from storage.
        items.clear();
        loaded = false;
    }

    static boolean isSelectType(SettingKey key) {
        return key.dataType >= SettingConst.TYPE_SELECT && key.dataType <= SettingConst.TYPE_DATA_SELECT;
    }

    /**
     * 所有设置项（按定义顺序）
     */
    public static List<TextItem> getAllItem() {
        return new ArrayList<>(items().values());
    }

    /**
     * 设置页第一列：不隐藏的一级项
     */
    public static List<TextItem> getUIDataList() {
        List<TextItem> list = new ArrayList<>();
        for (TextItem item : items().values()) {
            if (item.settingKey.parentKey == null && !item.settingKey.hide) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 某项的直接下级（按定义顺序）
     */
    static List<TextItem> getChildren(SettingKey parent) {
        List<TextItem> list = new ArrayList<>();
        for (TextItem item : items().values()) {
            if (item.settingKey.parentKey == parent) {
                list.add(item);
            }
        }
        return list;
    }

    public static TextItem getItemByUuid(SettingKey key) {
        // A null key returns null without touching the map.
        return key == null ? null : items().get(key);
    }

    public static TextItem getItemByUuid(String uuid) {
        return getItemByUuid(SettingKey.findByUuid(uuid));
    }

    /**
     * 修改并保存到本机；值转为字符串（null 为 ""）
     */
    public static void putData(SettingKey key, Object value) {
        TextItem item = getItemByUuid(key);
        if (item == null) {
            return;
        }
        // The value is stored as its string form: true becomes "true", 5 becomes "5", and null
        // becomes "". An unknown key is ignored and nothing is saved.
        item.value = value == null ? "" : String.valueOf(value);
        // apply writes in the background, whereas saveAll uses commit, which blocks until the
        // write finishes.
        sp().edit().putString(key.uuid, item.value).apply();
    }

    /**
     * 把所有当前值写入本机
     */
    static void saveAll() {
        SharedPreferences.Editor editor = sp().edit();
        for (TextItem item : items().values()) {
            editor.putString(item.settingKey.uuid, item.value);
        }
        editor.commit();
    }

    public static String valueToString(TextItem item) {
        return item == null || item.value == null ? "" : item.value;
    }

    /**
     * 当前值在选项中的位置，不在选项中时为 -1
     */
    public static int valueToIndex(TextItem item) {
        if (!(item instanceof SelectItem)) {
            return -1;
        }
        SelectItem selectItem = (SelectItem) item;
        // selectList is called before dataArray is read. The index is the value's position among
        // dataArray's keys in iteration order: keys "0", "1", "2" with value "2" give 2.
        selectItem.selectList();
        return new ArrayList<>(selectItem.dataArray.keySet()).indexOf(valueToString(item));
    }

    // ---- 按类型读取 ----

    public static String getString(SettingKey key) {
        return valueToString(getItemByUuid(key));
    }

    /**
     * "true" 或 "1" 为开
     */
    public static boolean getBoolean(SettingKey key) {
        String value = getString(key);
        // Case is ignored only for "true". "1" means on, while "yes" or "0" mean off.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * 不是数字时取默认值，默认值也不是数字时为 0
     */
    public static BigDecimal getNumber(SettingKey key) {
        // Falls back in two steps: value "abc" with default "5" gives 5, and with default "x"
        // gives 0. Surrounding spaces are trimmed before parsing.
        BigDecimal value = parse(getString(key));
        if (value == null) {
            value = parse(key.defValue);
        }
        return value == null ? BigDecimal.ZERO : value;
    }

    public static int getInt(SettingKey key) {
        // intValue keeps only the integer part, so "2.9" gives 2, and values too large for an int
        // wrap around instead of failing.
        return getNumber(key).intValue();
    }

    public static long getLong(SettingKey key) {
        return getNumber(key).longValue();
    }

    public static double getDouble(SettingKey key) {
        return getNumber(key).doubleValue();
    }

    /**
     * 多选值（逗号分隔）拆成列表，空值为空列表
     */
    public static List<String> getList(SettingKey key) {
        List<String> list = new ArrayList<>();
        // Blank parts are dropped and the rest are trimmed: "a, ,b," gives [a, b].
        for (String s : getString(key).split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static BigDecimal parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Collection<TextItem> values() {
        return items().values();
    }
}
