package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date text conversions.
 */
public class DateUtil {

    /**
     * Re-formats date text read with from into to, e.g. "2024-05-01 13:05:09" to "05/01/24 01:05
     * PM". Empty text gives ""; text that from cannot read is returned as it is.
     */
    public static String convertDate(String date, SimpleDateFormat from, SimpleDateFormat to) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return to.format(from.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
