/*
 * Holds the typed value in text, which NumKeyboardView reads directly. applyText builds a
 * candidate from the current text (or from nothing on a first input) plus the key. It then checks
 * decimal places, length and the maximum in that order, and replaces text only if every check
 * passes, so a rejected key leaves text unchanged. The bounds are BigDecimals cached by
 * initMinMax. The minimum is checked only through isBelowMin, because a partly typed number may
 * still be below it.
 */
package com.talvatia.pay.saas.keyboard;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数字键盘的输入处理：按 config 的规则把按键拼进 text。
 * <ul>
 * <li>"." 只用于带小数的类型，只能有一个，空输入时变成 "0."</li>
 * <li>数值类型（非 LONG/TEXT）去掉前导 0："0" 后输入 "5" 得 "5"，"00" 不会叠出多个 0</li>
 * <li>小数位超过类型允许的位数、长度超过 maxLength、数值超过 maxValue 的按键不生效</li>
 * <li>首次输入清空（firstInputClear）时，第一个生效的按键替换原内容</li>
 * </ul>
 * 改了 config 后要调用 initMinMax
 */
public class NumKeyWork {
    /**
     * Public so NumKeyboardView can swap the config and read the text.
     */
    public KeyboardConfig config = new KeyboardConfig();
    public StringBuilder text = new StringBuilder();

    /**
     * null means no bound: the config value was empty or did not parse.
     */
    private BigDecimal maxValue;
    private BigDecimal minValue;
    /**
     * True while the next accepted key should replace the text. initMinMax, reset and setText set
     * it from the config; an accepted key or a delete clears it.
     */
    private boolean firstInput;

    /**
     * 按 config 读取最大/最小值，并按首次输入清空的设置重新开始
     */
    public void initMinMax() {
        maxValue = parse(config.getMaxValue());
        minValue = parse(config.getMinValue());
        firstInput = config.isFirstInputClear();
    }

    /**
     * 清空输入
     */
    public void reset() {
        text.setLength(0);
        firstInput = config.isFirstInputClear();
    }

    /**
     * 以已有内容开始输入（如输入框原来的值）；数值类型时不是数字的内容不保留
     */
    public void setText(String value) {
        text.setLength(0);
        // Numeric types keep the value only if it parses as a number: with AMT, "abc" leaves the
        // input empty while "12.5" is kept.
        if (value != null && (!isNumber(config.getInputType()) || parse(value) != null)) {
            text.append(value.trim());
        }
        firstInput = config.isFirstInputClear();
    }

    /**
     * 输入一个按键（"0"-"9"、"00"、"." 或文字）
     *
     * @return 按键是否生效
     */
    public boolean applyText(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        KeyboardConfig.TextInputType type = config.getInputType();
        // On a first input the base is empty, so with text "25" the key "3" gives "3".
        String base = firstInput ? "" : text.toString();
        String candidate;
        if (type == KeyboardConfig.TextInputType.TEXT) {
            // TEXT skips the digit and point checks; of the later checks only maxLength applies,
            // because isNumber is false for TEXT.
            candidate = base + key;
        } else if (".".equals(key)) {
            if (type.decimalLen <= 0 || base.contains(".")) {
                return false;
            }
            // An empty base gives "0." and "12" gives "12."; a second point, or any point for a
            // type with no decimals, is refused.
            candidate = base.isEmpty() ? "0." : base + ".";
        } else {
            // "00" passes as digits; any other non-digit key such as "X" is refused for every type
            // but TEXT.
            if (!TextUtils.isDigitsOnly(key)) {
                return false;
            }
            candidate = base + key;
            if (type != KeyboardConfig.TextInputType.LONG) {
                // LONG keeps leading zeros because it holds digit strings such as order numbers;
                // for the others base "0" with key "5" gives "05", stripped to "5", and "0" with
                // "00" gives "0".
                candidate = stripLeadingZeros(candidate);
            }
            int point = candidate.indexOf('.');
            // With AMT, "1.25" plus "3" gives three digits after the point, more than 2, so the
            // key is refused.
            if (point >= 0 && candidate.length() - point - 1 > type.decimalLen) {
                return false;
            }
        }
        // The length counts every character, the point included.
        if (config.getMaxLength() > 0 && candidate.length() > config.getMaxLength()) {
            return false;
        }
        // compareTo ignores scale, so with maximum "100" the value "100.0" is accepted and "100.5"
        // is refused.
        if (maxValue != null && isNumber(type) && new BigDecimal(trimPoint(candidate)).compareTo(maxValue) > 0) {
            return false;
        }
        // The text changes only after every check has passed.
        text.setLength(0);
        text.append(candidate);
        firstInput = false;
        return true;
    }

    /**
     * 删除最后一个字符
     *
     * @return 是否删除了字符
     */
    public boolean delete() {
        // A delete ends the first input even on empty text, so the next key appends instead of
        // replacing.
        firstInput = false;
        if (text.length() == 0) {
            return false;
        }
        text.deleteCharAt(text.length() - 1);
        return true;
    }

    /**
     * 当前输入是否小于最小值（空输入和非数值类型不算）
     */
    public boolean isBelowMin() {
        // An empty input never counts as too small; with minimum "1", "0.5" does.
        if (minValue == null || text.length() == 0 || !isNumber(config.getInputType())) {
            return false;
        }
        return new BigDecimal(trimPoint(text.toString())).compareTo(minValue) < 0;
    }

    public String getMinValue() {
        return config.getMinValue();
    }

    private static boolean isNumber(KeyboardConfig.TextInputType type) {
        return type != KeyboardConfig.TextInputType.TEXT && type != KeyboardConfig.TextInputType.LONG;
    }

    /**
     * "0012.5" -> "12.5"，"000" -> "0"，"0.5" 不变
     */
    private static String stripLeadingZeros(String value) {
        int i = 0;
        // The loop never removes the last character and stops at a zero followed by a point, which
        // keeps "0" and "0.5".
        while (i < value.length() - 1 && value.charAt(i) == '0' && value.charAt(i + 1) != '.') {
            i++;
        }
        return value.substring(i);
    }

    /**
     * "12." -> "12"
     */
    private static String trimPoint(String value) {
        return value.endsWith(".") ? value.substring(0, value.length() - 1) : value;
    }

    private static BigDecimal parse(String value) {
        // null, empty or unparsable input gives null, which the callers read as no bound.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
