/*
 * Checks, under Robolectric, how the static StringHelp helpers turn fen amounts into display text
 * and back, format counts and mask phone and card numbers. Each test is a chain of independent
 * assertEquals calls with no shared state.
 */
package com.talvatia.pay.saas.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The amounts (in fen), counts and masks every screen and ticket shows and every input is read through.
 */
@RunWith(RobolectricTestRunner.class)
public class StringHelpTest {

    @Test
    public void amountsAreShownAndReadInFen() {
        assertEquals("12.50", StringHelp.formatMoneyFen(1250));
        assertEquals("fractions of a fen round half up", "12.35", StringHelp.formatMoneyFen(1234.5));
        assertEquals("12", StringHelp.formatSimpleFen(1200));
        assertEquals("12.5", StringHelp.formatInputAmt(1250));
        // 123456.7 fen divided by 100 gives 1234.567, kept with its three decimals rather than cut
        // to two.
        assertEquals("1234.567", StringHelp.fourFormatMoneyFen(new java.math.BigDecimal("123456.7")));
        assertEquals("1.50", StringHelp.fourFormatMoney(1.5));
        assertEquals("the sign stands before the symbol",
                "-" + StringHelp.formatSymbolMoneyFen(1250), StringHelp.formatSymbolMoneyFen(-1250));
        // A currency symbol and a grouping comma are stripped before parsing, so "¥1,234.56" reads
        // as 123456 fen. Text that cannot be read gives 0, not an exception.
        assertEquals(123456, StringHelp.yuanFormatFen("¥1,234.56"));
        assertEquals(1250, StringHelp.yuanFormatFen("12.5"));
        assertEquals(0, StringHelp.yuanFormatFen("abc"));
        // A positive discount shows as "-" and a negative one as "+".
        assertEquals("-", StringHelp.getDisAmtPre(100));
        assertEquals("+", StringHelp.getDisAmtPre(-100));
    }

    @Test
    public void countsAndMasks() {
        assertEquals("3", StringHelp.formatDoubleCount(3.0));
        assertEquals("2.5", StringHelp.formatDoubleCount(2.50));
        // The text is read and rounded to three places: "1.2345" gives 1.235. Unreadable text
        // gives 0.
        assertEquals(1.235, StringHelp.formatDoubleCount("1.2345"), 0);
        assertEquals(0, StringHelp.formatDoubleCount("x"), 0);
        // The delta is 0, so 0.1 + 0.2 must come back as exactly 0.3, without the binary rounding
        // error of plain double addition.
        assertEquals(0.3, StringHelp.getDoubleNum(0.1, 0.2), 0);
        // "12.7" gives 12, so the fraction is dropped rather than rounded.
        assertEquals(12, StringHelp.stringToLong("12.7"));
        // The phone mask keeps the first 3 and last 4 digits; the all-digits variant below keeps
        // only the last 4.
        assertEquals("138****5678", StringHelp.keepPhoneScreat("13812345678"));
        assertEquals("*******5678", StringHelp.keepPhonAllScreat("13812345678"));
        assertEquals("6222********5678", StringHelp.keepCardScreat("6222020012345678"));
        // A four-character number has nothing in front of its last four, so it comes back
        // unmasked.
        assertEquals("1234", StringHelp.keepPhonAllScreat("1234"));
    }
}
