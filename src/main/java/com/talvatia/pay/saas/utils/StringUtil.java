package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Locale;

/**
 * Checks of scanned and printed text.
 */
public class StringUtil {

    /**
     * A Douyin share link (a coupon shared from the Douyin app) rather than a coupon code.
     */
    public static boolean isDouyinUrl(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        String text = code.trim().toLowerCase(Locale.ROOT);
        return (text.startsWith("http://") || text.startsWith("https://") || text.contains("://"))
                && (text.contains("douyin.com") || text.contains("iesdouyin.com") || text.contains("amemv.com"));
    }

    /**
     * Text a ticket printer cannot print as text: it holds a character outside the printer's GBK
     * character set (emoji, Arabic, Thai...), so it is printed as an image.
     */
    public static boolean isPrintImage(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        CharsetEncoder encoder = Charset.forName("GBK").newEncoder();
        return !encoder.canEncode(text);
    }
}
