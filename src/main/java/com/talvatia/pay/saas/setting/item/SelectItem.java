/*
 * A setting item whose choices are filled lazily. selectList asks the shared static loader to
 * populate dataArray the first time it finds the map empty, then returns the display texts in
 * insertion order. Because the loader is static, setSelectDataLoader must be called before options
 * can appear; until then selectList returns an empty list.
 */
package com.talvatia.pay.saas.setting.item;

import com.talvatia.pay.saas.setting.listener.SettingListener;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择类设置项：dataArray 为 值 -> 显示文字（按显示顺序）；多选时最多选 selectMax 个
 */
public class SelectItem extends TextItem {
    /**
     * 填充选项的实现（SettingInterfaceImpl），由 AppSettingManager 设置
     */
    private static SettingListener selectDataLoader;

    /**
     * LinkedHashMap keeps options in insertion order, and that is the order selectList returns.
     */
    public final LinkedHashMap<String, String> dataArray = new LinkedHashMap<>();
    /**
     * 单选为 1，多选默认不限（SettingInterfaceImpl 可改小）
     */
    public int selectMax;

    public SelectItem(SettingKey settingKey) {
        super(settingKey);
        // Multi-select keys start with no limit; every other data type is treated as
        // single-select.
        selectMax = settingKey.dataType == SettingConst.TYPE_MULTI_SELECT ? Integer.MAX_VALUE : 1;
    }

    public static void setSelectDataLoader(SettingListener loader) {
        selectDataLoader = loader;
    }

    /**
     * 选项的显示文字（选项为空时先填充）
     */
    public List<String> selectList() {
        if (dataArray.isEmpty() && selectDataLoader != null) {
            // Only this item is passed in; if the loader adds nothing, the map stays empty and the
            // loader is asked again on the next call.
            selectDataLoader.onSettingInitSelectList(Collections.<TextItem>singletonList(this));
        }
        // Returns a copy, so changing the returned list does not alter dataArray.
        return new ArrayList<>(dataArray.values());
    }
}
