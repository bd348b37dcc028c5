/*
 * Checks AmtHelps' money arithmetic on amounts held as whole fen or as yuan text, with each case
 * paired with the number it must give. Every call is a static helper with no shared state, except
 * the conversion test, which builds one ExchangeRateConfig and changes its rate between
 * assertions.
 */
package com.talvatia.pay.saas.amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvatia.pay.saas.model.ExchangeRateConfig;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * The till's amount arithmetic: amounts in fen, half-up rounding to the fen, yuan text, fee
 * places, wipe-zero and currency conversion.
 */
public class AmtHelpsTest {

    @Test
    public void decimalsStayExactAndLineTotalsRoundHalfUp() {
        // A delta of 0 demands an exact result. Plain double addition of 0.1 and 0.2 gives
        // 0.30000000000000004, so this only passes if add works in decimal.
        assertEquals(0.3, AmtHelps.add(0.1, 0.2), 0);
        assertEquals(0.1, AmtHelps.subtract(0.3, 0.2), 0);
        // 12.50 x 2.5 pieces; 3.33 x 3 = 9.99; 0.335 kg at 10.00 is 3.35 (half up)
        assertEquals(3125, AmtHelps.goodsTotalAmt(1250, 2.5));
        assertEquals(999, AmtHelps.goodsTotalAmt(333, 3));
        assertEquals(335, AmtHelps.goodsTotalAmt(1000, 0.335));
        // one piece of 10.00 over 3 is 3.33; of 10.01 over 2 is 5.01 (half up); no count keeps the amount
        assertEquals(333, AmtHelps.divide(1000, 3));
        assertEquals(501, AmtHelps.divide(1001, 2));
        assertEquals(1000, AmtHelps.divide(1000, 0));
    }

    @Test
    public void yuanTextToFen() {
        assertEquals(1250, AmtHelps.strToAmt("12.5").longValue());
        // Grouping commas are dropped and 1234.567 yuan rounds half up to 123457 fen. The next
        // three lines expect empty, null and non-numeric text to give 0 instead of throwing.
        assertEquals(123457, AmtHelps.strToAmt("1,234.567").longValue());
        assertEquals(-50, AmtHelps.strToAmt("-0.5").longValue());
        assertEquals(0, AmtHelps.strToAmt("").longValue());
        assertEquals(0, AmtHelps.strToAmt(null).longValue());
        assertEquals(0, AmtHelps.strToAmt("abc").longValue());
        assertEquals(2.5, AmtHelps.stringToDouble(" 2.5 "), 0);
    }

    @Test
    public void ratesAndShares() {
        // 85% of 10.00; 8.5% of 0.99 rounds to 0.08
        assertEquals(850, AmtHelps.preAmt(1000, 85).longValue());
        assertEquals(8, AmtHelps.preAmt(99, 8.5).longValue());
        assertEquals(BigDecimal.ZERO, AmtHelps.preAmt(null, BigDecimal.TEN));
        // pctAmt divides the second amount by the first to four places: 850/1000 is 0.8500 and
        // 100/300 is 0.3333. A zero base gives ZERO instead of a division by zero.
        assertEquals(new BigDecimal("0.8500"), AmtHelps.pctAmt(1000, 850));
        assertEquals(new BigDecimal("0.3333"), AmtHelps.pctAmt(300, 100));
        assertEquals(BigDecimal.ZERO, AmtHelps.pctAmt(0, 100));
    }

    @Test
    public void serviceFeeKeepsItsPlacesInItsDirection() {
        // 10% of 123.45 = 12.345
        assertEquals(1235, AmtHelps.preAmt(12345, 10, "01", 2).longValue());
        // 12.345 kept to one place is 12.3 with "01" but 12.4 with "02". Kept to none, it is 12
        // with "00" but 13 with "02". So "02" moves any leftover up.
        assertEquals(1230, AmtHelps.preAmt(12345, 10, "01", 1).longValue());
        assertEquals(1240, AmtHelps.preAmt(12345, 10, "02", 1).longValue());
        assertEquals(1200, AmtHelps.preAmt(12345, 10, "00", 0).longValue());
        assertEquals(1300, AmtHelps.preAmt(12345, 10, "02", 0).longValue());
        // places out of 0..2 are clamped
        assertEquals(1235, AmtHelps.preAmt(12345, 10, "01", 5).longValue());
    }

