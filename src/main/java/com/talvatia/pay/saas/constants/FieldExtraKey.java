/*
 * Enum of extra settings a print field can carry. Each constant's constructor sets its localized
 * display name once, when the enum class loads, and reuses the constant's own name as its template
 * key.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 打印字段的附加属性（价签的金额字段）。valueType 0 复选框，1 整数（minValue..maxValue），2 文本；
 * key 为模板 JSON 中的属性名。
 */
public enum FieldExtraKey {
    /**
     * 金额带货币符号
     */
    showSymbol(R.string.print_extra_show_symbol, 0, 0, 1, true),
    /**
     * 金额总是带两位小数（否则 12.00 印成 12）
     */
    forceSymbolStyle(R.string.print_extra_force_symbol_style, 0, 0, 1, false);

    public final String key;
    public final String extraName;
    public final int valueType;
    public final int minValue;
    public final int maxValue;
    /**
     * Object because its type follows valueType; both current constants are checkboxes (valueType
     * 0, range 0..1) with Boolean defaults.
     */
    public final Object defaultValue;

    FieldExtraKey(int nameRes, int valueType, int minValue, int maxValue, Object defaultValue) {
        // The key is name(), so renaming a constant changes the property name read from saved
        // template JSON.
        this.key = name();
        this.extraName = I18nUtils.getString(nameRes);
        this.valueType = valueType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }
}
