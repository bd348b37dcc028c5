package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.talvatia.backend.Store;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.BusiModelDialog;
import com.talvatia.pay.saas.dialog.ConfirmShiftDialog;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Checkout and payment jobs (JOBS.md 15-23): the pay panel beside the cashier's cart, from the login on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CheckoutJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        CashierJobsTest.endTill(app);
    }

    /** The orders the cloud holds. */
    private JsonObject lastOrder() {
        int n = app.backend.store().list("orders").size();
        return n == 0 ? null : app.backend.store().list("orders").get(n - 1).getAsJsonObject();
    }

    /** Job 15: goods in the cart paid in cash: the cloud holds the order paid, the cart is empty again. */
    @Test
    public void theCartIsPaidInCash() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        assertEquals(1800, lastOrder().get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
    }

    /**
     * Job 15 on a table order: table A1 opened from the table map, the cart's pay button: the pay panel shows
     * what the table's order is due; paid in cash, the cloud holds the order paid and, as the shop clears its
     * tables itself (autoClearDesk), table A1 is free again, on the table map the till goes back to.
     */
    @Test
    public void aTableOrderIsPaidFromItsCart() throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject order = CartActionJobsTest.openTableOrder(app);
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        CashierJobsTest.settle();
        waitFor("the table's order in the pay panel", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("61.00"));
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid table order", () -> order.has("payTm"));
        assertEquals(6100, order.get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        assertEquals("00", Store.s(app.backend.store().find("desks", "tableNm", "A1"), "tableState"));
        waitFor("the table map again, A1 free", () -> app.main.findViewById(R.id.deskGridView).isShown()
                && com.talvatia.pay.saas.manager.DeskStateManager.getInstance().getDeskInfoModel("D1").isFreeStatus());
    }

    /**
     * Job 15 at the counter after table service on the same till: table A1's order opened in the pay panel and left
     * unpaid is closed at another till; the shop is switched to fast food from the left menu and the shift handed over;
     * after the next login the counter cart holds its own goods alone, priced and paid on them as an order of its own.
     */
    @Test
    public void aCounterSaleAfterATableSessionIsPricedOnItsOwnGoods() throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject table = CartActionJobsTest.openTableOrder(app);
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        waitFor("the table's order in the pay panel", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("61.00"));
        table.addProperty("orderState", "06");
        app.backend.store().find("desks", "tableNm", "A1").addProperty("tableState", "00");
        CashierJobsTest.tap(app.main.findViewById(R.id.changeBusiTv));
        BusiModelDialog busi = CashierJobsTest.shownDialog(BusiModelDialog.class);
        CashierJobsTest.tap(CartActionJobsTest.item(busi.findViewById(R.id.busiGridView), "Fast food"));
        CashierJobsTest.tap(busi.findViewById(R.id.confirmBtn));
        waitFor("the shop on fast food", () -> "1".equals(Store.s(app.backend.store().obj("shop"), "busiModel")));
        CashierJobsTest.tap(app.main.findViewById(R.id.shiftRb));
        JsonObject shift = app.backend.store().list("shifts").get(0).getAsJsonObject();
        waitFor("the shift page", () -> app.main.getSupportFragmentManager().findFragmentByTag("shift") != null
                && AppTestSupport.visibleText(app.main.getSupportFragmentManager().findFragmentByTag("shift").getView()).contains(shift.get("loginTime").getAsString()));
        MemberJobsTest.tap(app.main.getSupportFragmentManager().findFragmentByTag("shift").getView().findViewById(R.id.logoutBtn));
        MemberJobsTest.tap(ShiftJobsTest.shown(app.main, ConfirmShiftDialog.class).getDialog().findViewById(R.id.confirmBtn));
        // the shop's cloud shift printer gets the ticket first, then the handover; the till logs out 3 s after the ticket
        waitFor("the shift closed", () -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return !shift.get("logoutTime").getAsString().isEmpty();
        });
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                AppTestSupport.nextStarted(app.main, LoginActivity.class)).setup().get();
        app.login(login, AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD);
        waitFor("the next login", () -> LoginCtrl.getInstance().isLogin() && login.isFinishing());
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the counter cart in the pay panel", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("18.00"));
        assertEquals(1, ShopCartManager.getInstance().getProductList().size());
        String cart = AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView));
        assertTrue(cart, cart.contains("Americano") && !cart.contains("A1"));
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid counter order", () -> lastOrder() != table && lastOrder().has("payTm"));
        assertEquals(1800, lastOrder().get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        assertEquals(1, lastOrder().getAsJsonArray("detailList").size());
    }

    /** Pays the cart in cash from the pay panel, its "print receipt" box ticked or not; waits for the emptied cart. */
    private void payInCash(boolean printReceipt) throws Exception {
        android.widget.CheckBox box = app.main.findViewById(R.id.printTicketCb);
        if (box.isChecked() != printReceipt) {
            CashierJobsTest.tap(box);
            if (!printReceipt) {
                // "cancel printing the receipt?" confirmed
                CashierJobsTest.tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.AlertDialog.class).findViewById(R.id.confirmBtn));
            }
        }
        assertEquals(printReceipt, box.isChecked());
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
    }

    /** The ticket printer received holding text (the seed's kitchen printer is on the shared raw port). */
    private static String ticketWith(NetPrinterStandIn printer, String text) throws Exception {
        final String[] found = new String[1];
        waitFor("a ticket with " + text, () -> {
            for (byte[] job : printer.getJobs()) {
                if (NetPrinterStandIn.text(job).contains(text)) {
                    found[0] = NetPrinterStandIn.text(job);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The stand-in the till's ticket printer is set at (the device settings), kept for the test's end. */
    private NetPrinterStandIn receipts;
    /** The seed's kitchen printer PRN-2, on the raw port its IP alone names. */
    private NetPrinterStandIn kitchen;
    private String ticketPrinterType;

    /** Logged in, the till's ticket printer and the kitchen printer at stand-ins; goods into the cart. */
    private void cartWithPrinters(String... goods) throws Exception {
        receipts = new NetPrinterStandIn(0);
        kitchen = PrintJobsTest.rawPortPrinter();
        app = CashierJobsTest.cashier();
        ticketPrinterType = AppSettingConfig.getString(SettingKey.L3_XPDYJ);
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        AppSettingConfig.putData(SettingKey.L3_WLDYJ, receipts.getHost());
        SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
        for (String name : goods) {
            CashierJobsTest.tapProduct(app, name);
        }
    }

    @After
    public void closePrinters() throws Exception {
        if (receipts != null) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, ticketPrinterType);
            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
            SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
            receipts.close();
            kitchen.close();
        }
    }

    /**
     * Job 15: a paid counter order whose pay panel's "print receipt" box is ticked prints its receipt (goods and
     * total) on the till's ticket printer, and its dishes on the kitchen printer their type is bound to (PRN-2).
     */
    @Test
    public void aPaidOrderPrintsItsReceiptAndKitchenTicket() throws Exception {
        cartWithPrinters("Americano", "Green tea");
        payInCash(true);
        List<byte[]> printed = receipts.awaitJobs(1, 15000);
        assertEquals("one receipt", 1, printed.size());
        String receipt = NetPrinterStandIn.text(printed.get(0));
        // each line's amount after discount (Green tea promoted to 12.00), the goods count and the order's amount
        assertTrue(receipt, receipt.matches("(?s).*Americano\\s+1\\s+\\D?18\\.00\\s+\\D?18\\.00\\s.*")
                && receipt.matches("(?s).*Green tea\\s+1\\s+\\D?12\\.00\\s+\\D?12\\.00\\s.*"));
        assertTrue(receipt, receipt.contains("Total qty: 2") && receipt.matches("(?s).*Order amount\\s+\\D?30\\.00\\s.*"));
        assertTrue(ticketWith(kitchen, "Green tea").contains("Americano"));
    }

    /** Job 15: with the box unticked the paid order prints no receipt; its dish still goes to the kitchen. */
    @Test
    public void anUntickedBoxPrintsNoReceipt() throws Exception {
        cartWithPrinters("Green tea");
        payInCash(false);
        ticketWith(kitchen, "Green tea");
        assertTrue("no receipt", receipts.awaitJobs(1, 2000).isEmpty());
    }

    /** Job 17: the member looked up at checkout pays the member price; the cloud's order carries the member. */
    @Test
    public void aMemberAtCheckoutPaysTheMemberPrice() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tap(app.main.findViewById(R.id.noCustomerView));
        AppTestSupport.idle(4);
        com.talvatia.pay.saas.dialog.InputMemberDialog input = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputMemberDialog.class);
        ((android.widget.EditText) input.getView().findViewById(R.id.search_et)).setText("13900000001");
        CashierJobsTest.tap(input.getView().findViewById(R.id.queryBtn));
        CashierJobsTest.settle();
        waitFor("the member", () -> com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getMemberInfoModel() != null);
        AppTestSupport.idle(10);
        com.talvatia.pay.saas.dialog.MemberOrderDialog discounts = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.MemberOrderDialog.class);
        CashierJobsTest.tap(discounts.getView().findViewById(R.id.submitBtn));
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Cash");
        // the shop's recharge offer to a member paying in cash, where the order allows one: not now
        for (android.app.Dialog offer : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (offer instanceof com.talvatia.pay.saas.dialog.AlertDialog && offer.isShowing()) {
                CashierJobsTest.tap(offer.findViewById(R.id.cancelBtn));
            }
        }
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        assertEquals(1600, lastOrder().get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        assertEquals("13900000001", lastOrder().get("memberPhone").getAsString());
    }

    /** Job 18: the order charged to a credit account: the cloud holds it paid on credit for that account. */
    @Test
    public void theOrderIsChargedToAnAccount() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Credit");
        InputOrderAmtDialog amt = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(amt.getDialog().findViewById(R.id.confirm));
        com.talvatia.pay.saas.dialog.OrderCreditDialog credit = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderCreditDialog.class);
        ((android.widget.EditText) credit.findViewById(R.id.nameEt)).setText("Harbour Office");
        ((android.widget.EditText) credit.findViewById(R.id.phoneEt)).setText("13600000001");
        CashierJobsTest.tap(credit.findViewById(R.id.confirmBtn));
        waitFor("the charged order", () -> lastOrder() != null && lastOrder().has("payTm"));
        JsonObject pay = lastOrder().get("payRecordList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("account", pay.get("payType").getAsString());
        assertEquals(1800, pay.get("payAmt").getAsLong());
    }

    /** Job 23: on a till with a second screen, the customer sees the cart the cashier fills. */
    @Test
    public void theCustomerScreenShowsTheCart() throws Exception {
        int id = org.robolectric.shadows.ShadowDisplayManager.addDisplay("w800dp-h480dp", android.view.Display.TYPE_EXTERNAL);
        android.hardware.display.DisplayManager displays = (android.hardware.display.DisplayManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DISPLAY_SERVICE);
        org.robolectric.Shadows.shadowOf(displays.getDisplay(id)).setFlags(android.view.Display.FLAG_PRESENTATION);
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the customer screen", () -> com.talvatia.pay.saas.manager.FyScreenManager.getInstance().isSecondScreenShowing());
        android.app.Dialog screen = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.talvatia.pay.saas.presentation.DefaultCartShopPresentation) {
                screen = dialog;
            }
        }
        String shown = AppTestSupport.visibleText(screen.getWindow().getDecorView());
        org.junit.Assert.assertTrue(shown, shown.contains("Americano"));
        org.junit.Assert.assertTrue(shown, shown.contains("18.00"));
    }
}
