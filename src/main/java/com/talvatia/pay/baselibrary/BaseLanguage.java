package com.talvatia.pay.baselibrary;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Common words shared by callbacks and dialogs (a callback's "success" message, a dialog's "cancel" button...),
 * read once in the app's language.
 */
public class BaseLanguage {
    public static String success = I18nUtils.getString(R.string.success);
    public static String cancel = I18nUtils.getString(R.string.cancel);
    public static String confirm = I18nUtils.getString(R.string.confirm);
    public static String close = I18nUtils.getString(R.string.close);
    /** The discount word after a rate, e.g. "9" + discount. */
    public static String discount = I18nUtils.getString(R.string.zhe);
}
