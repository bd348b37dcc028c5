/*
 * Converts between millisecond timestamps and three text patterns, using Locale.CHINA and the
 * default time zone. Formatting picks its pattern from two flags through pattern. Parsing goes
 * through parse, which is strict and returns 0 for empty or unparsable text, so 0 means both
 * failure and the epoch. A new SimpleDateFormat is built on each call, so no formatter is shared
 * between calls.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期与毫秒互转：只有日期为 "yyyy-MM-dd"，带时间为 "yyyy-MM-dd HH:mm"，带秒为 "yyyy-MM-dd HH:mm:ss"
 */
public class DateFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String SECOND_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return long2Str(timestamp, isPreciseTime, false);
    }

    /**
     * @param isPreciseTime 是否带时分
     * @param isSecond      带时分时是否也带秒
     */
    public static String long2Str(long timestamp, boolean isPreciseTime, boolean isSecond) {
        return new SimpleDateFormat(pattern(isPreciseTime, isSecond), Locale.CHINA).format(timestamp);
    }

    /**
     * 按格式解析，失败返回 0
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        return parse(dateStr, pattern(isPreciseTime, false));
    }

    /**
     * 按三种格式中与长度相符的一种解析（带秒、带时分、只有日期），失败返回 0
     */
    public static long str2LongAuto(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        String value = dateStr.trim();
        // The pattern is chosen by the trimmed length. 19 or more characters use the seconds
        // pattern, 16 to 18 the minutes pattern, and anything shorter the date-only pattern.
        if (value.length() >= SECOND_PATTERN.length()) {
            return parse(value, SECOND_PATTERN);
        }
        if (value.length() >= TIME_PATTERN.length()) {
            return parse(value, TIME_PATTERN);
        }
        return parse(value, DATE_PATTERN);
    }

    /**
     * 今天往前 days 天的日期（时间部分为当前时间）
     */
    public static String getBeforeTime(int days, boolean isPreciseTime, boolean isSecond) {
        Calendar calendar = Calendar.getInstance();
        // A negative days moves forward instead. Calendar carries the change across month and year
        // ends and keeps the current time of day.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return long2Str(calendar.getTimeInMillis(), isPreciseTime, isSecond);
    }

    /**
     * Without isPreciseTime the date-only pattern is used, whatever isSecond is.
     */
    private static String pattern(boolean isPreciseTime, boolean isSecond) {
        if (!isPreciseTime) {
            return DATE_PATTERN;
        }
        return isSecond ? SECOND_PATTERN : TIME_PATTERN;
    }

    private static long parse(String dateStr, String pattern) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
