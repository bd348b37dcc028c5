package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.talvatia.backend.Store;
import com.talvatia.devices.CardReaderStandIn;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.devices.YqshPosStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.BusiModelDialog;
import com.talvatia.pay.saas.dialog.ConfirmShiftDialog;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.dialog.TempPackageProductDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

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

    /**
     * Job 15: goods in the cart paid in cash: the cart's pay button opens the pay panel (its layout once) with its
     * pay types (a shop with 21 of them), the amount due above them and the pay button in the window, the cash
     * tender's keys lie in its window; the cloud holds the order paid, the cart is empty and the panel closed again.
     */
    @Test
    public void theCartIsPaidInCash() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        for (int i = 0; i < 12; i++) {
            JsonObject other = new JsonObject();
            other.addProperty("payId", "OTHER" + i);
            other.addProperty("payName", "Other pay " + i);
            other.addProperty("payType", "CUSTOM");
            fresh.backend.store().list("payTypes").add(other);
        }
        app = CashierJobsTest.cashier(fresh);
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        android.view.ViewGroup panel = app.main.findViewById(R.id.orderPayView);
        assertEquals("the pay panel's layout, once", 1, panel.getChildCount());
        android.graphics.Rect shown = new android.graphics.Rect();
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        assertTrue("the pay types in the window", CashierJobsTest.inWindow(app, payTypes, shown));
        assertTrue("the amount due in the window", CashierJobsTest.inWindow(app, app.main.findViewById(R.id.payAmtTv), shown));
        assertTrue("the pay button in the window", CashierJobsTest.inWindow(app, app.main.findViewById(R.id.payBtn), shown));
        CashierJobsTest.tapItem(payTypes, "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        View tender = dialog.getDialog().getWindow().getDecorView();
        assertTrue("the tender's keys in the window", CashierJobsTest.inWindow(tender, dialog.getDialog().findViewById(R.id.num9), shown)
                && CashierJobsTest.inWindow(tender, dialog.getDialog().findViewById(R.id.confirm), shown));
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        assertEquals(1800, Store.l(payment(lastOrder()), "payAmt"));
        waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
        assertFalse("the pay panel closed", panel.isShown());
        // nor does the loading dialog of the confirm and the payment stay over the screen
        waitFor("the loading dialog gone", () -> CashierJobsTest.loadingDialog(app) == null);
    }

    /**
     * Job 15 with wipe zero (the shop wipes to the yuan): the pay panel's wipe-zero menu shows its choices in the
     * window; the typed one takes 1.00 off and the cart is paid 17.00 in cash.
     */
    @Test
    public void aTypedWipeZeroIsTakenOff() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_MLSZ, "00");
        try {
            app = CashierJobsTest.cashier();
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
            CashierJobsTest.tap(app.main.findViewById(R.id.orderZeroView));
            android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            android.view.ViewGroup options = menu.getContentView().findViewById(R.id.zeroOptionsLayout);
            View typed = options.getChildAt(options.getChildCount() - 1);
            // the menu's window as the window manager lays it out: its width, as high as it needs on the 800 px screen
            View window = menu.getContentView().getRootView();
            window.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue("the typed wipe in the menu", window.getHeight() < 800 && typed.getGlobalVisibleRect(shown)
                    && shown.width() == typed.getWidth() && shown.height() == typed.getHeight());
            CashierJobsTest.tap(typed);
            android.app.Dialog amt = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog();
            CashierJobsTest.tap(amt.findViewById(R.id.num1));
            CashierJobsTest.tap(amt.findViewById(R.id.confirm));
            CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
            CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
            assertEquals(1700, Store.l(payment(paidOrder(1)), "payAmt"));
        } finally {
            AppSettingConfig.putData(SettingKey.L3_MLSZ, "07");
        }
    }

    /**
     * Job 15 with the shop's tips (10 % and 15 %, all pay types): once the pay panel's Tips row is charged (收小费), its
     * button shows and reads 修改小费, and a tap on it opens the tip choice, on a card of its own, with the shop's tips; 15 %
     * chosen, the row charges 2.70.
     */
    @Test
    public void theTipsRowsButtonOpensTheTipChoice() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        shopTips(fresh);
        app = CashierJobsTest.cashier(fresh);
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        CashierJobsTest.tap(app.main.findViewById(R.id.tipChargeTv));
        android.widget.TextView button = app.main.findViewById(R.id.tipPayAmtTv).findViewById(R.id.leftBtn);
        assertTrue("the Tips row's button shown", button.isShown());
        assertEquals(app.main.getString(R.string.xiu_gai_xiao_fei), button.getText().toString());
        CashierJobsTest.tap(button);
        android.app.Dialog choice = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.OrderTipSelectDialog.class).getDialog();
        assertEquals("10% | 15% | ", AppTestSupport.visibleText(choice.findViewById(R.id.tipSelectRg)));
        SettingsJobsTest.layOut(choice.getWindow());
        SettingsJobsTest.onOwnBackground(choice.findViewById(R.id.titleTv));
        SettingsJobsTest.onOwnBackground(choice.findViewById(R.id.confirmBtn));
        CashierJobsTest.tap(choice.findViewById(R.id.tipSelectRg).findViewWithTag("15"));
        CashierJobsTest.tap(choice.findViewById(R.id.confirmBtn));
        waitFor("the 15 % tip on the Tips row", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.tipPayAmtTv)).contains("2.70"));
    }

    /** The shop's tips in the cloud: 10 % and 15 %, by its rules, for all pay types; its tip settings returned. */
    static JsonObject shopTips(AppTestSupport fresh) {
        JsonObject tips = fresh.backend.store().obj("tipConfig");
        tips.addProperty("tipMode", "01");
        tips.addProperty("tipValueType", "01");
        tips.addProperty("allPayType", true);
        tips.add("tipDataList", com.google.gson.JsonParser.parseString("[\"10\", \"15\"]"));
        return tips;
    }

    /**
     * Job 15, part pay: Bank card (its amount dialog named so) pays 10.00 of the cart's 18.00, the pay panel shows the
     * 8.00 still due, and cash pays that; the cloud holds the order paid by the two.
     */
    @Test
    public void aPartPaymentLeavesTheRestToTheNextPayType() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Bank card");
        android.app.Dialog card = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog();
        assertEquals("Bank card", ((android.widget.TextView) card.findViewById(R.id.titleTv)).getText().toString());
        CashierJobsTest.tap(card.findViewById(R.id.num1));
        CashierJobsTest.tap(card.findViewById(R.id.num0));
        CashierJobsTest.tap(card.findViewById(R.id.confirm));
        waitFor("8.00 still due", () -> lastOrder() != null && lastOrder().getAsJsonArray("payRecordList").size() == 1
                && AppTestSupport.visibleText(app.main.findViewById(R.id.payAmtTv)).contains("8.00"));
        Thread.sleep(850); // the pay types take no tap within 800 ms of the last
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        com.google.gson.JsonArray payments = paidOrder(1).getAsJsonArray("payRecordList");
        assertEquals(2, payments.size());
        assertEquals("CARD", Store.s(payments.get(0).getAsJsonObject(), "payType"));
        assertEquals(1000, Store.l(payments.get(0).getAsJsonObject(), "payAmt"));
        assertEquals("CASH", Store.s(payments.get(1).getAsJsonObject(), "payType"));
        assertEquals(800, Store.l(payments.get(1).getAsJsonObject(), "payAmt"));
    }

    /** Table A1 opened from the table map with its dishes, on a fresh till; the cart's pay button: its 61.00 in the pay panel. */
    private JsonObject tableOrderInPayPanel() throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject order = CartActionJobsTest.openTableOrder(app);
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        CashierJobsTest.settle();
        waitFor("the table's order in the pay panel", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("61.00"));
        return order;
    }

    /**
     * Job 15 on a table order: table A1 opened from the table map, the cart's pay button: the pay panel shows
     * what the table's order is due; paid in cash, the cloud holds the order paid and, as the shop clears its
     * tables itself (autoClearDesk), table A1 is free again, on the table map the till goes back to.
     */
    @Test
    public void aTableOrderIsPaidFromItsCart() throws Exception {
        JsonObject order = tableOrderInPayPanel();
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid table order", () -> order.has("payTm"));
        assertEquals(6100, Store.l(payment(order), "payAmt"));
        assertEquals("00", Store.s(app.backend.store().find("desks", "tableNm", "A1"), "tableState"));
        waitFor("the table map again, A1 free", () -> app.main.findViewById(R.id.deskGridView).isShown()
                && com.talvatia.pay.saas.manager.DeskStateManager.getInstance().getDeskInfoModel("D1").isFreeStatus());
    }

    /**
     * Job 15 split bill (the shop shows the split-bill button): table A1's order in the pay panel, SPLIT BILL lists its
     * one bill; a tap on add bill lists a second, empty bill to move goods to.
     */
    @Test
    public void aTableOrderIsSplitIntoAnAddedBill() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_XSCDAN, "true");
        try {
            tableOrderInPayPanel();
            CashierJobsTest.tap(app.main.findViewById(R.id.splitOrderBtn));
            android.app.Dialog bills = CashierJobsTest.shownFragment(app, OrderBillListDialog.class).getDialog();
            androidx.recyclerview.widget.RecyclerView cards = bills.findViewById(R.id.billRecyclerView);
            assertEquals(1, cards.getAdapter().getItemCount());
            CashierJobsTest.tap(bills.findViewById(R.id.addBillBtn));
            assertEquals("the added bill", 2, cards.getAdapter().getItemCount());
        } finally {
            AppSettingConfig.putData(SettingKey.L3_XSCDAN, "false");
        }
    }

    /**
     * Job 15 at the counter after table service on the same till: table A1's order opened in the pay panel and left
     * unpaid is closed at another till; the shop is switched to fast food from the left menu and the shift handed over;
     * after the next login the counter cart holds its own goods alone, priced and paid on them as an order of its own.
     */
    @Test
    public void aCounterSaleAfterATableSessionIsPricedOnItsOwnGoods() throws Exception {
        JsonObject table = tableOrderInPayPanel();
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
        assertEquals(1800, Store.l(payment(lastOrder()), "payAmt"));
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
    static String ticketWith(NetPrinterStandIn printer, String text) throws Exception {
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
        cartWithPrinters(AppTestSupport.freshTill(), goods);
    }

    /** As cartWithPrinters(goods), on the fresh till of a cloud the test has set up. */
    private void cartWithPrinters(AppTestSupport fresh, String... goods) throws Exception {
        receipts = new NetPrinterStandIn(0);
        kitchen = PrintJobsTest.rawPortPrinter();
        app = CashierJobsTest.cashier(fresh);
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
            AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, SettingKey.L3_BQADDLXDY.defValue);
            SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
            receipts.close();
            kitchen.close();
        }
    }

    /**
     * Jobs 15, 22 (with 8): a paid counter order given the pay panel's 10 % order discount, whose "print receipt" box is
     * ticked, prints its receipt (goods, the discount by its name and total) on the till's ticket printer, and its dishes
     * on the kitchen printer their type is bound to (PRN-2); the cloud keeps the receipt as the order's e-receipt. The
     * receipt's lines holding ¥, which the printer's GBK text has no code for, print as images reading ¥ (no "?"), each
     * in the room of its line (no line feed after it); its lines of plain text, and the kitchen ticket, as text.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void aPaidOrderPrintsItsReceiptAndKitchenTicket() throws Exception {
        cartWithPrinters("Americano", "Green tea");
        // no automatic label for this dine-in sale: a label drawn meanwhile would mix into the receipt's drawn lines
        AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, "4,5");
        android.app.Dialog rate = CartEditJobsTest.orderDiscount(app);
        for (int key : new int[]{R.id.num1, R.id.num0, R.id.confirm}) {
            CashierJobsTest.tap(rate.findViewById(key));
        }
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        payInCash(true);
        List<byte[]> printed = AppTestSupport.jobs(receipts, 1, 15000);
        assertEquals("one receipt", 1, printed.size());
        String receipt = NetPrinterStandIn.text(printed.get(0));
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN);
        // each line's amount after discount (Green tea promoted to 12.00), the goods count, the order's amount and its discount
        assertTrue(drawn, drawn.matches("(?s).*Americano\\s+1\\s+¥18\\.00\\s+¥18\\.00\\s.*")
                && drawn.matches("(?s).*Green tea\\s+1\\s+¥12\\.00\\s+¥12\\.00\\s.*") && drawn.matches("(?s).*Order amount\\s+¥27\\.00\\s.*")
                && drawn.matches("(?s).*Order discount\\s+-¥3\\.00\\s.*"));
        assertEquals("line feeds after a line drawn", 0, feedsAfterDrawnLines(printed.get(0)));
        assertTrue(receipt, receipt.contains("Total qty: 2") && receipt.contains("Thank you") && !receipt.contains("?"));
        assertTrue(ticketWith(kitchen, "Green tea").contains("Americano"));
        // the printed receipt is the order's e-receipt in the cloud
        waitFor("the e-receipt", () -> app.backend.store().list("orderTickets").size() == 1);
        JsonObject ticket = app.backend.store().list("orderTickets").get(0).getAsJsonObject();
        assertEquals(Store.s(lastOrder(), "orderNo"), Store.s(ticket, "orderNo"));
        assertTrue(ticket.toString(), ticket.toString().contains("Green tea"));
    }

    /**
     * Jobs 15, 16: a Meituan voucher (36.00) and cash pay a 54.00 sale: the receipt lists the voucher beside the cash,
     * each once.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void aVoucherPrintsBesideTheCashOnThePaidReceipt() throws Exception {
        cartWithPrinters("Americano", "Americano", "Americano");
        AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, "4,5");
        com.talvatia.pay.saas.dialog.PayCouponDialog voucher = CouponJobsTest.verify(app, "MT0001");
        CouponJobsTest.redeem(voucher);
        ClickUtils.reset();
        CashierJobsTest.tap(voucher.findViewById(R.id.rsDoneBtn));
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        CouponJobsTest.notADoubleTap();
        payInCash(true);
        AppTestSupport.jobs(receipts, 1, 15000);
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN) + " ";
        assertTrue(drawn, drawn.matches("(?s).*Meituan voucher\\s+¥36\\.00\\s.*") && drawn.matches("(?s).*Cash\\s+¥18\\.00\\s.*"));
        assertEquals(drawn, 1, drawn.split("¥36\\.00", -1).length - 1);
    }

    /** The line feeds right after a line drawn as an image (GS v 0 as wide as the paper, 576 dots) in an ESC/POS job. */
    private static int feedsAfterDrawnLines(byte[] job) {
        int feeds = 0;
        for (int i = 0; i + 7 < job.length; i++) {
            if (job[i] == 0x1D && job[i + 1] == 0x76 && job[i + 2] == 0x30 && job[i + 4] == 576 / 8) {
                int end = i + 8 + 576 / 8 * ((job[i + 6] & 0xFF) + (job[i + 7] & 0xFF) * 256);
                feeds += end < job.length && job[end] == 0x0A ? 1 : 0;
                i = end - 1;
            }
        }
        return feeds;
    }

    /**
     * Jobs 9, 15: the cart's dishes packed into a temporary package and paid in cash: the kitchen ticket and the receipt
     * name the set with its dishes in brackets, as the cart shows it, and list each dish of it once.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void aTemporaryPackagePrintsEachOfItsDishesOnce() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        // the kitchen printer takes the bakery too, the type of the shop's temporary goods the set is sold as
        Store.arr(fresh.backend.store().find("printDevices", "UUID", "PRN-2"), "typesList").add("3");
        cartWithPrinters(fresh, "Americano", "Croissant");
        AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, "4,5");
        ClickUtils.reset();
        CashierJobsTest.tap(app.main.findViewById(R.id.pckProductBtn));
        TempPackageProductDialog pack = CashierJobsTest.shownDialog(TempPackageProductDialog.class);
        ((android.widget.EditText) pack.findViewById(R.id.productNameEt)).setText("Harvest set");
        ClickUtils.reset();
        CashierJobsTest.tap(pack.findViewById(R.id.confirmBtn));
        String cart = AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView));
        assertTrue(cart, cart.contains("Harvest set(Americano,Croissant)"));
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        ClickUtils.reset();
        payInCash(true);
        String receipt = NetPrinterStandIn.text(AppTestSupport.jobs(receipts, 1, 15000).get(0));
        String drawn = String.join("", PrintJobsTest.TextKeepingCanvas.DRAWN).replaceAll("\\s", "");
        String ticket = NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 1, 15000).get(0));
        assertTrue(drawn, drawn.contains("Harvestset(Americano,Croissant)"));
        assertTrue(ticket, ticket.contains("Harvest set(Americano,Croissant)"));
        for (String printed : new String[]{receipt, ticket}) {
            assertEquals(printed, 2, printed.split("—Americano|—Croissant", -1).length - 1);
            assertTrue(printed, printed.contains("—Americano") && printed.contains("—Croissant"));
        }
    }

    /** Job 15: with the box unticked the paid order prints no receipt; its dish still goes to the kitchen. */
    @Test
    public void anUntickedBoxPrintsNoReceipt() throws Exception {
        cartWithPrinters("Green tea");
        payInCash(false);
        ticketWith(kitchen, "Green tea");
        assertTrue("no receipt", AppTestSupport.jobs(receipts, 1, 2000).isEmpty());
    }

    /**
     * Job 17: the member looked up at checkout pays the member price; the cloud's order carries the member. The shop
     * has only plain recharge rules, none for paying an order: no recharge offer comes before the cash tender.
     */
    @Test
    public void aMemberAtCheckoutPaysTheMemberPrice() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        memberAtCheckout(app);
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        assertTrue("no recharge offer", org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(offer -> offer instanceof com.talvatia.pay.saas.dialog.AlertDialog && offer.isShowing()));
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        assertEquals(1600, Store.l(payment(lastOrder()), "payAmt"));
        assertEquals("13900000001", lastOrder().get("memberPhone").getAsString());
    }

    /**
     * Jobs 17 and 15: the member at checkout (the member dialog's 会员等级优惠 -¥2.00, Americano's member price) paid in
     * cash: the receipt shows the member's discount as the member dialog gave it.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void aMembersReceiptShowsTheMembersDiscount() throws Exception {
        cartWithPrinters("Americano");
        AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, "4,5");
        memberAtCheckout(app);
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        payInCash(true);
        assertEquals("one receipt", 1, AppTestSupport.jobs(receipts, 1, 15000).size());
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN);
        assertTrue(drawn, drawn.matches("(?s).*" + app.main.getString(R.string.hui_yuan_deng_ji_you_hui) + "\\s+¥2\\.00\\s.*"));
    }

    /** Job 15 with the shop's service fee (10 % after discounts): the paid Americano's receipt prints the fee, 1.80. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void aReceiptShowsTheServiceFee() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().list("taxFrees").add(com.google.gson.JsonParser.parseString("{\"serviceId\": 9002, \"serviceChargeName\": \"Service 10%\","
                + " \"feeType\": \"01\", \"chargeScale\": 10, \"decimalNum\": 2, \"chargeBase\": \"02\", \"goodsScope\": \"00\"}"));
        cartWithPrinters(fresh, "Americano");
        AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, "4,5");
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        payInCash(true);
        assertEquals("one receipt", 1, AppTestSupport.jobs(receipts, 1, 15000).size());
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN);
        assertTrue(drawn, drawn.matches("(?s).*Service fee\\s+¥1\\.80\\s.*"));
    }

    /**
     * Job 17 with the shop's rule for paying an order, "recharge 3 times the order, this order free": the member paying
     * 16.00 in cash is offered it; taken, the cash recharges the member 48.00 and the order is paid from the gift.
     */
    @Test
    public void aMemberTakesTheRechargeOfferAndTheOrderIsFree() throws Exception {
        app = CashierJobsTest.cashier();
        JsonObject rule = new JsonObject();
        rule.addProperty("id", 3);
        rule.addProperty("chargeMultiple", 3);
        rule.addProperty("hintTxt", "Charge 3 times the order, this order free");
        app.backend.store().list("rechargeRules").add(rule);
        CashierJobsTest.tapProduct(app, "Americano");
        memberAtCheckout(app);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        android.app.Dialog offer = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.AlertDialog.class);
        String text = AppTestSupport.visibleText(offer.getWindow().getDecorView());
        assertTrue(text, text.contains(String.format(I18nUtils.getString(R.string.chong_zhi_sbei_ben_dan_mian_dan_dshi_fou_can_jia_huo_dong_j), "3"))
                && text.contains(String.format(I18nUtils.getString(R.string.chong_zhi_bing_zhi_fu_s), "¥48.00")));
        CashierJobsTest.tap(offer.findViewById(R.id.confirmBtn));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        assertEquals("500.00, the 48.00 charged and the 16.00 gift, less the order", 50000 + 4800, Store.l(member, "balance"));
        JsonObject recharge = app.backend.store().list("recharges").get(0).getAsJsonObject();
        assertEquals(4800, Store.l(recharge, "chargeAmt"));
        assertEquals(1600, Store.l(recharge, "freeAmt"));
        assertEquals("YFK", Store.s(payment(lastOrder()), "payType"));
    }

    /** The member 13900000001 looked up from the pay panel and its discounts taken. */
    static void memberAtCheckout(AppTestSupport app) throws Exception {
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
    }

    /**
     * Jobs 35 and 17: the member page gives a member a new pay password; the member's balance payment at checkout
     * asks for it (the shop has the member's balance payments verified) and, given it, pays the order.
     */
    @Test
    public void aMembersNewPasswordIsAskedAtCheckout() throws Exception {
        app = CashierJobsTest.cashier();
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        member.addProperty("balancePayNeedVerify", true);
        com.talvatia.pay.saas.dialog.MemberInfoDialog info = MemberJobsTest.lookUp(app, "13900000001");
        MemberJobsTest.tap(info.getDialog().findViewById(R.id.memberEditBtn));
        android.app.Dialog edit = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ChangeMemberInfoDialog.class);
        ((android.widget.EditText) edit.findViewById(R.id.oldPassWordEt)).setText("111111");
        ((android.widget.EditText) edit.findViewById(R.id.passWordEt)).setText("654321");
        ((android.widget.EditText) edit.findViewById(R.id.passWordCfEt)).setText("654321");
        MemberJobsTest.tap(edit.findViewById(R.id.submitBtn));
        waitFor("the edit saved", () -> !edit.isShowing());
        assertEquals(com.talvatia.backend.Backend.md5("654321"), Store.s(member, "payPwd"));
        MemberJobsTest.tap(info.getDialog().findViewById(R.id.submitBtn));
        // back to the cashier a while after the member dialog's close, and on a while later (the left menu and the pay
        // panel drop a tap within 400/500 ms of the last one)
        MemberJobsTest.tap(app.main.findViewById(R.id.cashierRb));
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        CashierJobsTest.tapProduct(app, "Americano");
        memberAtCheckout(app);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Member balance");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        android.app.Dialog password = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.PasswordDialog.class);
        ((android.widget.EditText) password.findViewById(R.id.pwdEt)).setText("654321");
        Thread.sleep(900); // the dialog drops taps within 800 ms of the last one
        CashierJobsTest.tap(password.findViewById(R.id.confirmBtn));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        assertEquals(50000 - 1600, Store.l(member, "balance"));
    }

    /** Americano in the cart, the pay panel's Credit with the whole amount: the credit dialog. */
    private com.talvatia.pay.saas.dialog.OrderCreditDialog creditDialog() throws Exception {
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Credit");
        InputOrderAmtDialog amt = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(amt.getDialog().findViewById(R.id.confirm));
        return CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderCreditDialog.class);
    }

    /**
     * Job 18: the order charged to a credit account typed in: the cloud holds it paid on credit with the name and
     * phone typed (name-phone, as the receipt and the credit dialog read them) and the memo.
     */
    @Test
    public void theOrderIsChargedToAnAccount() throws Exception {
        app = CashierJobsTest.cashier();
        com.talvatia.pay.saas.dialog.OrderCreditDialog credit = creditDialog();
        ((android.widget.EditText) credit.findViewById(R.id.nameEt)).setText("Quay Cafe");
        ((android.widget.EditText) credit.findViewById(R.id.phoneEt)).setText("13600000009");
        ((android.widget.EditText) credit.findViewById(R.id.userMemoEt)).setText("Pays on Fridays");
        CashierJobsTest.tap(credit.findViewById(R.id.confirmBtn));
        waitFor("the charged order", () -> lastOrder() != null && lastOrder().has("payTm"));
        JsonObject pay = payment(lastOrder());
        assertEquals("account", pay.get("payType").getAsString());
        assertEquals(1800, pay.get("payAmt").getAsLong());
        assertEquals("Quay Cafe-13600000009", Store.s(lastOrder(), "accountMemo"));
        assertEquals("Pays on Fridays", Store.s(lastOrder(), "userMemo"));
    }

    /** Job 18: the shop's credit account picked from the credit dialog's list: the order paid on it uses its credit. */
    @Test
    public void aPickedAccountsCreditIsUsed() throws Exception {
        app = CashierJobsTest.cashier();
        JsonObject account = app.backend.store().find("accounts", "accountPhone", "13600000001");
        com.talvatia.pay.saas.dialog.OrderCreditDialog credit = creditDialog();
        waitFor("the accounts", () -> credit.findViewById(R.id.historyListBtn).isShown());
        CashierJobsTest.tap(credit.findViewById(R.id.historyListBtn));
        com.talvatia.pay.saas.dialog.FySearchDialog<?> accounts = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.FySearchDialog.class);
        CashierJobsTest.tapItem(accounts.findViewById(R.id.listView), "Harbour Office");
        CashierJobsTest.tap(credit.findViewById(R.id.confirmBtn));
        JsonObject pay = payment(paidOrder(1));
        assertEquals("account", Store.s(pay, "payType"));
        assertEquals("1", Store.s(lastOrder(), "accountId"));
        assertEquals(1800, Store.l(account, "useCreditAmt"));
        assertEquals(100000 - 1800, Store.l(account, "residualCreditAmt"));
    }

    /** At the cashier, an Americano in the cart, the pay panel's Scan pay: the scan dialog. */
    private com.talvatia.pay.saas.dialog.ScanQrcodeDialog scanDialog() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Scan pay");
        return CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ScanQrcodeDialog.class);
    }

    /**
     * Job 15 by scan pay: the scan dialog asks for the customer's pay code; the code the scanner reads pays the
     * cart, and the cloud holds the payment made with it.
     */
    @Test
    public void theCartIsPaidByTheCustomersCode() throws Exception {
        com.talvatia.pay.saas.dialog.ScanQrcodeDialog scan = scanDialog();
        assertTrue(AppTestSupport.visibleText(scan.getWindow().getDecorView()).contains("18.00"));
        com.talvatia.pay.saas.manager.InputScannerManager.getInstance().onScanResult("134567890123456789");
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        JsonObject pay = payment(lastOrder());
        assertEquals("scte", pay.get("payType").getAsString());
        assertEquals("134567890123456789", pay.get("barCode").getAsString());
        waitFor("the scan dialog closed", () -> !scan.isShowing());
    }

    /**
     * Job 15: a scan pay given up (the customer pays cash instead): the order the scan created stays priced on the
     * cart's one Americano, and cash pays 18.00.
     */
    @Test
    public void aCartWhoseScanPayIsGivenUpIsPaidInCash() throws Exception {
        com.talvatia.pay.saas.dialog.ScanQrcodeDialog scan = scanDialog();
        scan.onBackPressed();
        CashierJobsTest.settle();
        assertTrue(AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("18.00"));
        Thread.sleep(850); // the pay types take no tap within 800 ms of the last
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        assertEquals(1800, Store.l(payment(lastOrder()), "payAmt"));
    }

    /** An Americano sold at app's cashier and charged to the account of Harbour Office; waits for it paid in the cloud. */
    static void chargeToAccount(AppTestSupport app) throws Exception {
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Credit");
        InputOrderAmtDialog amt = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(amt.getDialog().findViewById(R.id.confirm));
        com.talvatia.pay.saas.dialog.OrderCreditDialog credit = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderCreditDialog.class);
        ((android.widget.EditText) credit.findViewById(R.id.nameEt)).setText("Harbour Office");
        ((android.widget.EditText) credit.findViewById(R.id.phoneEt)).setText("13600000001");
        CashierJobsTest.tap(credit.findViewById(R.id.confirmBtn));
        com.google.gson.JsonArray orders = app.backend.store().list("orders");
        waitFor("the charged order", () -> orders.size() > 0 && orders.get(orders.size() - 1).getAsJsonObject().has("payTm"));
    }

    /** The order detail's line part of a terminal payment's reference. */
    private static String reference(String reference) {
        return com.talvatia.pay.translate.I18nUtils.getString(R.string.can_kao_hao_b) + reference;
    }

    /** Waits for the cloud's count-th order, paid; it. */
    private JsonObject paidOrder(int count) throws Exception {
        waitFor("paid order " + count, () -> app.backend.store().list("orders").size() == count && lastOrder().has("payTm"));
        return lastOrder();
    }

    /** The cloud's payment of order in its first (only) pay record. */
    private static JsonObject payment(JsonObject order) {
        return order.get("payRecordList").getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * Job 15 from the cart's own pay buttons: cash takes the amount received and pays, scan pays by the shop's
     * scan pay with the customer's code, the pay type the shop put on the home screen (Bank card) pays in it, member opens the member
     * query of the balance payment.
     */
    @Test
    public void theCartButtonsPayTheCart() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_ZYQTZF, "CARD");
        try {
            app = CashierJobsTest.cashier();
            View bottom = app.main.findViewById(R.id.cartBottomView);
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tap(bottom.findViewById(R.id.cashPayBtn));
            CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
            assertEquals("CASH", Store.s(payment(paidOrder(1)), "payType"));
            waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tap(bottom.findViewById(R.id.scanPayBtn));
            CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ScanQrcodeDialog.class);
            com.talvatia.pay.saas.manager.InputScannerManager.getInstance().onScanResult("134567890123456789");
            assertEquals("scte", Store.s(payment(paidOrder(2)), "payType"));
            waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
            CashierJobsTest.tapProduct(app, "Americano");
            assertEquals("Bank card", ((android.widget.TextView) bottom.findViewById(R.id.otherPay0Btn)).getText().toString());
            CashierJobsTest.tap(bottom.findViewById(R.id.otherPay0Btn));
            CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
            JsonObject card = payment(paidOrder(3));
            assertEquals("CARD", Store.s(card, "payType"));
            assertEquals(1800, Store.l(card, "payAmt"));
            waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tap(bottom.findViewById(R.id.memberPayBtn));
            CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputMemberDialog.class);
        } finally {
            AppSettingConfig.putData(SettingKey.L3_ZYQTZF, "");
        }
    }

    /** Job 21: the cart's face button: the face device verifies the customer, the cloud charges the order by face. */
    @Test
    public void aFacePaymentPaysTheOrder() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_QYSLZF, true);
        try {
            app = CashierJobsTest.cashier();
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tap(app.main.findViewById(R.id.cartBottomView).findViewById(R.id.facePayBtn));
            JsonObject face = payment(paidOrder(1));
            assertEquals("ALIPAY", Store.s(face, "payType"));
            assertEquals(1800, Store.l(face, "payAmt"));
            waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
        } finally {
            AppSettingConfig.putData(SettingKey.L3_QYSLZF, false);
        }
    }

    /** Runs the main looper (and its clock: the terminals' works wait and poll) until check holds. */
    private static void waitOnTerminal(String what, java.util.concurrent.Callable<Boolean> check) throws Exception {
        waitFor(what, () -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            return check.call();
        });
    }

    /** Goods in the cart paid in the pay panel's pay type named payName, the whole amount confirmed. */
    private void payWith(String goods, String payName) throws Exception {
        CashierJobsTest.tapProduct(app, goods);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), payName);
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
    }

    /** The order list's detail of the newest order, as its text. */
    private String orderDetail() throws Exception {
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        app.main.findViewById(R.id.orderListRb).performClick();
        android.widget.ListView info = app.main.findViewById(R.id.leftListView);
        waitFor("the order's detail", () -> info != null && info.getAdapter() != null && info.getAdapter().getCount() > 0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < info.getAdapter().getCount(); i++) {
            text.append(info.getAdapter().getItem(i)).append('\n');
        }
        return text.toString();
    }

    /** The shop's AllinPay terminal (its stand-in at the port of the shop's setting). */
    private com.talvatia.devices.AllinPayTerminalStandIn allinPayTerminal() throws Exception {
        return new com.talvatia.devices.AllinPayTerminalStandIn((int) Store.l(app.backend.store().find("posSettings", "thirdPayId", "ALLINPAY"), "port"));
    }

    /** An Americano paid on the AllinPay terminal, on its bank card gateway; the cloud's payment. */
    private JsonObject paidOnTheAllinPayBankCard() throws Exception {
        payWith("Americano", "AllinPay terminal");
        com.talvatia.pay.saas.dialog.ThirdPayGatewayDialog gateways =
                CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ThirdPayGatewayDialog.class);
        androidx.recyclerview.widget.RecyclerView list = gateways.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 400);
        View bankCard = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            bankCard = AppTestSupport.visibleText(list.getChildAt(i)).contains("Bank card") ? list.getChildAt(i) : bankCard;
        }
        // the gateway grid takes no tap within 800 ms (of the clock on the wall) of the pay type's tap
        AppTestSupport.idle(17);
        CashierJobsTest.tap(bankCard);
        return payment(paidOrder(1));
    }

    /**
     * Job 19: paid by the AllinPay terminal (the shop's setting: HTTP on 127.0.0.1 at its port), on its bank card
     * gateway: the terminal takes the amount, the cloud holds the order paid with the terminal's reference, and the
     * order list shows it so.
     */
    @Test
    public void anOrderIsPaidByTheAllinPayTerminal() throws Exception {
        app = CashierJobsTest.cashier();
        try (com.talvatia.devices.AllinPayTerminalStandIn terminal = allinPayTerminal()) {
            JsonObject paid = paidOnTheAllinPayBankCard();
            assertEquals("ALLINPAY", Store.s(paid, "payType"));
            assertEquals(1800, Store.l(paid, "payAmt"));
            assertEquals(1, terminal.getSales().size());
            assertEquals("000000001800", terminal.getSales().get(0).getString("AMOUNT"));
            String reference = "CARD_" + terminal.getSales().get(0).getString("REF_NO");
            assertEquals(reference, Store.s(paid, "thirdChannelSsn"));
            String detail = orderDetail();
            assertTrue(detail, detail.contains("AllinPay terminal") && detail.contains(reference(reference)));
        }
    }

    /**
     * Job 19 and its refund (job 25): paid by the YQSH terminal (on the serial port its setting names), the card
     * pays the amount and the order list shows the order paid with the terminal's trade; its refund from the order
     * list goes back through the terminal to the card, and the cloud holds the order refunded.
     */
    @Test
    public void anOrderIsPaidAndRefundedByTheYqshTerminal() throws Exception {
        app = CashierJobsTest.cashier();
        long balance = YqshPosStandIn.INSTANCE.getBalance();
        payWith("Americano", "YQSH terminal");
        waitOnTerminal("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        JsonObject order = lastOrder();
        JsonObject paid = payment(order);
        assertEquals("YQSH", Store.s(paid, "payType"));
        assertEquals(1800, Store.l(paid, "payAmt"));
        assertEquals(balance - 1800, YqshPosStandIn.INSTANCE.getBalance());
        String detail = orderDetail();
        assertTrue(detail, detail.contains("YQSH terminal") && detail.contains(reference(Store.s(paid, "thirdChannelSsn"))));

        refundFromTheOrderList(app, order);
        assertEquals(1800, Store.l(paid, "refundAmt"));
        assertEquals(balance, YqshPosStandIn.INSTANCE.getBalance());
    }

    /**
     * Job 19: a YQSH trade looked up on the terminal by a work whose earlier operation (the terminal's online check)
     * closed the serial port: the lookup opens the port again and reports the paid trade.
     */
    @Test
    public void aYqshTradeIsLookedUpAfterAnotherOperationClosedThePort() throws Exception {
        app = CashierJobsTest.cashier();
        payWith("Americano", "YQSH terminal");
        waitOnTerminal("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        String trade = Store.s(payment(lastOrder()), "thirdChannelSsn");
        com.talvatia.pay.saas.thirdPay.work.YqshPayWork work =
                new com.talvatia.pay.saas.thirdPay.work.YqshPayWork(RuntimeEnvironment.getApplication());
        List<com.talvatia.pay.http.HttpStatus> results = new java.util.ArrayList<>();
        work.goQueryPosState((action, type, status) -> results.add(status));
        waitOnTerminal("the terminal online", () -> results.size() == 1);
        assertTrue(results.get(0).msg, results.get(0).success);
        com.talvatia.pay.saas.thirdPay.ThirdPayParams params = new com.talvatia.pay.saas.thirdPay.ThirdPayParams();
        params.transactionId = trade;
        work.goQueryDetail(params, (action, type, status) -> results.add(status));
        waitOnTerminal("the trade looked up", () -> results.size() == 2);
        assertTrue(results.get(1).msg, results.get(1).success);
        assertEquals(Integer.parseInt(trade), ((com.talvatia.pay.saas.thirdPay.yqsh.PosModels.TradeResult) results.get(1).obj).transSno);
    }

    /**
     * Jobs 7 and 24: the cashier's 上一单 is the till's last sale: an Americano (18.00) then a Croissant (12.00) paid in cash,
     * the Americano's order picked in the order list and finished there; back at the cashier 上一单 reads the Croissant's.
     */
    @Test
    public void theLastOrderLineIsTheTillsLastSale() throws Exception {
        app = CashierJobsTest.cashier();
        for (String goods : new String[]{"Americano", "Croissant"}) {
            CashierJobsTest.tapProduct(app, goods);
            ShiftJobsTest.payInCash(app);
        }
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        app.main.findViewById(R.id.orderListRb).performClick();
        android.widget.ListView list = app.main.findViewById(R.id.orderListView);
        waitFor("the two orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        View finish = app.main.findViewById(R.id.finishOrderTv);
        waitFor("the Americano's finish button", finish::isShown);
        CashierJobsTest.tap(finish);
        waitFor("the Americano's order done in the cloud", () -> "05".equals(Store.s(app.backend.store().list("orders").get(0).getAsJsonObject(), "orderState")));
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        CashierJobsTest.tap(app.main.findViewById(R.id.cashierRb));
        String last = ((android.widget.TextView) app.main.findViewById(R.id.lastOrderInfoTv)).getText().toString();
        assertTrue(last, last.startsWith(I18nUtils.getString(R.string.shang_yi_dan_b) + "¥12.00"));
    }

    /** The order shown in the order list refunded there: its goods picked, the refund confirmed; waits for it refunded in the cloud. */
    static void refundFromTheOrderList(AppTestSupport app, JsonObject order) throws Exception {
        waitFor("the refund button", () -> app.main.findViewById(R.id.orderRefundTv).isShown());
        CashierJobsTest.tap(app.main.findViewById(R.id.orderRefundTv));
        com.talvatia.pay.saas.dialog.OrderProductSelectCountDialog select =
                CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.OrderProductSelectCountDialog.class);
        android.widget.ListView goods = select.getView().findViewById(R.id.productListView);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        CashierJobsTest.tap(select.getView().findViewById(R.id.confirmBtn));
        CashierJobsTest.tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderRefundDialog.class).findViewById(R.id.confirmBtn));
        waitOnTerminal("the refunded order", () -> "07".equals(Store.s(order, "orderState")));
    }

    /**
     * Job 19's refund (job 25) of a bank card paid on a local AllinPay terminal (the shop's setting: not reached over the
     * internet): the refund from the order list goes back through the terminal to the card, and the cloud holds the
     * order refunded.
     */
    @Test
    public void aLocalAllinPayCardPaymentIsRefundedOnTheTerminal() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().find("posSettings", "thirdPayId", "ALLINPAY").addProperty("payMethod", 0);
        app = CashierJobsTest.cashier(fresh);
        try (com.talvatia.devices.AllinPayTerminalStandIn terminal = allinPayTerminal()) {
            JsonObject paid = paidOnTheAllinPayBankCard();
            orderDetail();
            refundFromTheOrderList(app, lastOrder());
            assertEquals(1800, Store.l(paid, "refundAmt"));
            assertEquals("the card's sale refunded on the terminal", 0, terminal.getSales().get(0).getLong("LEFT"));
        }
    }

    /**
     * Job 19 by the card reader (the shop's 悠遊卡 pay type): its dialog shows the amount, confirm sends it to the
     * reader and the card tapped there pays the order; the cloud holds it paid in that pay type.
     */
    @Test
    public void anOrderIsPaidByTheCardReader() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        JsonObject card = new JsonObject();
        card.addProperty("payId", "TWCARD");
        card.addProperty("payName", DataConstants.DevicePayType.TW_PAY_TYPE_NAME);
        card.addProperty("payType", "CUSTOM");
        fresh.backend.store().list("payTypes").add(card);
        app = CashierJobsTest.cashier(fresh);
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), DataConstants.DevicePayType.TW_PAY_TYPE_NAME);
        android.app.Dialog dialog = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.TwCardPayDialog.class).getDialog();
        assertTrue(AppTestSupport.visibleText(dialog.getWindow().getDecorView()).contains("18.00"));
        CashierJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        waitFor("the reader waiting for a card", () -> CardReaderStandIn.INSTANCE.getPendingAmt() == 1800);
        CardReaderStandIn.INSTANCE.tapCard();
        JsonObject paid = payment(paidOrder(1));
        assertEquals("TWCARD", Store.s(paid, "payType"));
        assertEquals(1800, Store.l(paid, "payAmt"));
    }

    /** Job 19: the shop keeps no setting of the AllinPay terminal: paying with it says so, the order stays unpaid. */
    @Test
    public void aTerminalWithoutItsSettingSaysSo() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().remove("posSettings", "thirdPayId", "ALLINPAY");
        app = CashierJobsTest.cashier(fresh);
        payWith("Americano", "AllinPay terminal");
        String unset = "AllinPay" + com.talvatia.pay.translate.I18nUtils.getString(R.string.wei_pei_zhi_zhi_fu_can_shu);
        waitFor("the till's answer", () -> org.robolectric.shadows.ShadowToast.showedToast(unset));
        assertTrue(!lastOrder().has("payTm"));
    }

    /**
     * Job 20: the function menu shows Octopus (the shop has its reader's setting); its entries show their words in
     * the window; the card records show the card's balance, and settlement settles the reader.
     */
    @Test
    public void theOctopusMenuShowsTheCardBalanceAndSettles() throws Exception {
        app = AppTestSupport.loggedIn();
        com.talvatia.pay.saas.activity.FunMenuDialog menu = PrintJobsTest.openFunction(app, com.talvatia.pay.saas.model.EnumFunctionModel.OCTOPUS);
        com.talvatia.pay.saas.dialog.OctopusMenuDialog octopus = ShiftJobsTest.shown(menu, com.talvatia.pay.saas.dialog.OctopusMenuDialog.class);
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int entry : new int[]{R.id.recordLayout, R.id.settleLayout}) {
            View view = octopus.getDialog().findViewById(entry);
            assertTrue("the entry and its word in the window", CashierJobsTest.inWindow(octopus.getDialog().getWindow().getDecorView(), view, shown)
                    && !AppTestSupport.visibleText(view).isEmpty());
        }
        CashierJobsTest.tap(octopus.getDialog().findViewById(R.id.recordLayout));
        com.talvatia.pay.saas.dialog.OctopusRecordDialog record = ShiftJobsTest.shown(menu, com.talvatia.pay.saas.dialog.OctopusRecordDialog.class);
        android.widget.TextView balance = record.getDialog().findViewById(R.id.octopusBalanceTv);
        waitOnTerminal("the card's balance", () -> balance.getText().toString().contains("$500.0"));
        CashierJobsTest.tap(record.getDialog().findViewById(R.id.cancelBtn));
        CashierJobsTest.tap(octopus.getDialog().findViewById(R.id.settleLayout));
        String settled = com.talvatia.pay.translate.I18nUtils.getString(R.string.jie_suan_cheng_gong);
        waitOnTerminal("the settlement", () -> org.robolectric.shadows.ShadowToast.showedToast(settled));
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
