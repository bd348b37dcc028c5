package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.backend.Store;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.ChangePaymentMethodDialog;
import com.talvatia.pay.saas.dialog.OrderProductSelectCountDialog;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Order jobs (JOBS.md 24-27, 29), each from the login through the left menu's order list or the function menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        CashierJobsTest.endTill(app);
    }

    /** A finished cash order of two Americanos (36.00) sold by another till, as the backend holds it. */
    private JsonObject soldOrder(long orderNo) {
        return soldOrder(orderNo, "CASH", "Cash");
    }

    /** The same order paid with the pay type payId. */
    private JsonObject soldOrder(long orderNo, String payId, String payName) {
        JsonObject order = JsonParser.parseString("{\"orderNo\":" + orderNo + ",\"thirdOrderNo\":\"C" + orderNo + "\","
                + "\"orderState\":\"05\",\"orderType\":\"01\",\"channelType\":\"01\",\"heavy\":false,"
                + "\"crtTm\":\"" + Store.isoNow() + "\",\"crtTmStr\":\"" + Store.now() + "\",\"cashierId\":\"1001\","
                + "\"orderAmt\":3600,\"orderDisAmt\":3600,\"payAmt\":3600,\"payType\":\"" + payId + "\",\"paySsn\":\"P" + orderNo + "\","
                + "\"detailList\":[{\"detailNo\":" + orderNo + ",\"thirdDetailNo\":\"D" + orderNo + "\",\"goodsId\":101,"
                + "\"goodsName\":\"Americano\",\"goodsPrice\":1800,\"goodsNumber\":2,\"totalAmt\":3600,\"totalDisAmt\":3600,"
                + "\"goodsPayAmt\":3600,\"dishState\":\"01\"}],"
                + "\"payRecordList\":[{\"paySsn\":\"P" + orderNo + "\",\"payType\":\"" + payId + "\",\"payName\":\"" + payName + "\","
                + "\"payAmt\":3600,\"refundAmt\":0,\"payTm\":\"" + Store.now() + "\"}]}").getAsJsonObject();
        app.backend.store().list("orders").add(order);
        return order;
    }

    /** Taps the left menu's order list and waits for its rows. */
    private ListView openOrderList() throws Exception {
        ClickUtils.reset();
        app.main.findViewById(R.id.orderListRb).performClick();
        ListView list = app.main.findViewById(R.id.orderListView);
        waitFor("the order list", () -> list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Job 24: the order list shows the shop's orders newest first and finds one by its number. */
    @Test
    public void orderListShowsAndSearchesOrders() throws Exception {
        app = AppTestSupport.loggedIn();
        soldOrder(24069001);
        soldOrder(24069002);
        ListView list = openOrderList();
        assertEquals(2, list.getAdapter().getCount());
        String rows = AppTestSupport.visibleText(list);
        assertTrue(rows, rows.indexOf("24069002") >= 0 && rows.indexOf("24069002") < rows.indexOf("24069001"));
        waitFor("the first order's actions", () -> app.main.findViewById(R.id.printOrderTv).isShown());
        assertFalse("no stray error-order button", app.main.findViewById(R.id.errorOrderRefundBtn).isShown());

        ((EditText) app.main.findViewById(R.id.searchEt)).setText("24069001");
        app.main.findViewById(R.id.searchBtn).performClick();
        waitFor("the search", () -> list.getAdapter().getCount() == 1);
        idle(4);
        String found = AppTestSupport.visibleText(list);
        assertTrue(found, found.contains("24069001"));
        assertFalse(found, found.contains("24069002"));
    }

    /** The dialog fragment of type the screen shows now. */
    private <T extends Fragment> T dialogFragment(Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), () -> app.main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        idle(2);
        return type.cast(app.main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Job 25: refunding chosen goods of a paid order from its detail refunds them in the cloud. */
    @Test
    public void refundChosenGoodsOfAnOrder() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject order = soldOrder(24069003);
        openOrderList();
        waitFor("the refund button", () -> app.main.findViewById(R.id.orderRefundTv).isShown());
        app.main.findViewById(R.id.orderRefundTv).performClick();
        OrderProductSelectCountDialog select = dialogFragment(OrderProductSelectCountDialog.class);
        String shown = AppTestSupport.visibleText(select.getView());
        assertTrue("no table, no null: " + shown, !shown.contains("null") && shown.contains("¥18.00"));
        ListView goods = select.getView().findViewById(R.id.productListView);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        ClickUtils.reset();
        select.getView().findViewById(R.id.confirmBtn).performClick();
        idle(2);
        Dialog refund = ShadowDialog.getLatestDialog();
        assertTrue(refund instanceof OrderRefundDialog);
        refund.findViewById(R.id.confirmBtn).performClick();
        waitFor("the refund in the cloud", () -> "07".equals(Store.s(order, "orderState")));
        assertEquals(3600, Store.l(order, "refundAmt"));
        JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("the chosen line is refunded", Store.l(line, "goodsPayAmt"), Store.l(line, "goodsTotalRefundAmt"));
        waitFor("the refunded order shown", () -> !app.main.findViewById(R.id.orderRefundTv).isShown());
    }

    /**
     * Job 25: the refund's goods choice still open when the main screen is recreated (a configuration change, or the app
     * brought back after the system ended it) closes; the till goes on instead of crashing on the restore.
     */
    @Test
    public void theRefundGoodsChoiceClosesWhenTheMainScreenIsRecreated() throws Exception {
        app = AppTestSupport.loggedIn();
        soldOrder(24069004);
        openOrderList();
        waitFor("the refund button", () -> app.main.findViewById(R.id.orderRefundTv).isShown());
        app.main.findViewById(R.id.orderRefundTv).performClick();
        dialogFragment(OrderProductSelectCountDialog.class);
        app.main = app.mainController.recreate().get();
        idle(2);
        assertTrue(app.main.getSupportFragmentManager().findFragmentByTag(OrderProductSelectCountDialog.class.getSimpleName()) == null);
        assertTrue(app.main.findViewById(R.id.leftMenuView).isShown());
    }

    /**
     * Job 25: the two Americanos of a paid order refunded from its detail with 打印退菜单 and 打印小票 unticked print
     * nothing; those of the next order, ticked, print the 厨打退菜单 of the two returned ("-2") on the kitchen printer
     * the dish is bound to (PRN-2) and the refund ticket on the till's ticket printer, which states the 36.00 given back,
     * when and by whom.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void aRefundPrintsItsKitchenReturnAndRefundTicketsAsTicked() throws Exception {
        try (NetPrinterStandIn receipts = new NetPrinterStandIn(0); NetPrinterStandIn kitchen = PrintJobsTest.rawPortPrinter()) {
            app = AppTestSupport.loggedIn();
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(receipts.getHost());
            // the kitchen printer takes the goods of the types bound to it: the shop's goods synced to the till
            waitFor("the shop's goods", () -> com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProductSimple(101) != null);
            soldOrder(24069013);
            soldOrder(24069014);
            for (boolean ticked : new boolean[]{false, true}) {
                long orderNo = ticked ? 24069014 : 24069013;
                ListView list = openOrderList();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (((com.talvatia.pay.saas.jarmodel.OrderModel) list.getAdapter().getItem(i)).getOrderNo() == orderNo) {
                        list.performItemClick(null, i, i);
                    }
                }
                waitFor("the refund button", () -> app.main.findViewById(R.id.orderRefundTv).isShown());
                ClickUtils.reset();
                app.main.findViewById(R.id.orderRefundTv).performClick();
                OrderProductSelectCountDialog select = dialogFragment(OrderProductSelectCountDialog.class);
                ListView goods = select.getView().findViewById(R.id.productListView);
                goods.performItemClick(goods.getChildAt(0), 0, 0);
                ClickUtils.reset();
                select.getView().findViewById(R.id.confirmBtn).performClick();
                idle(2);
                Dialog refund = ShadowDialog.getLatestDialog();
                ((android.widget.CheckBox) refund.findViewById(R.id.printBackRb)).setChecked(ticked);
                ((android.widget.CheckBox) refund.findViewById(R.id.printTicketCb)).setChecked(ticked);
                refund.findViewById(R.id.confirmBtn).performClick();
                waitFor("the refund in the cloud", () -> "07".equals(Store.s(app.backend.store().find("orders", "orderNo", orderNo), "orderState")));
                // the till has taken the cloud's answer (it shows the refunded order) before the next order is chosen
                waitFor("the refunded order shown", () -> !app.main.findViewById(R.id.orderRefundTv).isShown());
            }
            String back = NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 1, 15000).get(0));
            assertTrue(back, back.contains("24069014") && back.contains("Americano") && back.contains("-2"));
            String ticket = NetPrinterStandIn.text(AppTestSupport.jobs(receipts, 1, 15000).get(0));
            assertTrue(ticket, ticket.contains("24069014") && ticket.contains("Americano") && ticket.contains("-2"));
            assertTrue(ticket, ticket.contains("Refund time: ") && ticket.contains("Refunded by: ")
                    && PrintJobsTest.TextKeepingCanvas.DRAWN.contains("¥36.00"));
            // the unticked refund printed nothing
            assertEquals(1, AppTestSupport.jobs(kitchen, 2, 2000).size());
            assertEquals(1, receipts.getJobs().size());
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
        }
    }

    /**
     * Job 25 after a whole-order discount: an Americano (18.00) and a Croissant (12.00) paid 24.00 in cash at 20 % off
     * (the pay panel's Order discount, its 20% key); refunded from the order list, the Croissant gives back its share
     * of what was paid, 9.60, and the Americano then the rest, 14.40 (全选, 打印小票 ticked): the 24.00 paid, no more; the
     * last refund ticket lists the Americano alone.
     */
    @Test
    public void refundedGoodsGiveBackTheirShareOfADiscountedOrder() throws Exception {
        app = CashierJobsTest.cashier();
        JsonObject order = paidAt20PercentOff();
        assertEquals(2400, Store.l(order, "payAmt"));
        try (NetPrinterStandIn receipts = new NetPrinterStandIn(0)) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(receipts.getHost());
            openOrderList();
            for (String goods : new String[]{"Croissant", "Americano"}) {
                waitFor("the refund button", () -> app.main.findViewById(R.id.orderRefundTv).isShown());
                app.main.findViewById(R.id.orderRefundTv).performClick();
                OrderProductSelectCountDialog select = dialogFragment(OrderProductSelectCountDialog.class);
                if ("Croissant".equals(goods)) {
                    CashierJobsTest.tapItem(select.getView().findViewById(R.id.productListView), goods);
                } else {
                    select.getView().findViewById(R.id.checkBox).performClick();
                }
                ClickUtils.reset();
                select.getView().findViewById(R.id.confirmBtn).performClick();
                idle(2);
                long before = Store.l(order, "refundAmt");
                Dialog refund = ShadowDialog.getLatestDialog();
                ((android.widget.CheckBox) refund.findViewById(R.id.printTicketCb)).setChecked(true);
                refund.findViewById(R.id.confirmBtn).performClick();
                waitFor(goods + " refunded in the cloud", () -> Store.l(order, "refundAmt") > before);
                assertEquals("Croissant".equals(goods) ? 960 : 2400, Store.l(order, "refundAmt"));
                // its ticket printed, the till has taken the cloud's answer: the order shown is the refunded one
                AppTestSupport.jobs(receipts, "Croissant".equals(goods) ? 1 : 2, 15000);
                idle(1);
            }
            // the cloud marks the order refunded in full just after adding up its refunds
            waitFor("the order refunded in full", () -> "07".equals(Store.s(order, "orderState")));
            waitFor("the two refund tickets", () -> receipts.getJobs().size() >= 2);
            String last = NetPrinterStandIn.text(receipts.getJobs().get(receipts.getJobs().size() - 1));
            assertTrue(last, last.contains("Americano") && !last.contains("Croissant"));
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
        }
    }

    /**
     * Job 25 of a sale paid with a Meituan voucher (36.00) and cash (18.00): refunded from the order list, the refund
     * dialog lists each payment with its own serial (流水号), and both payments are refunded.
     */
    @Test
    public void theRefundDialogShowsEachPaymentsSerial() throws Exception {
        app = CashierJobsTest.cashier();
        for (String goods : new String[]{"Americano", "Americano", "Americano"}) {
            CashierJobsTest.tapProduct(app, goods);
        }
        com.talvatia.pay.saas.dialog.PayCouponDialog voucher = CouponJobsTest.verify(app, "MT0001");
        CouponJobsTest.redeem(voucher);
        ClickUtils.reset();
        CashierJobsTest.tap(voucher.findViewById(R.id.rsDoneBtn));
        ClickUtils.reset();
        ShiftJobsTest.payInCash(app);
        JsonObject order = app.backend.store().list("orders").get(0).getAsJsonObject();
        OrderRefundDialog refund = refundAllGoods();
        String lines = AppTestSupport.visibleText(refund.findViewById(R.id.payTypeListView));
        assertEquals(2, order.getAsJsonArray("payRecordList").size());
        for (com.google.gson.JsonElement pay : order.getAsJsonArray("payRecordList")) {
            assertTrue(lines, lines.contains(I18nUtils.getString(R.string.liu_shui_hao_b) + Store.s(pay.getAsJsonObject(), "paySsn") + " | "));
        }
        CashierJobsTest.tap(refund.findViewById(R.id.confirmBtn));
        waitFor("the refund in the cloud", () -> "07".equals(Store.s(order, "orderState")));
    }

    /** The order list's last order → 退款 → 全选 → Confirm: the refund dialog. */
    private OrderRefundDialog refundAllGoods() throws Exception {
        openOrderList();
        waitFor("the refund button", () -> app.main.findViewById(R.id.orderRefundTv).isShown());
        CashierJobsTest.tap(app.main.findViewById(R.id.orderRefundTv));
        OrderProductSelectCountDialog select = dialogFragment(OrderProductSelectCountDialog.class);
        select.getView().findViewById(R.id.checkBox).performClick();
        ClickUtils.reset();
        CashierJobsTest.tap(select.getView().findViewById(R.id.confirmBtn));
        OrderRefundDialog refund = CashierJobsTest.shownDialog(OrderRefundDialog.class);
        return refund;
    }

    /**
     * Job 25, one chosen payment refunded: an Americano and a Croissant (30.00) paid 24.00 by bank card, then 6.00 in
     * cash; refunded (全选) with the Cash line ticked at 6.00, the dialog's 退款金额 reads 6.00, the cash payment is
     * refunded 6.00 and the bank card not; the rest refunded then, the order is refunded ("07") with both payments
     * refunded in full.
     */
    @Test
    public void aChosenPaymentIsRefundedByItsOwnAmount() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Croissant");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Bank card");
        Dialog amount = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog();
        for (int key : new int[]{R.id.num2, R.id.num4, R.id.confirm}) {
            CashierJobsTest.tap(amount.findViewById(key));
        }
        waitFor("the bank card payment", () -> app.backend.store().list("orders").size() == 1
                && app.backend.store().list("orders").get(0).getAsJsonObject().getAsJsonArray("payRecordList").size() == 1);
        JsonObject order = app.backend.store().list("orders").get(0).getAsJsonObject();
        CouponJobsTest.notADoubleTap();
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> order.has("payTm"));
        JsonObject card = Store.arr(order, "payRecordList").get(0).getAsJsonObject();
        JsonObject cash = Store.arr(order, "payRecordList").get(1).getAsJsonObject();
        OrderRefundDialog refund = refundAllGoods();
        ListView pays = refund.findViewById(R.id.payTypeListView);
        for (int id : new int[]{R.id.checkRb, R.id.firstRefundAmtEt}) {
            pays.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            pays.layout(0, 0, 1000, 400);
            View row = pays.getChildAt(AppTestSupport.visibleText(pays.getChildAt(0)).contains("Cash") ? 0 : 1);
            CouponJobsTest.notADoubleTap();
            CashierJobsTest.tap(row.findViewById(id));
        }
        CartEditJobsTest.typeOnKeyboard(R.id.clear, R.id.num6);
        assertEquals("6.00", ((TextView) refund.findViewById(R.id.refundAmtEt)).getText().toString());
        CashierJobsTest.tap(refund.findViewById(R.id.confirmBtn));
        waitFor("the refund taken", () -> ShadowToast.showedToast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_dyi_tui_kuan)));
        assertEquals(600, Store.l(cash, "refundAmt"));
        assertEquals(0, Store.l(card, "refundAmt"));
        CashierJobsTest.tap(app.main.findViewById(R.id.orderRefundTv));
        CashierJobsTest.tap(CashierJobsTest.shownDialog(OrderRefundDialog.class).findViewById(R.id.confirmBtn));
        waitFor("the order refunded in full", () -> "07".equals(Store.s(order, "orderState")));
        assertEquals(2400, Store.l(card, "refundAmt"));
        assertEquals(600, Store.l(cash, "refundAmt"));
    }

    /**
     * Jobs 15, 24: a counter sale with the shop's service fee (10 % after discounts) and its tip (10 %, charged from the
     * pay panel's Tips row) at 20 % off the order: an Americano (18.00) and a Croissant (12.00) come to 24.00, a fee of
     * 2.40 and a tip, paid in cash. The cloud keeps the fee and the tip, its goods lines share the 6.00 off alone, and the
     * order detail shows 6.00 off.
     */
    @Test
    public void aServiceFeeStaysApartFromTheOrderDiscount() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().list("taxFrees").add(JsonParser.parseString("{\"serviceId\": 9002, \"serviceChargeName\": \"Service 10%\","
                + " \"feeType\": \"01\", \"chargeScale\": 10, \"decimalNum\": 2, \"chargeBase\": \"02\", \"goodsScope\": \"00\"}"));
        CheckoutJobsTest.shopTips(fresh).addProperty("tipData", "10");
        app = CashierJobsTest.cashier(fresh);
        JsonObject order = paidAt20PercentOff(true);
        assertEquals(240, Store.l(order, "serviceFee"));
        assertTrue(Store.l(order, "serviceTipFeeAmt") > 0);
        assertEquals(2640 + Store.l(order, "serviceTipFeeAmt"), Store.l(order, "payAmt"));
        long goods = 0;
        for (com.google.gson.JsonElement line : order.getAsJsonArray("detailList")) {
            goods += Store.l(line.getAsJsonObject(), "goodsPayAmt");
        }
        assertEquals(2400, goods);
        openOrderList();
        waitFor("the order's discount in its detail", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.leftListView))
                .contains(I18nUtils.getString(R.string.you_hui_jin_e_b) + "¥6.00"));
    }

    /** An Americano and a Croissant paid in cash at the pay panel's 20 % order discount: the paid order in the cloud. */
    private JsonObject paidAt20PercentOff() throws Exception {
        return paidAt20PercentOff(false);
    }

    /** The same; with tip, the Tips row's charge is tapped before paying. */
    private JsonObject paidAt20PercentOff(boolean tip) throws Exception {
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Croissant");
        CashierJobsTest.tap(CartEditJobsTest.orderDiscount(app).findViewById(R.id.discount80Rb));
        if (tip) {
            CashierJobsTest.tap(app.main.findViewById(R.id.tipChargeTv));
        }
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> app.backend.store().list("orders").size() == 1
                && app.backend.store().list("orders").get(0).getAsJsonObject().has("payTm"));
        JsonObject order = app.backend.store().list("orders").get(0).getAsJsonObject();
        return order;
    }

    /** Job 26: a scan payment of a finished order is changed to bank card in the cloud. */
    @Test
    public void changePaymentMethodOfAFinishedOrder() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject order = soldOrder(24069004, "scte", "Scan pay");
        changePayment("Bank card");
        waitFor("the new pay type in the cloud", () -> "CARD".equals(Store.s(order, "payType")));
        assertEquals("CARD", Store.s(Store.arr(order, "payRecordList").get(0).getAsJsonObject(), "payType"));
    }

    /** Job 26 on an order the till charged to an account: its credit payment is changed to cash in the cloud. */
    @Test
    public void changePaymentOfACreditOrder() throws Exception {
        app = CashierJobsTest.cashier();
        CheckoutJobsTest.chargeToAccount(app);
        JsonObject order = app.backend.store().list("orders").get(0).getAsJsonObject();
        changePayment("Cash");
        waitFor("the new pay type in the cloud", () -> "CASH".equals(Store.s(order, "payType")));
    }

    /** The first order's change pay type: its first payment changed to the pay type named payName. */
    private void changePayment(String payName) throws Exception {
        openOrderList();
        waitFor("the change pay type button", () -> app.main.findViewById(R.id.changePayTypeTv).isShown());
        app.main.findViewById(R.id.changePayTypeTv).performClick();
        ChangePaymentMethodDialog dialog = dialogFragment(ChangePaymentMethodDialog.class);
        RecyclerView records = dialog.getView().findViewById(R.id.paymentRecordRv);
        RecyclerView methods = dialog.getView().findViewById(R.id.newPaymentMethodRv);
        records.measure(0, 0);
        records.layout(0, 0, 600, 400);
        methods.measure(0, 0);
        methods.layout(0, 0, 600, 400);
        records.getChildAt(0).performClick();
        View card = null;
        for (int i = 0; i < methods.getChildCount(); i++) {
            if (AppTestSupport.visibleText(methods.getChildAt(i)).contains(payName)) {
                card = methods.getChildAt(i);
            }
        }
        card.performClick();
        dialog.getView().findViewById(R.id.confirmBtn).performClick();
        idle(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
    }

    /** Job 27: reprinting the receipt of an order from its detail sends it to the shop's ticket printer. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void reprintTheReceiptOfAnOrder() throws Exception {
        try (NetPrinterStandIn printer = new NetPrinterStandIn(0)) {
            app = AppTestSupport.loggedIn();
            // the till's receipt printer as set in the print settings
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
            soldOrder(24069005);
            openOrderList();
            waitFor("the print button", () -> app.main.findViewById(R.id.printOrderTv).isShown());
            PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
            app.main.findViewById(R.id.printOrderTv).performClick();
            List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 15000);
            assertFalse("a ticket printed", jobs.isEmpty());
            String ticket = NetPrinterStandIn.text(jobs.get(0));
            // the goods line, which holds ¥, is printed as an image
            assertTrue(ticket, ticket.contains("24069005") && PrintJobsTest.TextKeepingCanvas.DRAWN.contains("Americano"));
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
        }
    }

    /**
     * Job 27: a receipt edited and printed from an order's detail (its goods unticked) prints as edited; the
     * receipt reprinted after it is the order's own again.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void editAndPrintLeavesTheOrderAsItIs() throws Exception {
        try (NetPrinterStandIn printer = new NetPrinterStandIn(0)) {
            app = AppTestSupport.loggedIn();
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
            soldOrder(24069008);
            ListView list = openOrderList();
            // the order's detail the list fetches from the cloud is the one shown
            waitFor("the order's detail", () -> ((com.talvatia.pay.saas.jarmodel.OrderModel) list.getAdapter().getItem(0)).isParseJson);
            waitFor("the edit-and-print button", () -> app.main.findViewById(R.id.printCustomOrderTv).isShown());
            app.main.findViewById(R.id.printCustomOrderTv).performClick();
            idle(2);
            Dialog edit = ShadowDialog.getLatestDialog();
            PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
            edit.findViewById(R.id.allCheckBox).performClick();
            edit.findViewById(R.id.submitBtn).performClick();
            AppTestSupport.jobs(printer, 1, 15000);
            // the goods lines, which hold ¥, are printed as images
            List<String> drawn = PrintJobsTest.TextKeepingCanvas.DRAWN;
            assertFalse(drawn.toString(), drawn.contains("Americano"));
            ClickUtils.reset();
            app.main.findViewById(R.id.printOrderTv).performClick();
            AppTestSupport.jobs(printer, 2, 15000);
            assertTrue(drawn.toString(), drawn.contains("Americano") && drawn.contains("¥36.00"));
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
        }
    }

    /**
     * Job 27: the labels of a Green tea (a goods the shop labels) sold at the cashier are printed from its order's detail;
     * the label reads its price, ¥12.00.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void printTheLabelsOfAnOrder() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Green tea");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        com.talvatia.pay.saas.dialog.InputOrderAmtDialog cash = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class);
        CashierJobsTest.tap(cash.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> app.backend.store().list("orders").size() == 1
                && app.backend.store().list("orders").get(0).getAsJsonObject().has("payTm"));
        try (NetPrinterStandIn printer = PrintJobsTest.rawPortPrinter()) {
            PrintJobsTest.labelPrinterOnLoopback();
            openOrderList();
            waitFor("the label button", () -> app.main.findViewById(R.id.printLabelTv).isShown());
            CashierJobsTest.tap(app.main.findViewById(R.id.printLabelTv));
            // no goods chosen: nothing to print, and the till says so
            CashierJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
            assertEquals(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i), ShadowToast.getTextOfLatestToast());
            CashierJobsTest.tap(app.main.findViewById(R.id.printLabelTv));
            Dialog labels = ShadowDialog.getLatestDialog();
            CashierJobsTest.tap(labels.findViewById(R.id.allRb));
            PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
            CashierJobsTest.tap(labels.findViewById(R.id.confirmBtn));
            waitFor("the label job", () -> labelJob(printer).contains("PRINT 1"));
            // its price's ¥, which the label printer's GBK font lacks, is drawn as an image, not sent as "?"
            assertFalse(labelJob(printer), labelJob(printer).contains("?12.00"));
            assertTrue(PrintJobsTest.TextKeepingCanvas.DRAWN.toString(), PrintJobsTest.TextKeepingCanvas.DRAWN.contains("Price: ¥12.00/Cup"));
        }
    }

    /**
     * Job 27: with the till's label printer set, a dine-in cash sale of a Green tea (a goods the shop labels) and an
     * Americano prints the Green tea's label by itself at payment, once, beside the kitchen ticket; with dine-in left
     * out of 标签按订单类型打印 the next sale's kitchen ticket comes with no label.
     */
    @Test
    public void aCounterSalePrintsItsLabelsByOrderType() throws Exception {
        try (NetPrinterStandIn printer = PrintJobsTest.rawPortPrinter()) {
            app = CashierJobsTest.cashier();
            PrintJobsTest.labelPrinterOnLoopback();
            payInCash(printer, 1, "Green tea", "Americano");
            waitFor("the label", () -> jobs(printer, "SIZE") == 1);
            AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, "4,5");
            payInCash(printer, 2, "Green tea");
            Thread.sleep(3000);
            assertEquals("one label, of the first sale", 1, jobs(printer, "SIZE"));
        } finally {
            AppSettingConfig.putData(SettingKey.L3_BQADDLXDY, SettingKey.L3_BQADDLXDY.defValue);
        }
    }

    /** The goods sold for cash at the cashier; waits for the sale's kitchen ticket, the printer's kitchenTickets-th. */
    private void payInCash(NetPrinterStandIn printer, int kitchenTickets, String... goods) throws Exception {
        // the pay panel takes no tap within 400 ms (ClickUtils) or 800 ms (DoubleUtils) of the last (by the test's
        // clock), as after an earlier sale's
        ClickUtils.reset();
        CouponJobsTest.notADoubleTap();
        for (String name : goods) {
            CashierJobsTest.tapProduct(app, name);
        }
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        com.talvatia.pay.saas.dialog.InputOrderAmtDialog cash = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class);
        CashierJobsTest.tap(cash.getDialog().findViewById(R.id.confirm));
        waitFor("the kitchen ticket", () -> jobs(printer, "Qty") == kitchenTickets);
    }

    /** The jobs the printer got holding text (a label's TSPL job begins with SIZE). */
    private static int jobs(NetPrinterStandIn printer, String text) {
        int count = 0;
        for (byte[] job : printer.getJobs()) {
            count += NetPrinterStandIn.text(job).contains(text) ? 1 : 0;
        }
        return count;
    }

    /** The seed's kitchen printer shares the raw port: the label is the TSPL job among what it gets ("" before it). */
    private static String labelJob(NetPrinterStandIn printer) {
        for (byte[] job : printer.getJobs()) {
            if (NetPrinterStandIn.text(job).startsWith("SIZE")) {
                return NetPrinterStandIn.text(job);
            }
        }
        return "";
    }

    /** The times the till called the meal of order orderNo. */
    private static int calls(long orderNo) {
        com.talvatia.pay.saas.model.CallMealStateModel state = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findCallMealStateModel(orderNo);
        return state == null ? 0 : state.getCallCount();
    }

    /**
     * Job 28: a mini-program order paid online and waiting for the shop is accepted, finished and its meal called
     * from its detail in the order list: the cloud holds it accepted, then done; finishing calls its number, the
     * call button calls it again and shows it called and not yet picked up.
     */
    @Test
    public void anOnlineOrderIsAcceptedFinishedAndCalled() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject order = soldOrder(24069009);
        order.addProperty("orderState", "02");
        order.addProperty("channelType", "02");
        order.addProperty("mealCode", "88");
        int called = calls(24069009);
        openOrderList();
        View accept = app.main.findViewById(R.id.confirmOrderTv);
        waitFor("the accept button", accept::isShown);
        CashierJobsTest.tap(accept);
        waitFor("the order accepted in the cloud", () -> "03".equals(Store.s(order, "orderState")));
        View finish = app.main.findViewById(R.id.finishOrderTv);
        waitFor("the finish button", finish::isShown);
        CashierJobsTest.tap(finish);
        waitFor("the order done in the cloud", () -> "05".equals(Store.s(order, "orderState")));
        waitFor("the meal called", () -> calls(24069009) == called + 1);
        View call = app.main.findViewById(R.id.speakBtn);
        waitFor("the call button", call::isShown);
        CashierJobsTest.tap(call);
        assertEquals(called + 2, calls(24069009));
        com.talvatia.pay.saas.dialog.CallMealDetailDialog detail = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.CallMealDetailDialog.class);
        String shown = AppTestSupport.visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("88") && shown.contains(I18nUtils.getString(R.string.wei_qu_can)));
    }

    /** The cloud's message (MQTT) that order orderNo is now in state; the till fetches it once its login work started (2 s on). */
    static void cloudTellsOfOrder(long orderNo, String state) throws Exception {
        com.talvatia.pay.saas.mqtt.MQTTManager.getInstance().getDefaultHandler()
                .handleJSON("{\"toObject\":\"00\",\"orderNo\":\"" + orderNo + "\",\"orderState\":\"" + state + "\"}");
        waitFor("order " + orderNo + " on the till", () -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findOrder(String.valueOf(orderNo)) != null;
        });
    }

    /**
     * Job 28: a mini-program order the kitchen has done, which the cloud's message brings to the till, waits on the top
     * bar's call-meal screen: its call button calls it, its meal code typed and submitted calls it again (each call
     * counted), and picked up it leaves the waiting tab for the picked-up one.
     */
    @Test
    public void aDoneOrderIsCalledAndPickedUpOnTheCallMealScreen() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject order = soldOrder(24069010);
        order.addProperty("channelType", "05");
        order.addProperty("mealCode", "66");
        cloudTellsOfOrder(24069010, "05");
        int called = calls(24069010);
        CashierJobsTest.tap(app.main.findViewById(R.id.callMealBtn));
        com.talvatia.pay.saas.dialog.CallMealDialog screen = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.CallMealDialog.class);
        RecyclerView waiting = screen.findViewById(R.id.mealOrderRy);
        ClickUtils.reset();
        CashierJobsTest.tap(CartActionJobsTest.item(waiting, "#66").findViewById(R.id.callMealBtn));
        assertEquals(called + 1, calls(24069010));
        View keys = screen.findViewById(R.id.keyBoardView);
        keys.findViewById(R.id.num6).performClick();
        keys.findViewById(R.id.num6).performClick();
        CashierJobsTest.tap(screen.findViewById(R.id.submitBtn));
        assertEquals(called + 2, calls(24069010));
        ClickUtils.reset();
        CashierJobsTest.tap(CartActionJobsTest.item(waiting, "#66").findViewById(R.id.hasPickUpBtn));
        assertTrue(com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findCallMealStateModel(24069010).isHasPickUp());
        assertEquals("none waiting", 0, waiting.getAdapter().getItemCount());
        View tabs = ((android.view.ViewGroup) screen.findViewById(R.id.callMealTabLayout)).getChildAt(0);
        CashierJobsTest.tap(((android.view.ViewGroup) tabs).getChildAt(1));
        CartActionJobsTest.item(waiting, "#66");
    }

    /**
     * Job 24: a scan-code order the customer placed and has not paid waits in the order list; its detail's pay takes
     * it, after the till's question, into the counter's cart, and the cash paid there pays that order in the cloud.
     */
    @Test
    public void aWaitingScanCodeOrderIsPaidAtTheCounter() throws Exception {
        app = CashierJobsTest.cashier();
        JsonObject order = soldOrder(24069011);
        order.addProperty("orderState", "01");
        order.addProperty("channelType", "00");
        order.remove("payRecordList");
        order.getAsJsonArray("detailList").get(0).getAsJsonObject().addProperty("cashierDisPrice", 1800);
        openOrderList();
        View pay = app.main.findViewById(R.id.actionPayTv);
        waitFor("the pay button", pay::isShown);
        CashierJobsTest.tap(pay);
        CashierJobsTest.tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.AlertDialog.class).findViewById(R.id.confirmBtn));
        waitFor("the order in the cart", () -> ShopCartManager.getInstance().getNewProductList().size() == 1);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("the order paid in the cloud", () -> order.has("payTm"));
        assertEquals(1, app.backend.store().list("orders").size());
        assertEquals(1, order.getAsJsonArray("detailList").size());
        assertEquals(3600, Store.l(order.getAsJsonArray("payRecordList").get(0).getAsJsonObject(), "payAmt"));
    }

    /** Job 29: the function menu's pre-orders show today's booked orders; batch print picks them all. */
    @Test
    public void preOrdersOfTodayAreListed() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject booked = soldOrder(24069006);
        booked.addProperty("orderState", "01");
        booked.add("payRecordList", new com.google.gson.JsonArray());
        booked.addProperty("preOrderDate", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        soldOrder(24069007);
        ClickUtils.reset();
        app.main.findViewById(R.id.moreRb).performClick();
        FunMenuDialog menu = Robolectric.buildActivity(FunMenuDialog.class,
                AppTestSupport.nextStarted(app.main, FunMenuDialog.class)).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == EnumFunctionModel.PRE_ORDER) {
                position = i;
            }
        }
        ClickUtils.reset();
        grid.performItemClick(null, position, position);
        assertTrue(menu.isFinishing());
        waitFor("the pre-orders", () -> app.main.getSupportFragmentManager().findFragmentByTag("booking") != null);
        ListView bookings = app.main.getSupportFragmentManager().findFragmentByTag("booking").getView().findViewById(R.id.orderListView);
        waitFor("today's pre-order", () -> bookings.getAdapter() != null && bookings.getAdapter().getCount() == 1);
        idle(4);
        String rows = AppTestSupport.visibleText(bookings);
        assertTrue(rows, rows.contains("24069006"));
        View screen = app.main.getSupportFragmentManager().findFragmentByTag("booking").getView();
        TextView batch = screen.findViewById(R.id.batchPrintBtn);
        assertTrue("batch print shown with its word", batch.isShown() && batch.getText().length() > 0);
        CashierJobsTest.tap(batch);
        assertTrue(screen.findViewById(R.id.batchSelectBar).isShown());
        assertTrue(AppTestSupport.visibleText(screen.findViewById(R.id.batchSelectBar)).contains("1"));
    }
}
