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

import java.util.List;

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
        List<byte[]> jobs = printer.awaitJobs(1, 10000);
        String ticket = NetPrinterStandIn.text(jobs.get(0));
        assertTrue(ticket, ticket.contains("X Reading"));
        // the line holding the money sign is printed as an image
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN);
        assertTrue(drawn, drawn.matches("(?s).*Cash In Drawer +\\S*12\\.00\\s.*"));
    }
}
