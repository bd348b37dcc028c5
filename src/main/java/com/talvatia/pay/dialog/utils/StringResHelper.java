package com.talvatia.pay.dialog.utils;

import com.talvatia.pay.translate.I18nUtils;

/**
 * 按当前语言取字符串资源
 */
public class StringResHelper {

    public static String getString(int resId) {
        return I18nUtils.getString(resId);
    }
}
