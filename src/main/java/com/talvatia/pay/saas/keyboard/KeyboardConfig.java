/*
 * A mutable rule set read by NumKeyWork and NumKeyboardView. Setters turn null into the defaults,
 * so the type and both bounds are never null. reset puts every field back to its initial value.
 * Changes only take effect once the keyboard reads them again through NumKeyWork.initMinMax.
 */
package com.talvatia.pay.saas.keyboard;

/**
 * 数字键盘的输入规则：输入类型、最大/最小值、最大长度、首次输入是否清空原内容、是否显示确认键。
 * setter 返回自身，可链式调用
 */
public class KeyboardConfig {

    /**
     * 输入类型，决定小数位数：AMT 金额 2 位，COUNT 数量 3 位，WHOLESALE_AMT 批发价 4 位，
     * INT 整数，LONG 数字串（单号等，不比较大小），TEXT 任意字符（券码、牌号）
     */
    public enum TextInputType {
        /**
         * decimalLen is the number of digits allowed after the point; 0 makes NumKeyWork refuse
         * "." and NumKeyboardView hide the point key.
         */
        AMT(2), COUNT(3), WHOLESALE_AMT(4), INT(0), LONG(0), TEXT(0);

        public final int decimalLen;

        TextInputType(int decimalLen) {
            this.decimalLen = decimalLen;
        }
    }

    private TextInputType inputType = TextInputType.AMT;
    /**
     * 空串表示不限制
     */
    private String maxValue = "";
    /**
     * An empty minValue also means no lower bound; both bounds are kept as strings and later
     * parsed as BigDecimal, so a string that does not parse also means no bound.
     */
    private String minValue = "";
    /**
     * 0 表示不限制
     */
    private int maxLength = 0;
    /**
     * When true, the first accepted key replaces the existing text instead of appending to it.
     */
    private boolean firstInputClear = false;
    private boolean showConfirm = true;

    /**
     * 恢复默认：金额输入，不限大小和长度，首次输入不清空，显示确认键
     */
    public KeyboardConfig reset() {
        inputType = TextInputType.AMT;
        maxValue = "";
        minValue = "";
        maxLength = 0;
        firstInputClear = false;
        showConfirm = true;
        return this;
    }

    public KeyboardConfig setInputType(TextInputType inputType) {
        // A null type falls back to AMT, the same default reset uses.
        this.inputType = inputType == null ? TextInputType.AMT : inputType;
        return this;
    }

    public KeyboardConfig setMaxValue(String maxValue) {
        this.maxValue = maxValue == null ? "" : maxValue;
        return this;
    }

    public KeyboardConfig setMinValue(String minValue) {
        this.minValue = minValue == null ? "" : minValue;
        return this;
    }

    public KeyboardConfig setMaxLength(int maxLength) {
        // NumKeyWork checks only values above 0, so a negative length means no limit as well.
        this.maxLength = maxLength;
        return this;
    }

    public KeyboardConfig setFirstInputClear(boolean firstInputClear) {
        this.firstInputClear = firstInputClear;
        return this;
    }

    public KeyboardConfig setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public TextInputType getInputType() {
        return inputType;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isFirstInputClear() {
        return firstInputClear;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }
}
