package com.talvatia.pay.baselibrary;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Resource text and colours for code that has no context at hand.
 */
public class LanguageUtils {

    /** The string in the app's current language. */
    public static String getString(int resId) {
        return I18nUtils.getString(resId);
    }

    /** The colour value of a colour resource. */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(CustomApplicaiton.applicaiton, colorRes);
    }
}
