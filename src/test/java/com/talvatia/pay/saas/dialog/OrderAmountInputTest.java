/*
 * Drives the static check and arithmetic helpers of the checkout amount keypad and the scan pay
 * dialog, with amounts in hundredths. checkAmt returns null when an entry is accepted and a
 * non-null value when it is rejected. Its arguments are a type or mode, the entered amount, a
 * limit, the order amount, a cap, and a quick-cash flag. resultAmt, changeAmt and cashSuggestions
 * compute what is handed on, and the text helpers parse the typed strings.
 */
package com.talvatia.pay.saas.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The checks and sums of the checkout amount keypad (InputOrderAmtDialog) and of the scan pay
 * amount (ScanQrcodeDialog): what each mode accepts and what it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAmountInputTest {

    @Test
    public void aDiscountOrWipeOffStaysWithinWhatMayBeTakenOff() {
        // For a discount or wipe-off, 7000 is accepted at the limit of 7000, while 7001 and 0 are
        // rejected. The result is the entry itself: 500 stays 500.
        for (int type : new int[]{InputOrderAmtDialog.TYPE_DIS_AMT, InputOrderAmtDialog.TYPE_WIPE_ZERO}) {
            assertNull(InputOrderAmtDialog.checkAmt(type, 7000, 7000, 10000, 0, false));
            assertNotNull(InputOrderAmtDialog.checkAmt(type, 7001, 7000, 10000, 0, false));
            assertNotNull(InputOrderAmtDialog.checkAmt(type, 0, 7000, 10000, 0, false));
            assertEquals(500, InputOrderAmtDialog.resultAmt(type, 500, 10000));
        }
    }

    @Test
    public void aPaidAmountIsHandedOnAsTheDiscountItMakes() {
        // 100.00 due, 30.00 of it fixed-price: the customer may pay 70.00 to 100.00
        assertNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.TYPE_PAY_AMT, 8000, 7000, 10000, 0, false));
        // A paid amount becomes a discount of the order amount minus the payment: 10000 - 8000 =
        // 2000.
        assertEquals(2000, InputOrderAmtDialog.resultAmt(InputOrderAmtDialog.TYPE_PAY_AMT, 8000, 10000));
        // The lowest accepted payment is 10000 - 7000 = 3000, so 2999 is rejected, and anything
        // above the order amount (10001) is rejected too.
        assertNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.TYPE_PAY_AMT, 3000, 7000, 10000, 0, false));
        assertNotNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.TYPE_PAY_AMT, 2999, 7000, 10000, 0, false));
        assertNotNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.TYPE_PAY_AMT, 10001, 7000, 10000, 0, false));
    }

    @Test
    public void aPartPaymentOrRefundStaysWithinItsCap() {
        // Part payment and refund take the fifth argument as their cap: 3000 is accepted, while
        // 3001 and 0 are rejected.
        for (int mode : new int[]{InputOrderAmtDialog.MODE_PAY, InputOrderAmtDialog.MODE_REFUND}) {
            assertNull(InputOrderAmtDialog.checkAmt(mode, 3000, 0, 10000, 3000, false));
            assertNotNull(InputOrderAmtDialog.checkAmt(mode, 3001, 0, 10000, 3000, false));
            assertNotNull(InputOrderAmtDialog.checkAmt(mode, 0, 0, 10000, 3000, false));
        }
    }

    @Test
    public void cashMustCoverTheAmountOnlyForAQuickCashPayment() {
        // Cash below the amount (8000 < 8650) is rejected only when the quick-cash flag is true.
        // Change is 10000 - 8650 = 1350, and when the cash is short it is 0 rather than negative.
        assertNotNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.MODE_CASH, 8000, 0, 8650, 0, true));
        assertNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.MODE_CASH, 8000, 0, 8650, 0, false));
        assertNull(InputOrderAmtDialog.checkAmt(InputOrderAmtDialog.MODE_CASH, 10000, 0, 8650, 0, true));
        assertEquals(1350, InputOrderAmtDialog.changeAmt(10000, 8650));
        assertEquals(0, InputOrderAmtDialog.changeAmt(8000, 8650));
    }

    @Test
    public void quickCashRoundsUpToEachNoteOnce() {
        // Suggestions are distinct, ascending and strictly above the amount: 8650 gives 9000 and
        // 10000, and 350 gives four values up to 10000. Amounts of 10000 or 0 get no suggestions.
        assertEquals(Arrays.asList(9000L, 10000L), InputOrderAmtDialog.cashSuggestions(8650));
        assertEquals(Arrays.asList(1000L, 2000L, 5000L, 10000L), InputOrderAmtDialog.cashSuggestions(350));
        // an amount already on a note boundary offers only larger amounts
        assertEquals(Arrays.asList(6000L, 10000L), InputOrderAmtDialog.cashSuggestions(5000));
        assertEquals(Collections.emptyList(), InputOrderAmtDialog.cashSuggestions(10000));
        assertEquals(Collections.emptyList(), InputOrderAmtDialog.cashSuggestions(0));
    }

    @Test
    public void aRateIsAPercentFrom0To100() {
        // A rate is returned as a double from 0 to 100 and may have decimals; anything over 100,
        // an empty string or non-numeric text gives null.
        assertEquals(85.0, InputOrderAmtDialog.checkDiscount("85"), 0);
        assertEquals(0.0, InputOrderAmtDialog.checkDiscount("0"), 0);
        assertEquals(92.5, InputOrderAmtDialog.checkDiscount("92.5"), 0);
        assertNull(InputOrderAmtDialog.checkDiscount("101"));
        assertNull(InputOrderAmtDialog.checkDiscount(""));
        assertNull(InputOrderAmtDialog.checkDiscount("8a"));
        // numberText strips a leading currency sign or a trailing percent sign and leaves the
        // number.
        assertEquals("12.50", InputOrderAmtDialog.numberText("¥12.50"));
        assertEquals("85", InputOrderAmtDialog.numberText("85%"));
    }

    @Test
    public void aScanPaymentMayBeLoweredButNotRaised() {
        // The text is read in whole units and returned in hundredths ("20" gives 2000). An amount
        // equal to the 5000 maximum is accepted, while anything above it, zero, or non-numeric
        // text gives null.
        assertEquals(Long.valueOf(2000), ScanQrcodeDialog.checkPayAmt("20", 5000));
        assertEquals(Long.valueOf(5000), ScanQrcodeDialog.checkPayAmt("50.00", 5000));
        assertNull(ScanQrcodeDialog.checkPayAmt("50.01", 5000));
        assertNull(ScanQrcodeDialog.checkPayAmt("0", 5000));
        assertNull(ScanQrcodeDialog.checkPayAmt("abc", 5000));
    }
}
