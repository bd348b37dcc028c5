package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.PayCouponDialog;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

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
     * The pay panel drops a pay type (or pay button) tap within 800 ms of the last one (DoubleUtils): this test's
     * taps on the pay panel follow each other faster than a cashier's.
     */
    static void notADoubleTap() throws Exception {
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /** The voucher dialog of the Meituan pay type, with code typed and verified (the dialog's next page shown). */
    private PayCouponDialog verify(String code) throws Exception {
        return verify(app, code);
    }

    /** The same on the pay panel of app. */
    static PayCouponDialog verify(AppTestSupport app, String code) throws Exception {
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        notADoubleTap();
        CashierJobsTest.tapItem(payTypes, "Meituan voucher");
        PayCouponDialog dialog = CashierJobsTest.shownDialog(PayCouponDialog.class);
        ((TextView) dialog.findViewById(R.id.codeEt)).setText(code);
        ClickUtils.reset();
        CashierJobsTest.tap(dialog.findViewById(R.id.verifyBtn));
        return dialog;
    }

    /** The verified voucher redeemed in the dialog (its result page shown). */
    static void redeem(PayCouponDialog dialog) throws Exception {
        waitFor("the voucher to confirm", () -> dialog.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
        ClickUtils.reset();
        CashierJobsTest.tap(dialog.findViewById(R.id.cfSubmitBtn));
        waitFor("the redeemed voucher", () -> dialog.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
    }

    /**
     * Job 16: a Meituan voucher is verified at checkout (the cloud shows its deal and face value), redeemed,
     * and pays the cart it covers: the cloud holds the order paid with the voucher's pay line and the voucher
     * used on that order; the same voucher on the next cart is refused, and an empty code is asked for.
     */
    @Test
    public void aGroupBuyVoucherPaysTheOrderOnce() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Americano");
        PayCouponDialog dialog = verify("MT0001");
        waitFor("the voucher to confirm", () -> dialog.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
        String shown = AppTestSupport.visibleText(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Coffee for two"));
        assertTrue(shown, shown.contains("36.00"));
        redeem(dialog);
        ClickUtils.reset();
        CashierJobsTest.tap(dialog.findViewById(R.id.rsDoneBtn));
        // nothing is left to pay: checkout takes it in zero cash
        ClickUtils.reset();
        notADoubleTap();
        CashierJobsTest.tap(app.main.findViewById(R.id.payBtn));
        InputOrderAmtDialog cash = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(cash.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> app.backend.store().list("orders").size() == 1
                && app.backend.store().list("orders").get(0).getAsJsonObject().has("payTm"));

        JsonObject order = app.backend.store().list("orders").get(0).getAsJsonObject();
        assertEquals("03", order.get("orderState").getAsString());
        assertEquals(1, order.getAsJsonArray("payRecordList").size());
        assertEquals("MTTG", order.getAsJsonArray("payRecordList").get(0).getAsJsonObject().get("payType").getAsString());
        JsonObject line = order.getAsJsonArray("groupPayList").get(0).getAsJsonObject();
        assertEquals("MT0001", line.get("cashierCouponId").getAsString());
        assertEquals("MTTG", line.get("groupPayType").getAsString());
        assertEquals(3600, line.get("cashierDiscountAmt").getAsLong());
        JsonObject voucher = app.backend.store().find("vouchers", "couponCode", "MT0001");
        assertEquals("1", voucher.get("state").getAsString());
        assertEquals(order.get("orderNo").getAsString(), voucher.get("orderNo").getAsString());

        // the next cart: the used voucher is refused and stays on its order
        waitFor("the emptied cart", () -> com.talvatia.pay.saas.cart.ShopCartManager.getInstance().getNewProductList().isEmpty());
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the next cart in the pay panel", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("18.00"));
        PayCouponDialog again = verify("MT0001");
        // the refusal among the toasts (the paid order's receipt may still report the printer after it)
        waitFor("the refusal", () -> ShadowToast.showedToast("the voucher was used on order " + order.get("orderNo").getAsString()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.inputCodeLayout).getVisibility());
        // an empty code is asked for, and the dialog stays
        ((TextView) again.findViewById(R.id.codeEt)).setText("");
        ClickUtils.reset();
        CashierJobsTest.tap(again.findViewById(R.id.verifyBtn));
        assertTrue(ShadowToast.showedToast(app.main.getString(R.string.quan_ma)));
        assertTrue(again.isShowing());
        assertEquals(order.get("orderNo").getAsString(), voucher.get("orderNo").getAsString());
        assertEquals(1, order.getAsJsonArray("groupPayList").size());
    }

    /** Job 16's rule: once vouchers cover the cart, a further voucher is not redeemed on it. */
    @Test
    public void noVoucherIsRedeemedOnACoveredCart() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Americano");
        PayCouponDialog dialog = verify("MT0001");
        redeem(dialog);
        ClickUtils.reset();
        CashierJobsTest.tap(dialog.findViewById(R.id.rsVerifyBtn));
        ((TextView) dialog.findViewById(R.id.codeEt)).setText("MT0002");
        ClickUtils.reset();
        CashierJobsTest.tap(dialog.findViewById(R.id.verifyBtn));
        waitFor("the second voucher to confirm", () -> dialog.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) dialog.findViewById(R.id.countEt)).getText().toString());
        ClickUtils.reset();
        CashierJobsTest.tap(dialog.findViewById(R.id.cfSubmitBtn));
        assertEquals(app.main.getString(R.string.add_count_error_zero), ShadowToast.getTextOfLatestToast());
        assertEquals("0", app.backend.store().find("vouchers", "couponCode", "MT0002").get("state").getAsString());
    }
}
