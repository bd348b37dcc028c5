/*
 * Runs the till's invoice jobs under Robolectric against the in-process backend, whose store plays
 * the cloud. Each test logs a till in, puts a paid order or a member's recharge in front of it
 * (seeded straight into the store or made through the recharge dialog), and opens
 * OrderInvoiceDialog from the order's detail, the recharge record or the invoice detail. It then
 * checks the "invoices" list the store holds. The tests share only the app field, which each test
 * sets and tearDown stops. Taps, dialog lookups and layout come from the helpers of MemberJobsTest
 * and CashierJobsTest.
 */
package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.backend.Store;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invoice job (JOBS.md 22) from the login through the left menu's order list and the order's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InvoiceJobsTest {
    /**
     * The till under test: assigned first thing in every test and stopped after it, so each test
     * starts from its own login.
     */
    private AppTestSupport app;

    @After
    public void tearDown() {
        // A test that fails before its login leaves app null, and tearDown must not throw over the
        // real failure.
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Job 22: a paid order's invoice, typed into the invoice dialog from its detail, is issued and kept on the order;
     * without a drawer the dialog says so.
     */
    @Test
    public void invoiceAPaidOrderFromItsDetail() throws Exception {
        app = AppTestSupport.loggedIn();
        // A cash order already paid in full: amounts are in cents, so the single line of 2 x 1800
        // makes orderAmt, payAmt and the pay record all 3600, shown later as 36.00.
        JsonObject order = JsonParser.parseString("{\"orderNo\":22069001,\"thirdOrderNo\":\"C22069001\",\"orderState\":\"05\","
                + "\"orderType\":\"01\",\"channelType\":\"01\",\"heavy\":false,\"crtTm\":\"" + Store.isoNow() + "\","
                + "\"crtTmStr\":\"" + Store.now() + "\",\"cashierId\":\"1001\",\"orderAmt\":3600,\"orderDisAmt\":3600,\"payAmt\":3600,"
                + "\"payType\":\"CASH\",\"paySsn\":\"P22069001\",\"detailList\":[{\"detailNo\":22069001,\"goodsId\":101,"
                + "\"goodsName\":\"Americano\",\"goodsPrice\":1800,\"goodsNumber\":2,\"totalAmt\":3600,\"goodsPayAmt\":3600,"
                + "\"dishState\":\"01\"}],\"payRecordList\":[{\"paySsn\":\"P22069001\",\"payType\":\"CASH\",\"payName\":\"Cash\","
                + "\"payAmt\":3600,\"refundAmt\":0,\"payTm\":\"" + Store.now() + "\"}]}").getAsJsonObject();
        // Added to the cloud store after the login, so the order list opened next fetches it from
        // the backend.
        app.backend.store().list("orders").add(order);
        // ClickUtils is reset before each performClick that follows another click in this test.
        ClickUtils.reset();
        app.main.findViewById(R.id.orderListRb).performClick();
        ListView list = app.main.findViewById(R.id.orderListView);
        // The list fills asynchronously, so the wait needs both an adapter and at least one row
        // before the detail and its invoice button can show.
        waitFor("the order list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        waitFor("the invoice button", () -> app.main.findViewById(R.id.orderInvoiceTv).isShown());
        app.main.findViewById(R.id.orderInvoiceTv).performClick();
        // Lets the dialog opened by the click be shown before ShadowDialog is asked for the latest
        // one.
        idle(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof OrderInvoiceDialog);
        // Prefilled with the part of the order not yet invoiced: the whole 3600 cents, as 36.00.
        assertEquals("the amount still open", "36.00", ((TextView) dialog.findViewById(R.id.invoiceAmtEt)).getText().toString());
        EditText drawer = dialog.findViewById(R.id.drawerEt);
        // With the drawer emptied, the first confirm must be refused, and the refusal is read from
        // the field's error text.
        drawer.setText("");
        dialog.findViewById(R.id.confirmBtn).performClick();
        // The error is the field's own hint; the next assertion keeps this check from passing on
        // two empty strings.
        assertEquals("the empty drawer refused with the field's hint", drawer.getHint().toString(), String.valueOf(drawer.getError()));
        assertFalse(drawer.getHint().toString().isEmpty());
        // Second confirm on the same dialog, this time with a drawer, so the throttle is cleared
        // again first.
        ClickUtils.reset();
        drawer.setText("Lee");
        dialog.findViewById(R.id.confirmBtn).performClick();
        // The invoice reaches the store over HTTP from another thread, so it is waited for rather
        // than read at once.
        waitFor("the invoice in the cloud", () -> app.backend.store().list("invoices").size() == 1);
        // order is the very JsonObject put in the store, so the invoiced amount the backend writes
        // onto it can be read from the local reference.
        assertEquals(3600, Store.l(order, "invoiceAmt"));
        JsonObject invoice = app.backend.store().list("invoices").get(0).getAsJsonObject();
        // The invoice is tied to the order by its orderNo, 22069001, held as a string.
        assertEquals("22069001", Store.s(invoice, "mchntOrderNo"));
        assertEquals(3600, Store.l(invoice, "invoiceAmt"));
        assertEquals("Lee", Store.s(invoice, "drawer"));
        // Once the order is invoiced in full, the detail is redrawn without its invoice button;
        // the redraw is asynchronous.
        waitFor("the invoiced order shown without the invoice button", () -> !app.main.findViewById(R.id.orderInvoiceTv).isShown());
    }

    /**
     * Jobs 36 and 22: a recharge made at the till, not yet invoiced, has its invoice button in the recharge records; it
     * opens the invoice of that recharge, which is issued in the cloud, and the row's invoice details list it.
     */
    @Test
    public void aRechargeIsInvoicedFromItsRecord() throws Exception {
        app = AppTestSupport.loggedIn();
        // Opens the recharge dialog on the first recharge rule; tapping the first pay type
        // finishes the recharge, which the store records as one entry.
        Dialog recharge = MemberJobsTest.rechargeByTheFirstRule(app);
        MemberJobsTest.tap(((androidx.recyclerview.widget.RecyclerView) recharge.findViewById(R.id.payTypeRw)).getChildAt(0));
        waitFor("the recharge", () -> app.backend.store().list("recharges").size() == 1);
        // Kept to match the invoice's mchntOrderNo below, since an invoice for a recharge is keyed
        // by its rechargeNo.
        String rechargeNo = Store.s(app.backend.store().list("recharges").get(0).getAsJsonObject(), "rechargeNo");
        // The member info dialog is only looked up once the recharge dialog has closed.
        waitFor("the recharge dialog closed", () -> !recharge.isShowing());
        com.talvatia.pay.saas.dialog.MemberInfoDialog info = MemberJobsTest.shown(app, com.talvatia.pay.saas.dialog.MemberInfoDialog.class);
        MemberJobsTest.tap(info.getDialog().findViewById(R.id.chargeRecordBtn));
        androidx.recyclerview.widget.RecyclerView records = MemberJobsTest.shown(app, com.talvatia.pay.saas.dialog.MemberRechargeListDialog.class)
                .getDialog().findViewById(R.id.listView);
        waitFor("the recharge record", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        // Precedes every getChildAt on a RecyclerView in this class, so the list has row views to
        // hand back.
        CashierJobsTest.inWindow(records.getRootView(), records, new android.graphics.Rect());
        MemberJobsTest.tap(records.getChildAt(0).findViewById(R.id.invoiceBtn));
        Dialog dialog = CashierJobsTest.shownDialog(OrderInvoiceDialog.class);
        // The recharge's 10000 cents, prefilled as 100.00; the same amount is checked on the
        // issued invoice.
        assertEquals("the recharge's amount", "100.00", ((TextView) dialog.findViewById(R.id.invoiceAmtEt)).getText().toString());
        ((EditText) dialog.findViewById(R.id.drawerEt)).setText("Lee");
        MemberJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        waitFor("the invoice in the cloud", () -> app.backend.store().list("invoices").size() == 1);
        JsonObject invoice = app.backend.store().list("invoices").get(0).getAsJsonObject();
        assertEquals(rechargeNo, Store.s(invoice, "mchntOrderNo"));
        assertEquals(10000, Store.l(invoice, "invoiceAmt"));
        // The record row is redrawn after invoicing: the invoice dialog closes and the row loses
        // its invoice button.
        waitFor("the invoiced recharge shown without the invoice button", () -> !dialog.isShowing()
                && !records.getChildAt(0).findViewById(R.id.invoiceBtn).isShown());
        MemberJobsTest.tap(records.getChildAt(0).findViewById(R.id.invoiceDetail));
        Dialog detail = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.IssueInvoiceDetailDialog.class);
        androidx.recyclerview.widget.RecyclerView invoices = detail.findViewById(R.id.invoiceDetailRy);
        waitFor("the recharge's invoice", () -> invoices.getAdapter() != null && invoices.getAdapter().getItemCount() == 1);
        CashierJobsTest.inWindow(detail.getWindow().getDecorView(), invoices, new android.graphics.Rect());
        // The single invoice row in the detail must show the recharge's amount.
        assertTrue(AppTestSupport.visibleText(invoices.getChildAt(0)), AppTestSupport.visibleText(invoices.getChildAt(0)).contains("100.00"));
    }

    /**
     * Jobs 36 and 22: a recharge invoiced at the till by the drawer Lee, checked by Wang, reissued from its invoice
     * detail: the new invoice names Lee as its drawer too.
     */
    @Test
    public void aRechargesReissueKeepsItsDrawer() throws Exception {
        app = AppTestSupport.loggedIn();
        Dialog recharge = MemberJobsTest.rechargeByTheFirstRule(app);
        MemberJobsTest.tap(((androidx.recyclerview.widget.RecyclerView) recharge.findViewById(R.id.payTypeRw)).getChildAt(0));
        waitFor("the recharge", () -> app.backend.store().list("recharges").size() == 1);
        waitFor("the recharge dialog closed", () -> !recharge.isShowing());
        com.talvatia.pay.saas.dialog.MemberInfoDialog info = MemberJobsTest.shown(app, com.talvatia.pay.saas.dialog.MemberInfoDialog.class);
        MemberJobsTest.tap(info.getDialog().findViewById(R.id.chargeRecordBtn));
        androidx.recyclerview.widget.RecyclerView records = MemberJobsTest.shown(app, com.talvatia.pay.saas.dialog.MemberRechargeListDialog.class)
                .getDialog().findViewById(R.id.listView);
        waitFor("the recharge record", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        CashierJobsTest.inWindow(records.getRootView(), records, new android.graphics.Rect());
        MemberJobsTest.tap(records.getChildAt(0).findViewById(R.id.invoiceBtn));
        Dialog dialog = CashierJobsTest.shownDialog(OrderInvoiceDialog.class);
        ((EditText) dialog.findViewById(R.id.checkerEt)).setText("Wang");
        ((EditText) dialog.findViewById(R.id.drawerEt)).setText("Lee");
        MemberJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        waitFor("the invoice in the cloud", () -> app.backend.store().list("invoices").size() == 1 && !dialog.isShowing());
        MemberJobsTest.tap(records.getChildAt(0).findViewById(R.id.invoiceDetail));
        Dialog detail = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.IssueInvoiceDetailDialog.class);
        androidx.recyclerview.widget.RecyclerView invoices = detail.findViewById(R.id.invoiceDetailRy);
        waitFor("the recharge's invoice", () -> invoices.getAdapter() != null && invoices.getAdapter().getItemCount() == 1);
        CashierJobsTest.inWindow(detail.getWindow().getDecorView(), invoices, new android.graphics.Rect());
        // The reissue is asked for with no dialog and nothing typed, so any drawer on the new
        // invoice comes from the first one.
        MemberJobsTest.tap(invoices.getChildAt(0).findViewById(R.id.reInvoiceTv));
        waitFor("the invoice reissued in the cloud", () -> app.backend.store().list("invoices").size() == 2);
        // Index 1 is the reissued invoice, appended after the first at index 0.
        assertEquals("Lee", Store.s(app.backend.store().list("invoices").get(1).getAsJsonObject(), "drawer"));
    }

    /**
     * Jobs 36 and 22: a member's recharge record opens its invoice detail: the invoice issued for the recharge, whose
     * reissue asked from there is issued in the cloud.
     */
    @Test
    public void aRechargesInvoiceIsShownAndReissued() throws Exception {
        app = AppTestSupport.loggedIn();
        Store store = app.backend.store();
        // A recharge of 10000 cents for member U1, seeded in the store with no invoice dialog
        // used.
        store.list("recharges").add(JsonParser.parseString("{\"rechargeNo\":\"R36001\",\"openId\":\"U1\",\"chargeAmt\":10000,"
                + "\"balance\":60000,\"payType\":\"CASH\",\"crtTime\":\"" + Store.now() + "\"}"));
        // An invoice already issued (invoiceState "1") for the whole 10000 cents of R36001, so the
        // recharge counts as fully invoiced.
        store.list("invoices").add(JsonParser.parseString("{\"invoiceId\":36001,\"invoiceState\":\"1\",\"mchntOrderNo\":\"R36001\","
                + "\"openId\":\"U1\",\"invoiceAmt\":10000,\"createTime\":\"" + Store.now() + "\"}"));
        com.talvatia.pay.saas.dialog.MemberInfoDialog info = MemberJobsTest.lookUp(app, "13900000001");
        MemberJobsTest.tap(info.getDialog().findViewById(R.id.chargeRecordBtn));
        androidx.recyclerview.widget.RecyclerView records = MemberJobsTest.shown(app, com.talvatia.pay.saas.dialog.MemberRechargeListDialog.class)
                .getDialog().findViewById(R.id.listView);
        waitFor("the recharge record", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        CashierJobsTest.inWindow(records.getRootView(), records, new android.graphics.Rect());
        // Since the seeded invoice covers the whole recharge, the row must not offer another
        // invoice.
        assertFalse("invoiced in full: no invoice button", records.getChildAt(0).findViewById(R.id.invoiceBtn).isShown());
        MemberJobsTest.tap(records.getChildAt(0).findViewById(R.id.invoiceDetail));
        Dialog detail = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.IssueInvoiceDetailDialog.class);
        androidx.recyclerview.widget.RecyclerView invoices = detail.findViewById(R.id.invoiceDetailRy);
        waitFor("the recharge's invoice", () -> invoices.getAdapter() != null && invoices.getAdapter().getItemCount() == 1);
        CashierJobsTest.inWindow(detail.getWindow().getDecorView(), invoices, new android.graphics.Rect());
        String row = AppTestSupport.visibleText(invoices.getChildAt(0));
        // The row must show the recharge number, the amount as 100.00 and the localized
        // issued-successfully text together.
        assertTrue(row, row.contains("R36001") && row.contains("100.00") && row.contains(com.talvatia.pay.translate.I18nUtils.getString(R.string.kai_piao_cheng_gong)));
        MemberJobsTest.tap(invoices.getChildAt(0).findViewById(R.id.reInvoiceTv));
        // The reissue appends a second invoice to the store, for the same recharge and the same
        // 10000 cents.
        waitFor("the invoice reissued in the cloud", () -> store.list("invoices").size() == 2);
        JsonObject reissued = store.list("invoices").get(1).getAsJsonObject();
        assertEquals("R36001", Store.s(reissued, "mchntOrderNo"));
        assertEquals(10000, Store.l(reissued, "invoiceAmt"));
    }
}
