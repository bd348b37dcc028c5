package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.MemberJobsTest.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.ShiftChangeFragment;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * X / Z readings (JOBS.md 38): a shop the cloud places in Manila runs the till in Philippines mode, whose shift page
 * prints the X reading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class XReadingJobsTest {
    private AppTestSupport app;
    private NetPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        if (printer != null) {
            printer.close();
        }
        MemberJobsTest.stop(app);
        // the country flags are the JVM's; the next login sets them again, tests that do not log in find them off
        SettingConst.isCountryPH = false;
    }

    /** Job 38: the shift page's X reading asks for the drawer's cash and prints the X reading on the ticket printer. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theXReadingIsPrinted() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().obj("shop").addProperty("timeZoneVal", "Asia/Manila");
        app.logIn();
        assertTrue(SettingConst.isCountryPH);
        String ticket = xReading();
        assertTrue(ticket, ticket.contains("X Reading"));
        assertTrue(ticket, ticket.matches("(?s).*Cash In Drawer +\\S*12\\.00\\s.*"));
    }

    /**
     * Job 38 after a day's sales: an Americano (18.00) and a Croissant (12.00) in cash, the Croissant refunded, then two
     * Americanos with a 10 % order discount, 32.40 in cash: the X reading's VATable and net sales are 50.40, what was
     * sold less the discount and the refund, as are its payments received; its discount summary lists the order discount.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theXReadingReadsTheSalesLessTheRefunds() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().obj("shop").addProperty("timeZoneVal", "Asia/Manila");
        app = CashierJobsTest.cashier(fresh);
        ShiftJobsTest.twoSalesAndARefund(app);
        tap(app.main.findViewById(R.id.cashierRb));
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        ShiftJobsTest.orderDiscountSale(app);
        String ticket = xReading();
        for (String line : new String[]{"VATable Sales +\\S*50\\.40", "Net Sales +\\S*50\\.40", "Payments received +\\S*50\\.40",
                "Discount summary\n.*Order discount +3\\.60"}) {
            assertTrue(ticket, ticket.matches("(?s).*" + line + "\\s.*"));
        }
    }

    /** Job 38 with 15: an Americano by scan pay (18.00) and a Croissant in cash (12.00): the X reading's payments list both, 30.00 received. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theXReadingsPaymentsHoldTheScanPay() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().obj("shop").addProperty("timeZoneVal", "Asia/Manila");
        app = CashierJobsTest.cashier(fresh);
        ShiftJobsTest.scanAndCashSales(app);
        String ticket = xReading();
        for (String line : new String[]{"Scan pay +\\S*18\\.00", "Cash +\\S*12\\.00", "Total payment +\\S*30\\.00", "Payments received +\\S*30\\.00"}) {
            assertTrue(ticket, ticket.matches("(?s).*" + line + "\\s.*"));
        }
    }

    /** The shift page's X reading with 12 typed as the drawer's cash, on the ticket printer: its text. */
    private String xReading() throws Exception {
        printer = PrintJobsTest.rawPortPrinter();
        PrintJobsTest.ticketPrinterOnLoopback();
        tap(app.main.findViewById(R.id.shiftRb));
        waitFor("the shift page", () -> {
            Fragment page = app.main.getSupportFragmentManager().findFragmentByTag("shift");
            return page instanceof ShiftChangeFragment && page.isVisible();
        });
        View page = app.main.getSupportFragmentManager().findFragmentByTag("shift").getView();
        AppTestSupport.idle(10);
        waitFor("the X reading button", () -> page.findViewById(R.id.xReadingBtn).isShown());
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        tap(page.findViewById(R.id.xReadingBtn));
        StockJobsTest.keys("C", "1", "2");
        StockJobsTest.confirmKeyboard();
        // the lines holding the money sign are printed as images: their drawn text after the ticket's
        return CheckoutJobsTest.ticketWith(printer, "X Reading") + "\n" + String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN) + "\n";
    }
}
