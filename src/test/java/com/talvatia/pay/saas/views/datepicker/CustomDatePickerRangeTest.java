/*
 * Drives the static range, clamp and setField helpers of CustomDatePicker with Calendars built by
 * parsing text through DateFormatUtils, so the parser is exercised in every test. getRange takes
 * begin, end, the current selection and one Calendar field, and returns the {min, max} that
 * field's wheel may offer. clamp moves a Calendar into [begin, end] in place, and setField changes
 * one field of a Calendar in place. The last test checks DateFormatUtils on its own, with its
 * boolean arguments choosing whether time and seconds are written.
 */
package com.talvatia.pay.saas.views.datepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The picker's wheels offer only values inside [begin, end]: a field is limited at the begin (or
 * end) side only while all fields above it equal begin's (or end's); a time outside the range is
 * moved to the nearer end; changing the year or month keeps the day inside the month.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerRangeTest {

    /**
     * Parses date-only or date-time text into millis and loads them into a default-zone Calendar.
     * Text that fails to parse yields 0 (see formatsParseBack), which would give the epoch.
     */
    private static Calendar at(String text) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateFormatUtils.str2LongAuto(text));
        return c;
    }

    @Test
    public void monthsAreLimitedOnlyInTheFirstAndLastYear() {
        Calendar begin = at("2023-10-17 08:30:00");
        Calendar end = at("2025-03-05 20:15:10");
        assertArrayEquals(new int[]{2023, 2025}, CustomDatePicker.getRange(begin, end, at("2024-06-01"), Calendar.YEAR));
        // Calendar months are 0-based: begin falls in October 2023, so month 9, and the 2023 wheel
        // runs 9..11.
        assertArrayEquals(new int[]{9, 11}, CustomDatePicker.getRange(begin, end, at("2023-11-01"), Calendar.MONTH));
        assertArrayEquals(new int[]{0, 11}, CustomDatePicker.getRange(begin, end, at("2024-06-01"), Calendar.MONTH));
        // End falls in March 2025, month 2, so only the top is limited in the last year: 0..2.
        assertArrayEquals(new int[]{0, 2}, CustomDatePicker.getRange(begin, end, at("2025-01-01"), Calendar.MONTH));
    }

    @Test
    public void daysAndTimesFollowTheSelectedParents() {
        Calendar begin = at("2023-10-17 08:30:00");
        Calendar end = at("2025-03-05 20:15:10");
        assertArrayEquals(new int[]{17, 31}, CustomDatePicker.getRange(begin, end, at("2023-10-20"), Calendar.DAY_OF_MONTH));
        // 2024 is neither begin's nor end's year, so February is unlimited and, being a leap year,
        // runs 1..29.
        assertArrayEquals(new int[]{1, 29}, CustomDatePicker.getRange(begin, end, at("2024-02-10"), Calendar.DAY_OF_MONTH));
        assertArrayEquals(new int[]{1, 5}, CustomDatePicker.getRange(begin, end, at("2025-03-01"), Calendar.DAY_OF_MONTH));
        // On begin's exact day, hours start at begin's 8; the end side is open, so 23.
        assertArrayEquals(new int[]{8, 23}, CustomDatePicker.getRange(begin, end, at("2023-10-17 12:00:00"), Calendar.HOUR_OF_DAY));
        // Minutes start at 30 only because both the selected day and the hour 8 match begin.
        assertArrayEquals(new int[]{30, 59}, CustomDatePicker.getRange(begin, end, at("2023-10-17 08:45:00"), Calendar.MINUTE));
        // On end's day the hours stop at end's 20.
        assertArrayEquals(new int[]{0, 20}, CustomDatePicker.getRange(begin, end, at("2025-03-05 10:00:00"), Calendar.HOUR_OF_DAY));
    }

    @Test
    public void timesOutsideTheRangeMoveToTheNearerEnd() {
        Calendar begin = at("2023-10-17 08:30:00");
        Calendar end = at("2025-03-05 20:15:10");
        Calendar early = at("2020-01-01");
        CustomDatePicker.clamp(early, begin, end);
        assertEquals(begin.getTimeInMillis(), early.getTimeInMillis());
        Calendar late = at("2026-01-01");
        CustomDatePicker.clamp(late, begin, end);
        assertEquals(end.getTimeInMillis(), late.getTimeInMillis());
        Calendar inside = at("2024-01-01");
        CustomDatePicker.clamp(inside, begin, end);
        // A time already inside the range is left unchanged.
        assertEquals("2024-01-01", DateFormatUtils.long2Str(inside.getTimeInMillis(), false));
    }

    @Test
    public void changingTheMonthKeepsTheDayInsideIt() {
        Calendar c = at("2024-01-31 10:00:00");
        // Setting February on 31 January 2024 yields 29 February rather than rolling over into
        // March, and the time of day is kept.
        CustomDatePicker.setField(c, Calendar.MONTH, 1);
        assertEquals("2024-02-29 10:00", DateFormatUtils.long2Str(c.getTimeInMillis(), true));
        // Moving to 2023, a non-leap year, cuts the day from 29 to 28.
        CustomDatePicker.setField(c, Calendar.YEAR, 2023);
        assertEquals("2023-02-28", DateFormatUtils.long2Str(c.getTimeInMillis(), false));
    }

    @Test
    public void formatsParseBack() {
        long t = DateFormatUtils.str2LongAuto("2024-05-06 07:08:09");
        assertEquals("2024-05-06 07:08:09", DateFormatUtils.long2Str(t, true, true));
        assertEquals("2024-05-06 07:08", DateFormatUtils.long2Str(t, true));
        assertEquals("2024-05-06", DateFormatUtils.long2Str(t, false, true));
        // With false, str2Long reads only the date part, so "07:08" is ignored and the result
        // equals that day's midnight.
        assertEquals(DateFormatUtils.str2LongAuto("2024-05-06"), DateFormatUtils.str2Long("2024-05-06 07:08", false));
        assertEquals(0, DateFormatUtils.str2LongAuto("not a date"));
    }
}
