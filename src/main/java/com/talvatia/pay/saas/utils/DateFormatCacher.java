package com.talvatia.pay.saas.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats kept one per thread (SimpleDateFormat is not thread safe), so callers on any thread
 * can format and parse without building a new format each time.
 */
public class DateFormatCacher {

    /**
     * Date and time printed on validity labels, e.g. "2024-05-01 13:05". Shared: use it on one
     * thread at a time (the print and UI threads).
     */
    public static final SimpleDateFormat PRINT_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_DD = formatOf("yyyy-MM-dd", Locale.getDefault());
    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_DD_HHMMSS = formatOf("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final ThreadLocal<SimpleDateFormat> SDF_CHINA = formatOf("yyyy年MM月dd日", Locale.CHINA);
    private static final ThreadLocal<SimpleDateFormat> MM_DD_YY = formatOf("MM/dd/yy", Locale.US);
    private static final ThreadLocal<SimpleDateFormat> HMA = formatOf("hh:mm a", Locale.US);
    private static final ThreadLocal<SimpleDateFormat> MM_DD_YY_HMA = formatOf("MM/dd/yy hh:mm a", Locale.US);

    private static ThreadLocal<SimpleDateFormat> formatOf(final String pattern, final Locale locale) {
        return new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat(pattern, locale);
            }
        };
    }

    /** "2024-05-01" */
    public static SimpleDateFormat getYYYY_MM_dd() {
        return YYYY_MM_DD.get();
    }

    /** "2024-05-01 13:05:09", the form the cloud sends times in. */
    public static SimpleDateFormat getYYYY_MM_dd_HHmmss() {
        return YYYY_MM_DD_HHMMSS.get();
    }

    /** "2024年05月01日" */
    public static SimpleDateFormat getSDFChina() {
        return SDF_CHINA.get();
    }

    /** "05/01/24" (US readings). */
    public static SimpleDateFormat getMM_DD_YY() {
        return MM_DD_YY.get();
    }

    /** "01:05 PM" */
    public static SimpleDateFormat getHMA() {
        return HMA.get();
    }

    /** "05/01/24 01:05 PM" */
    public static SimpleDateFormat getMM_DD_YY_HMA() {
        return MM_DD_YY_HMA.get();
    }
}
