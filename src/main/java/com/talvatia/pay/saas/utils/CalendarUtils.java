/*
 * Builds date strings, day lists and business-hour ranges from the device clock, mostly by
 * shifting a java.util.Calendar and formatting with SimpleDateFormat patterns such as yyyy-MM-dd
 * and yyyy-MM-dd HH:mm:ss. getRangeDays and getDayInfo share the static calendar field:
 * getRangeDays creates it and steps it one day at a time, and getDayInfo moves it to each date it
 * is given to read day, month, year and weekday. Weekday names come from the weeks array, which is
 * built once when the class loads and indexed by Calendar.DAY_OF_WEEK minus one. getBusinessTime
 * combines the logged-in user's opening periods with isBetween to pick a business-day boundary,
 * then returns a start/end pair for today, yesterday, the last week or the last month. Most
 * parsing helpers catch failures and return an empty string, 0, null or their input.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CalendarDayModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarUtils {

    /**
     * Groups 1 to 3 capture year, month and day, with a one- or two-digit month and day; group 4
     * keeps any trailing text, such as a time, so formatDisplayDate can append it after the
     * reordered date.
     */
    private static final Pattern DATE_HYPHEN_PATTERN = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(.*)$");
    private static final Pattern DATE_SLASH_PATTERN = Pattern.compile("^(\\d{4})/(\\d{1,2})/(\\d{1,2})(.*)$");
    private static final Pattern DATE_CHINESE_PATTERN = Pattern.compile("^(\\d{4})年(\\d{1,2})月(\\d{1,2})日(.*)$");
    /**
     * Month and day only; group 3 is an optional suffix that must start with whitespace, and it is
     * null when absent.
     */
    private static final Pattern MONTH_DAY_HYPHEN_PATTERN = Pattern.compile("^(\\d{1,2})-(\\d{1,2})(\\s.*)?$");

   /**
    * Returns the current moment including the time of day, not midnight.
    */
   public static Date getNowDay() {
        Calendar nowCal = Calendar.getInstance();
        Date nowDay = nowCal.getTime();
        return nowDay;
    }

    // true: the 30 days before endDate, oldest first; false: 30 days starting at endDate
    public static List<CalendarDayModel> getRangeDays(Date endDate, boolean endDateBeforeToday) {

        // Always returns a new list of exactly 30 entries. With true, the loop steps back before
        // reading, so endDate itself is excluded and each entry is prepended: from the 31st of a
        // month the list runs from the 1st to the 30th. With false, endDate is read before
        // stepping forward, so it is the first entry and the last entry is 29 days later.
        List<CalendarDayModel> arrayList = new ArrayList<>();
        // Created once and kept in the static field; getDayInfo reads through the same instance,
        // so it must exist before getDayInfo runs.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // Today's yyyy-MM-dd, computed once per call and handed to getDayInfo, which compares it
        // with each entry's getShortDate to set the today flag.
        String nowToday  = CalendarUtils.getTimeStr(new Date());
        calendar.setTime(endDate);
        if (endDateBeforeToday) {
            for (int i = 1; i <= 30; i++) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date newDate = calendar.getTime();
                getDayInfo(arrayList, newDate, true, nowToday);
            }
        } else {
            for (int i = 1; i <= 30; i++) {
                Date newDate = calendar.getTime();
                getDayInfo(arrayList, newDate, false, nowToday);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        return arrayList;
    }

    /**
     * Fills one CalendarDayModel from newDate and adds it to the list; the shared calendar is
     * reset to newDate so the field reads below describe the date that is stored.
     */
    private static void getDayInfo(List<CalendarDayModel> arrayList, Date newDate, boolean insertFirst, String nowToday) {
        calendar.setTime(newDate);
        CalendarDayModel dayModel = new CalendarDayModel();

        dayModel.setDate(newDate);

        // Day and month are zero-padded to two characters, e.g. day 7 becomes "07"; the year is
        // written as is.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            dayModel.setDay("0" + day);
        } else {
            dayModel.setDay("" + day);
        }

        // Calendar.MONTH counts from 0, so January (0) becomes "01".
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            dayModel.setMonth("0" + month);
        } else {
            dayModel.setMonth("" + month);
        }

        int year = calendar.get(Calendar.YEAR);
        dayModel.setYear("" + year);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives an index from
        // 0 to 6 into weeks.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        dayModel.setWeek(weeks[week - 1]);

        String nowDate = dayModel.getShortDate();
        // The flag is only set on a match; a non-matching day keeps whatever value the model
        // already has.
        if (nowDate.equals(nowToday)) {
            dayModel.setToday(true);
        }

        // Prepending while walking backwards leaves the list oldest first.
        if (insertFirst) {
            arrayList.add(0, dayModel);
        } else {
            arrayList.add(dayModel);
        }
    }

    /**
     * Shared by getRangeDays and getDayInfo; it stays null until the first getRangeDays call.
     */
    private static Calendar calendar;

    // get date days before startDate   yyyy-MM-dd 00:00:00
    public static String getBeforeDate(Date startDate, int days) {

        // The time of startDate is dropped: the shifted date is formatted as yyyy-MM-dd and given
        // a fixed 00:00:00.
        return getRangeDate(true, days, startDate);
    }

    // get date days after startDate   yyyy-MM-dd 23:59:59
    public static String getAfterDate(Date startDate, int days) {
        return getRangeDate(false, days, startDate);
    }

    /**
     * Counts back from the current moment; e.g. days = 7 gives the date a week ago at 00:00:00.
     */
    public static String getBeforeDate(int days) {

        return getRangeDate(true, days, null);
    }

    // get now date after days   eg : days=1 is tomorrow
    public static String getAfterDate(int days) {
        // The result always ends at 23:59:59, so it suits an inclusive upper bound.
        return getRangeDate(false, days, null);
    }

    /**
     * Takes year, month and day from startDate but keeps the current hour of day from the clock,
     * zeroes minutes, seconds and milliseconds, then adds one hour. Called at 14:37 with any time
     * on day D, it returns D 15:00:00; called during the 23:00 hour, the add rolls over to
     * 00:00:00 of the following day.
     */
    public static String getNextHour(Date startDate) {
        Calendar calendar =  Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        calendar.set(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH));

        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        Date newDate = calendar.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = simpleDateFormat.format(newDate);
        return timeStamp;
    }

    //"yyyy-MM-dd 00:00:00"      to    "yyyy-MM-dd 23:59:59"
    private static String getRangeDate(boolean before, int days, Date startDate) {
        //设置时间
        Calendar calendar = Calendar.getInstance();
        // A null startDate leaves the calendar at the current moment.
        if (startDate != null) {
            calendar.setTime(startDate);
        }
        // Negated for before, so a single add call serves both directions; Calendar handles month
        // and year rollover.
        int day = before ? -days : days;
        // day day 天后  负数就是day天前
        calendar.add(Calendar.DAY_OF_YEAR, day);  //把日期往后增加day天.整数往后推,负数往前移动

        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        StringBuilder stringBuilder = new StringBuilder();
        // Only the date part survives; the fixed suffix makes the result a start-of-day lower
        // bound or an end-of-day upper bound.
        String timeStamp = simpleDateFormat.format(date) + (before ? " 00:00:00" : " 23:59:59");
        stringBuilder.append(timeStamp);

        return stringBuilder.toString();
    }

    /**
     * Applies the same shift as getRangeDate but returns only yyyy-MM-dd; e.g. before = true and
     * days = 0 returns today's date.
     */
    public static String getShortRangeDate(boolean before, int days, Date startDate) {
        //设置时间
        Calendar calendar = Calendar.getInstance();
        if (startDate != null) {
            calendar.setTime(startDate);
        }
        int day = before ? -days : days;
        // day day 天后  负数就是day天前
        calendar.add(Calendar.DAY_OF_YEAR, day);  //把日期往后增加day天.整数往后推,负数往前移动

        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(simpleDateFormat.format(date));

        return stringBuilder.toString();
    }


    /**
     * Any parse exception yields null, so callers must check the result before use.
     */
    public static Date getDateFromStr(String timeStamp) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return simpleDateFormat.parse(timeStamp);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss string and drops the time; an
     * unparsable input gives "".
     */
    public static String getTimeYearAndMonth(String timeStamp) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            String format = dateFormat.format(date);
            return format;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * For non-Chinese locales, moves a leading year to the end: Y-M-D rest becomes D-M-Y rest,
     * Y/M/D becomes D/M/Y, the 年月日 form becomes D/M/Y, and M-D becomes D-M. The first pattern that
     * matches wins and digits keep their original padding. Empty input, a Chinese locale or a
     * string matching no pattern is returned unchanged.
     */
    public static String formatDisplayDate(String timeStamp) {

        if (TextUtils.isEmpty(timeStamp)) {
            return timeStamp;
        }
        if (I18nUtils.isChineseLocale()) {
            return timeStamp;
        }

        Matcher dateHyphenMatcher = DATE_HYPHEN_PATTERN.matcher(timeStamp);
        if (dateHyphenMatcher.matches()) {
            return dateHyphenMatcher.group(3)
                    + "-"
                    + dateHyphenMatcher.group(2)
                    + "-"
                    + dateHyphenMatcher.group(1)
                    + dateHyphenMatcher.group(4);
        }

        Matcher dateSlashMatcher = DATE_SLASH_PATTERN.matcher(timeStamp);
        if (dateSlashMatcher.matches()) {
            return dateSlashMatcher.group(3)
                    + "/"
                    + dateSlashMatcher.group(2)
                    + "/"
                    + dateSlashMatcher.group(1)
                    + dateSlashMatcher.group(4);
        }

        Matcher dateChineseMatcher = DATE_CHINESE_PATTERN.matcher(timeStamp);
        if (dateChineseMatcher.matches()) {
            return dateChineseMatcher.group(3)
                    + "/"
                    + dateChineseMatcher.group(2)
                    + "/"
                    + dateChineseMatcher.group(1)
                    + dateChineseMatcher.group(4);
        }

        Matcher monthDayHyphenMatcher = MONTH_DAY_HYPHEN_PATTERN.matcher(timeStamp);
        if (monthDayHyphenMatcher.matches()) {
            // Group 3 is optional and null when there is no suffix, so it is replaced with an
            // empty string before concatenating.
            String suffix = monthDayHyphenMatcher.group(3) == null ? "" : monthDayHyphenMatcher.group(3);
            return monthDayHyphenMatcher.group(2)
                    + "-"
                    + monthDayHyphenMatcher.group(1)
                    + suffix;
        }

        return timeStamp;
    }

    /**
     * Extracts HH:mm from a yyyy-MM-dd HH:mm:ss string; the seconds are dropped, and an unparsable
     * input gives "".
     */
    public static String getTime(String timeStamp) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            String format = timeFormat.format(date);
            return format;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats only the date part; any exception from format becomes "".
     */
    public static String getTimeStr(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String sDate = simpleDateFormat.format(date);
            return sDate;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss string and looks the weekday up in weeks; a string holding
     * only a date fails to parse and returns "".
     */
    public static String getWeek(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            // 创建Calender日历类对象
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // 获得索引，1为周日，2为周一...
            int dayIndex = cal.get(Calendar.DAY_OF_WEEK);
            // 数组中取出对应星期
            String week = weeks[dayIndex - 1];
            return week;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Built once during class initialization, so the names follow the language active at that
     * moment; the order matches DAY_OF_WEEK minus one, Sunday first.
     */
    public static String[] weeks = {I18nUtils.getString(R.string.xing_qi_ri), I18nUtils.getString(R.string.xing_qi_yi),
            I18nUtils.getString(R.string.xing_qi_er), I18nUtils.getString(R.string.xing_qi_san),
            I18nUtils.getString(R.string.xing_qi_si), I18nUtils.getString(R.string.xing_qi_wu), I18nUtils.getString(R.string.xing_qi_liu)};

    /**
     * A second set of strings in the same Sunday-first order; this class does not read it.
     */
    public static String[] weeks_2 = {I18nUtils.getString(R.string.zhou_ri), I18nUtils.getString(R.string.zhou_yi),
            I18nUtils.getString(R.string.zhou_er), I18nUtils.getString(R.string.zhou_san),
            I18nUtils.getString(R.string.zhou_si), I18nUtils.getString(R.string.zhou_wu), I18nUtils.getString(R.string.zhou_liu)};

    /**
     * Separators for opening-time text of the form HH:mm-HH:mm,HH:mm-HH:mm, plus the seconds
     * suffix that getBusinessTime uses to build yyyy-MM-dd HH:mm:00 strings.
     */
    static final String TIME_END = ":00";
    static final String TIME_SPACE = " ";
    static final String TIME_SPLIT = ":";
    static final String TIME_DOT = ",";
    static final String TIME_GAP = "-";
    
    /**
     * Keys that getBusinessTime accepts as endDateType; any other value yields an empty pair.
     */
    public static final String TIME_WEEK = "time_week";
    public static final String TIME_MONTH = "time_month";
    public static final String TIME_TODAY = "time_today";
    public static final String TIME_YESTERDAY = "time_yesterday";

    // 本周第一天日期
    public static String getWeekStartTime(boolean shortText) {
        //首先设定时间
        Calendar calendar = Calendar.getInstance();
        //设置第一天为周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        //周的第一天日期 : 周一
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // After Monday is made the first day, setting DAY_OF_WEEK moves the calendar to Monday of
        // the current Monday-based week; only the date part is formatted.
        Date mondayDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(mondayDate) + (shortText ? "" : " 00:00:00");
    }

    // 本月第一天日期
    public static String getMonthStartTime(boolean shortText) {
        //首先设定时间
        Calendar calendar = Calendar.getInstance();
        //月的第一天日期
        calendar.set(Calendar.DAY_OF_MONTH,1);
        // Day 1 of the current month; the date-only format discards the current time of day.
        Date firstDayDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(firstDayDate) + (shortText ? "" : " 00:00:00");
    }

    /**
     * Locale.ENGLISH keeps English month abbreviations and AM/PM markers parseable whatever the
     * device language is. Returns epoch milliseconds, or 0 after a parse failure, which callers
     * cannot tell apart from the epoch itself.
     */
    public static long formatWebDate(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            return date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the yyyy-MM-dd date two calendar months before today; Calendar clamps the day, so
     * going back from the 31st into a 30-day month gives the 30th.
     */
    public static String getMonthRange(int status) {

        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        Date date = instance.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Returns epoch milliseconds in the device time zone; any failure returns 0.
     */
    public static long getDateLong(String value, boolean dateOnly) {
        SimpleDateFormat simpleDateFormat =
                dateOnly ? new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date date = simpleDateFormat.parse(value);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * DateFormat.format accepts a Number as epoch milliseconds; this form omits the year.
     */
    public static String formatRecordLongDate(long value) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        return simpleDateFormat.format(value);
    }

    public static String formatLongDate(long value, boolean dateOnly) {
        SimpleDateFormat simpleDateFormat =
                dateOnly ? new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(value);
    }

    /**
     * True drops the seconds and false keeps them.
     */
    public static String formatValidDate(long value, boolean dataOn) {
        SimpleDateFormat simpleDateFormat =
                dataOn ? new SimpleDateFormat("yyyy-MM-dd HH:mm") : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(value);
    }

    // configured value in minutes, 120 when not above 5
    public static long getReserveBookLongTime(boolean bookStart) {

        // Minutes come from the table configuration, and bookStart chooses the start or end
        // setting.
        int minutes = bookStart ? SSAppConfig.getTableConfig().getTableBookStart() : SSAppConfig.getTableConfig().getTableBookEnd();
        if (minutes <= 5) {
            minutes = 2 * 60;
        }
        // The 1000L forces long arithmetic; e.g. 90 minutes gives 5,400,000 ms, and the fallback
        // of 120 gives 7,200,000 ms.
        long hourTime = minutes * 60 * 1000L;
        return hourTime;
    }

    /**
     * Returns MM-dd HH:mm; unlike the other parsers, it returns the input unchanged on failure.
     */
    public static String getReserveShortDate(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(timeStamp);

            String format = new SimpleDateFormat("MM-dd HH:mm").format(date);
            return format;
        } catch (ParseException e) {
            return timeStamp;
        }
    }

    // 获取营业时间
    public static Pair<String,String> getBusinessTime(boolean eatIn,
                                                      String endDateType) {
        // Every early exit and the catch block return this pair as is, so callers get two empty
        // strings rather than null.
        Pair<String,String> stringStringPair = new Pair<>("","");

        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        // eatIn chooses between the logged-in user's dine-in and take-out opening-time strings.
        String homeTime = eatIn ? userModel.getEatInOpenTime() : userModel.getTakeOutOpenTime();
        if (TextUtils.isEmpty(homeTime) || TextUtils.isEmpty(endDateType)) {
            return stringStringPair;
        }

        // Each comma-separated entry is expected to be one period in the form HH:mm-HH:mm.
        String[] times = homeTime.split(TIME_DOT);
        if (times.length < 1) {
            return stringStringPair;
        }
        // Becomes true when any period crosses midnight; this loop runs outside the try, so
        // exceptions from isBetween on a malformed period are not caught here.
        boolean inOpenTime = false;

        // an opening period that runs past midnight
        for (String time : times) {
            String[] split = time.split(TIME_GAP);
            boolean isPass = isBetween(split);
            if (isPass) {
                inOpenTime = true;
                break;
            }
        }

        String startTime = "";
        String endTime = "";
        try {
            // The business day starts at 00:00 unless some period crosses midnight; then it starts
            // at the first listed period's start, e.g. times[0] = 10:00-02:00 gives 10:00.
            String nowStr = "00:00";
            // 查询当前完整日
            if (inOpenTime) {
                String[] split = times[0].split(TIME_GAP);
                nowStr = split[0];
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat longDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // 当前日期
            Date nowDate = calendar.getTime();
            // If today's boundary is still ahead, e.g. now is 01:30 and the boundary is 10:00, the
            // current business day began yesterday, so both nowDate and calendar move back one
            // day.
            if (inOpenTime) {
                long time = System.currentTimeMillis();
                Date parse = longDateFormat.parse(shortDateFormat.format(nowDate) + TIME_SPACE + nowStr + TIME_END);
                long thatTime = parse.getTime();
                // 查询可能为下一天的时间
                if (thatTime > time) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    nowDate = calendar.getTime();
                }
            }
            // An unknown key leaves type at -1, so no case below runs, endTime stays empty and the
            // empty pair is returned.
            int type = -1;
            switch (endDateType) {
                case TIME_TODAY:
                    type = 0;
                    break;
                case TIME_YESTERDAY:
                    type = 1;
                    break;
                case TIME_WEEK:
                    type = 2;
                    break;
                case TIME_MONTH:
                    type = 3;
                    break;
            }

            switch (type) {
                // Today runs from the boundary on nowDate to the same boundary one day later.
                case 0:
                    startTime = shortDateFormat.format(nowDate) + TIME_SPACE + nowStr + TIME_END;
                    // 明天
                    calendar.setTime(nowDate);
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    endTime = shortDateFormat.format(calendar.getTime()) + TIME_SPACE + nowStr + TIME_END;
                    break;
                case 1:
                    // calendar still sits on nowDate here, so one day back gives the previous
                    // business day, which ends where today's begins.
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    startTime = shortDateFormat.format(calendar.getTime()) + TIME_SPACE + nowStr + TIME_END;
                    endTime = shortDateFormat.format(nowDate) + TIME_SPACE + nowStr + TIME_END;
                    break;
                case 2:
                    // Six days back through to the day after nowDate spans seven business days.
                    calendar.add(Calendar.DAY_OF_YEAR,-6);
                    startTime = shortDateFormat.format(calendar.getTime()) + TIME_SPACE + nowStr + TIME_END;
                    // 明天
                    calendar.setTime(nowDate);
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    endTime = shortDateFormat.format(calendar.getTime()) + TIME_SPACE + nowStr + TIME_END;
                    break;
                case 3:
                    // Thirty days back through to the day after nowDate spans 31 business days.
                    calendar.add(Calendar.DAY_OF_YEAR,-30);
                    startTime = shortDateFormat.format(calendar.getTime()) + TIME_SPACE + nowStr + TIME_END;
                    // 明天
                    calendar.setTime(nowDate);
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    endTime = shortDateFormat.format(calendar.getTime()) + TIME_SPACE + nowStr + TIME_END;
                    break;
            }

            if (TextUtils.isEmpty(endTime)) {
                return stringStringPair;
            }
            // Takes one second off the end so it is inclusive: a 00:00 boundary gives (D 00:00:00,
            // D 23:59:59) for today, and a 10:00 boundary ends at 09:59:59 the next day.
            Date endDate = longDateFormat.parse(endTime);
            calendar.setTime(endDate);
            calendar.add(Calendar.SECOND, -1);
            endDate = calendar.getTime();
            endTime = longDateFormat.format(endDate);

        } catch (Exception e) {
            // Parse failures are only logged, and the empty pair is returned.
            Log.d("parse time", "error: " +e);
            return stringStringPair;
        }

        stringStringPair = new Pair<>(startTime, endTime);
        return stringStringPair;
    }

    //  "22:00","02:00": true when the start lies after the end on the same day
    private static boolean isBetween(String[] starAndEnd) {

        // Fewer than two parts returns false, e.g. for a period with no hyphen.
        if (starAndEnd != null && starAndEnd.length >= 2) {
            Calendar start = Calendar.getInstance();
            String startStr = starAndEnd[0];
            String endStr = starAndEnd[1];

            // Each side must be H:mm or HH:mm; a missing minute part or a non-number throws.
            String[] startSplit = startStr.split(TIME_SPLIT);
            String[] endSplit = endStr.split(TIME_SPLIT);

            int startH = Integer.parseInt(startSplit[0]);
            int startM = Integer.parseInt(startSplit[1]);

            int endH = Integer.parseInt(endSplit[0]);
            int endM = Integer.parseInt(endSplit[1]);

            // Both times are placed on today's date, so the comparison is purely by time of day;
            // equal start and end give false.
            start.set(Calendar.HOUR_OF_DAY, startH);
            start.set(Calendar.MINUTE, startM);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            long startTime = start.getTimeInMillis();

            Calendar end = Calendar.getInstance();
            end.set(Calendar.HOUR_OF_DAY, endH);
            end.set(Calendar.MINUTE, endM);
            end.set(Calendar.SECOND, 0);
            end.set(Calendar.MILLISECOND, 0);
            long endTime = end.getTimeInMillis();
            return startTime > endTime;
        }

        return false;
    }

    public static long getOneDayLongTime(){
        // 86,400,000 fits in an int, so the int product does not overflow before it is widened to
        // long.
        return 60 * 60 * 24  * 1000;
    }
}
