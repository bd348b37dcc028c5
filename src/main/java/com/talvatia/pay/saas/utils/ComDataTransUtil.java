package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

/**
 * Turns data values into display text.
 */
public class ComDataTransUtil {

    /**
     * Longest label shown whole; longer ones are cut and end in "...".
     */
    private static final int MAX_LABEL_LENGTH = 8;

    /**
     * A member label as shown in its one-line pill: trimmed, and cut to 8 characters plus "..."
     * when longer ("" for none).
     */
    public static String getDisplayLabel(String labelName) {
        if (TextUtils.isEmpty(labelName)) {
            return "";
        }
        String label = labelName.trim();
        if (label.codePointCount(0, label.length()) <= MAX_LABEL_LENGTH) {
            return label;
        }
        return label.substring(0, label.offsetByCodePoints(0, MAX_LABEL_LENGTH)) + "...";
    }
}
