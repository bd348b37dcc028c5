/*
 * Callback through which select items get their option lists; SelectItem calls it with a
 * single-item list when its options are empty.
 */
package com.talvatia.pay.saas.setting.listener;

import com.talvatia.pay.saas.setting.item.TextItem;

import java.util.List;

/**
 * 刷新设置列表时为选择类设置项填充选项
 */
public interface SettingListener {
    void onSettingInitSelectList(List<TextItem> items);
}
