package com.talvatia.pay.saas.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.PayCouponDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Group-buy voucher jobs (JOBS.md 16): the voucher pay type in the pay panel, from the login on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CouponJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        CashierJobsTest.endTill(app);
    }

    /**
     * Job 16 (its first half): the Meituan voucher pay type opens the voucher dialog; the code typed
     * there is verified by the cloud, which shows the voucher's deal and face value to confirm.
     */
    @Test
    public void aGroupBuyVoucherIsVerifiedAtCheckout() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Meituan voucher");
        PayCouponDialog dialog = CashierJobsTest.shownDialog(PayCouponDialog.class);
        ((android.widget.TextView) dialog.findViewById(R.id.codeEt)).setText("MT0001");
        CashierJobsTest.tap(dialog.findViewById(R.id.verifyBtn));
        AppTestSupport.waitFor("the voucher to confirm", () -> dialog.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
        String shown = AppTestSupport.visibleText(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Coffee for two"));
        assertTrue(shown, shown.contains("36.00"));
        assertEquals("0", app.backend.store().find("vouchers", "couponCode", "MT0001").get("state").getAsString());
    }
}