    @Test
    public void wipeZeroMethods() {
        // Traced by result: "00" drops the fen below the yuan (1234 to 1200). "01" rounds the yuan
        // half up (1249 to 1200, 1250 to 1300). "02" raises any leftover to the next yuan (1201 to
        // 1300).
        assertEquals(1200, AmtHelps.wipeZero("00", 1234));
        assertEquals(1200, AmtHelps.wipeZero("01", 1249));
        assertEquals(1300, AmtHelps.wipeZero("01", 1250));
        assertEquals(1300, AmtHelps.wipeZero("02", 1201));
        // "03" to "05" work on the ten-fen place: 1239 falls to 1230, 1231 rises to 1240, and 1235
        // rounds half up to 1240.
        assertEquals(1230, AmtHelps.wipeZero("03", 1239));
        assertEquals(1240, AmtHelps.wipeZero("04", 1231));
        assertEquals(1240, AmtHelps.wipeZero("05", 1235));
        // Coarser steps follow: 1999 falls to 1000, and 1299 falls to 1250 or to 1295. 5000 rounds
        // half up to 10000, 10001 rises to 20000, and 19999 falls to 10000.
        assertEquals(1000, AmtHelps.wipeZero("06", 1999));
        assertEquals(1250, AmtHelps.wipeZero("08", 1299));
        assertEquals(1295, AmtHelps.wipeZero("10", 1299));
        assertEquals(10000, AmtHelps.wipeZero("11", 5000));
        assertEquals(20000, AmtHelps.wipeZero("12", 10001));
        assertEquals(10000, AmtHelps.wipeZero("13", 19999));
        // no wiping, a typed amount and unknown methods change nothing
        assertEquals(1234, AmtHelps.wipeZero("07", 1234));
        assertEquals(1234, AmtHelps.wipeZero("09", 1234));
        assertEquals(1234, AmtHelps.wipeZero(null, 1234));
        // a refund is wiped on its size
        assertEquals(-1200, AmtHelps.wipeZero("00", -1234));
        assertEquals(-1300, AmtHelps.wipeZero("02", -1234));
    }

    @Test
    public void clearAmtGivesTheWipedAmountInYuan() {
        // clearAmt takes either yuan text or an amount in fen. "12.34" is 1234 fen, which "00"
        // wipes to 1200, returned as 12.00 yuan; 1231 fen with "04" gives 12.40. A method that
        // wipes nothing returns null, not the unchanged amount.
        assertEquals(new BigDecimal("12.00"), AmtHelps.clearAmt("00", null, "12.34"));
        assertEquals(new BigDecimal("12.40"), AmtHelps.clearAmt("04", new BigDecimal(1231), null));
        assertNull(AmtHelps.clearAmt("07", null, "12.34"));
    }

    @Test
    public void currencyConversionGoesBothWays() {
        ExchangeRateConfig config = new ExchangeRateConfig();
        config.setBaseCurrency("HKD");
        config.setTargetCurrency("CNY");
        config.setExchangeRate(0.9);
        // till amount in HKD to CNY, and a CNY amount back to HKD
        assertEquals(900, AmtHelps.currencyFormat("CNY", 1000, config));
        // Going back divides by the rate: 900 CNY is 1000 HKD, and 1000 CNY is 1000 / 0.9 =
        // 1111.1, kept as 1111 fen.
        assertEquals(1000, AmtHelps.currencyFormat("HKD", 900, config));
        assertEquals(1111, AmtHelps.currencyFormat("HKD", 1000, config));
        // A zero rate, like a missing config, leaves the amount as given instead of dividing by
        // zero.
        config.setExchangeRate(0);
        assertEquals(1000, AmtHelps.currencyFormat("CNY", 1000, config));
        assertEquals(1000, AmtHelps.currencyFormat("CNY", 1000, null));
    }

    @Test
    public void weightUnitsAndPurchaseUnits() {
        assertEquals(1500, AmtHelps.kgToUnitCount("g", 1.5), 0);
        assertEquals(3, AmtHelps.kgToUnitCount("jin", 1.5), 0);
        assertEquals(2.204623, AmtHelps.kgToUnitCount("lb", 1), 0);
        assertEquals(1.5, AmtHelps.kgToUnitCount("kg", 1.5), 0);
        // 30 over a purchase unit of 12 is 2.5, and a zero unit gives the amount back. The last
        // line uses compareTo, which ignores BigDecimal scale, so 30 and 30.0 both match.
        assertEquals(new BigDecimal("2.5"), AmtHelps.getConverAmtByDevide(new BigDecimal(30), new BigDecimal(12)));
        assertEquals(new BigDecimal(30), AmtHelps.getConverAmtByDevide(new BigDecimal(30), BigDecimal.ZERO));
        assertEquals(0, new BigDecimal(30).compareTo(AmtHelps.getConverNumByMultiply(new BigDecimal("2.5"), 12)));
    }
}
