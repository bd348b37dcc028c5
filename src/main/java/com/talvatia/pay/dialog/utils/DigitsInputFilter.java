package com.talvatia.pay.dialog.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.talvatia.pay.dialog.customkeyboard.SceneType;

/**
 * 只允许输入数字和一个小数点，小数位数按场景（{@link SceneType#getDecimalLen()}）限制；
 * 不合规则的输入整段不生效
 */
public class DigitsInputFilter implements InputFilter {
    private final int decimalLen;

    /**
     * @param sceneCode {@link SceneType#getCode()}
     */
    public DigitsInputFilter(int sceneCode) {
        this.decimalLen = SceneType.valueOfCode(sceneCode).getDecimalLen();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return isValid(result) ? null : "";
    }

    boolean isValid(String value) {
        int point = value.indexOf('.');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '.') {
                if (i != point || decimalLen == 0) {
                    return false;
                }
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        return point < 0 || value.length() - point - 1 <= decimalLen;
    }
}
