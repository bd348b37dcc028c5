package com.talvatia.pay.baselibrary.util;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public class AppViewUtils {

    /** Underlines the text of a text view (shown as a link). */
    public static void textBottomLine(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }
}
