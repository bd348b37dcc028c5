package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.backend.Store;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.activity.AppSettingActivity;
import com.talvatia.pay.saas.activity.ReserveDeskActivity;
import com.talvatia.pay.saas.activity.ReserveDeskListActivity;
import com.talvatia.pay.saas.dialog.DepositEditAmtDialog;
import com.talvatia.pay.saas.dialog.DepositRefundAmtDialog;
import com.talvatia.pay.saas.dialog.DeskRevserListDialog;
import com.talvatia.pay.saas.dialog.OperateTableDialog;
import com.talvatia.pay.saas.dialog.ProductDiscountDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectDeskChildListDialog;
import com.talvatia.pay.saas.dialog.SplitProductDialog;
import com.talvatia.pay.saas.dialog.TableDepositDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Table service jobs (JOBS.md 30-33) in a table-service shop, each from the login through the table map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TableJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_XZSYYSRMM, false);
        AppSettingConfig.putData(SettingKey.L3_YJLB, "");
        CashierJobsTest.endTill(app);
    }

    /** AppTestSupport.loggedIn for the shop switched to table service in the cloud before the login. */
    private AppTestSupport deskTill() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        app.logIn();
        assertTrue(LMAppConfig.isDeskBusi);
        return app;
    }

    /** A tap as a user makes it, apart from the last (the screens drop taps closer than 800 ms). */
    private static void tap(View view) throws Exception {
        Thread.sleep(850);
        ClickUtils.reset();
        view.performClick();
        idle(2);
    }

    /** The table map's card of the table named name, once the tables are loaded. */
    private View tableCard(String name) throws Exception {
        return card(app.main.findViewById(R.id.deskGridView), name);
    }

    /** The item of the list grid that shows text, once it is there. */
    static View card(RecyclerView grid, String name) throws Exception {
        final View[] card = new View[1];
        waitFor("table " + name, () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1000, 800);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (AppTestSupport.visibleText(grid.getChildAt(i)).contains(name)) {
                    card[0] = grid.getChildAt(i);
                }
            }
            return card[0] != null;
        });
        return card[0];
    }

    /** A touch at the middle of the table map's area tab named name, once the till's 1280x800 window shows it whole. */
    private void touchAreaTab(String name) throws Exception {
        RecyclerView tabs = app.main.findViewById(R.id.deskTypeListView);
        android.graphics.Rect shown = new android.graphics.Rect();
        waitFor("the area tab " + name + " in the window", () -> {
            CashierJobsTest.inWindow(app, tabs, shown);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                if (AppTestSupport.visibleText(tabs.getChildAt(i)).contains(name)) {
                    return CashierJobsTest.inWindow(app, tabs.getChildAt(i).findViewById(R.id.baseView), shown);
                }
            }
            return false;
        });
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            app.main.getWindow().getDecorView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        idle(2);
    }

    /**
     * Job 30: the table map shows the shop's tables, its area tabs side by side in the window each showing its area's
     * (Terrace's T1, Hall's A1-A3); tapping a free one opens it for two guests more than its seats in the cloud, by the
     * cashier picked in its cashier row (the shop asks for the picked cashier's password: none typed, the picker asks
     * for it).
     */
    @Test
    public void openAFreeTableFromTheTableMap() throws Exception {
        deskTill();
        AppSettingConfig.putData(SettingKey.L3_XZSYYSRMM, true);
        View grid = app.main.findViewById(R.id.deskGridView);
        tableCard("A1");
        touchAreaTab("Terrace");
        waitFor("Terrace's table alone", () -> tableCard("T1") != null && !AppTestSupport.visibleText(grid).contains("A1"));
        touchAreaTab("Hall");
        View a1 = tableCard("A1");
        String map = AppTestSupport.visibleText(grid);
        assertTrue(map, map.contains("A2") && map.contains("A3") && !map.contains("T1"));
        a1.performClick();
        idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof TableDepositDialog);
        tap(dialog.findViewById(R.id.addBtn));
        tap(dialog.findViewById(R.id.addBtn));
        tap(dialog.findViewById(R.id.openCashierTv));
        SelectCashierListDialog picker = CashierJobsTest.shownDialog(SelectCashierListDialog.class);
        CashierJobsTest.tapItem(picker.findViewById(R.id.gridView), "Ben");
        tap(picker.findViewById(R.id.confirmBtn));
        assertEquals(I18nUtils.getString(R.string.qing_shu_ru_mi_ma), ShadowToast.getTextOfLatestToast());
        ((EditText) picker.findViewById(R.id.pwdEt)).setText("654321");
        tap(picker.findViewById(R.id.confirmBtn));
        waitFor("Ben picked", () -> !picker.isShowing());
        tap(dialog.findViewById(R.id.confirmBtn));
        JsonObject desk = app.backend.store().find("desks", "tableNm", "A1");
        // the cloud sets the seats just after the state
        waitFor("the table open in the cloud", () -> !"00".equals(Store.s(desk, "tableState")) && Store.l(desk, "curSeatNum") > 0);
        assertEquals("its four seats and two more", 6, Store.l(desk, "curSeatNum"));
        assertEquals("opened by Ben", "1002", Store.s(desk, "openCashierId"));
        waitFor("the table's order in the cart", () -> {
            View cart = app.main.findViewById(R.id.cartListView);
            return cart != null && cart.isShown();
        });
    }

    /**
     * Job 30: 0 typed on the open dialog's guests keypad is refused; the keypad closed, the guests field reads A1's four
     * seats again, the count the table opens with.
     */
    @Test
    public void aRefusedGuestCountLeavesTheTablesCount() throws Exception {
        deskTill();
        tap(tableCard("A1"));
        TableDepositDialog open = (TableDepositDialog) ShadowDialog.getLatestDialog();
        typeInto(open.findViewById(R.id.seatNumEt), "0");
        assertEquals(I18nUtils.getString(R.string.shu_ru_zhi_bu_neng_xiao_yu) + "1", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals("4", ((TextView) open.findViewById(R.id.seatNumEt)).getText().toString());
        tap(open.findViewById(R.id.confirmBtn));
        JsonObject desk = app.backend.store().find("desks", "tableNm", "A1");
        waitFor("A1 open in the cloud", () -> "01".equals(Store.s(desk, "tableState")) && Store.l(desk, "curSeatNum") > 0);
        assertEquals(4, Store.l(desk, "curSeatNum"));
    }

    /**
     * Job 30: Hall drawn on its saved floor plan, where a table gone from the shop (D9) still stands over A1: a tap on
     * A1 opens it.
     */
    @Test
    public void aTapOnTheFloorPlanOpensTheTableUnderAGoneOne() throws Exception {
        deskTill();
        try {
            com.talvatia.pay.saas.model.TableCanvasLayoutModel plan = new com.talvatia.pay.saas.model.TableCanvasLayoutModel();
            plan.setAreaId(1);
            plan.setAspectRatio(1.6f);
            for (String termId : new String[]{"D1", "D9"}) {
                com.talvatia.pay.saas.model.TableCanvasLayoutModel.DeskLayoutItem desk = new com.talvatia.pay.saas.model.TableCanvasLayoutModel.DeskLayoutItem();
                desk.setTermId(termId);
                desk.setX(0.1f);
                desk.setY(0.1f);
                plan.getDeskItems().add(desk);
            }
            com.talvatia.pay.saas.manager.TableCanvasManager.getInstance().saveTableJson(plan);
            com.talvatia.pay.saas.manager.TableCanvasManager.getInstance().setEnableCustomLayout(true);
            tableCard("A1");
            touchAreaTab("Hall");
            com.talvatia.pay.saas.views.TableCanvasView canvas = app.main.findViewById(R.id.tableCanvasDisplayView);
            waitFor("Hall's floor plan", () -> canvas.isShown() && canvas.getLayoutModel() != null && canvas.getLayoutModel().getAreaId() == 1);
            // laid out as the card grid is: 1000 px wide, as high as the plan's 1.6 ratio asks
            canvas.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            canvas.layout(0, 0, 1000, canvas.getMeasuredHeight());
            // the middle of A1's 0.12-wide square, below the plan's 4 px padding
            float x = 4 + 0.16f * canvas.getCanvasWidth();
            float y = 4 + 0.1f * canvas.getCanvasHeight() + 0.06f * canvas.getCanvasWidth();
            Thread.sleep(850);
            ClickUtils.reset();
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
                canvas.dispatchTouchEvent(touch);
                touch.recycle();
            }
            idle(2);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(dialog), dialog instanceof TableDepositDialog && dialog.isShowing());
        } finally {
            // the plan, kept by the manager past this till, drawn on no later one
            com.talvatia.pay.saas.manager.TableCanvasManager.getInstance().setEnableCustomLayout(false);
            com.talvatia.pay.saas.manager.TableCanvasManager.getInstance().clearAllCache();
        }
    }

    /**
     * Job 30: a free table opened with its waiter picked in the open dialog's commission row (Anna, by her Senior
     * strategy): the table's new order in the cloud carries that one commission.
     */
    @Test
    public void aTableIsOpenedWithItsWaitersCommission() throws Exception {
        app = AppTestSupport.freshTill();
        CartActionJobsTest.commissionStaff(app);
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        app.logIn();
        tableCard("A1").performClick();
        idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.commissionRv);
        waitFor("the waiter row", () -> rows.isShown() && rows.getChildCount() == 1);
        tap(rows.getChildAt(0));
        CartActionJobsTest.pickCommission(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.SelectEmployeeListDialog.class), "Anna", "Senior");
        tap(dialog.findViewById(R.id.confirmBtn));
        JsonObject desk = app.backend.store().find("desks", "tableNm", "A1");
        waitFor("the table's order in the cloud", () -> Store.l(desk, "orderNo") > 0);
        com.google.gson.JsonArray commissions = app.backend.store().find("orders", "orderNo", Store.l(desk, "orderNo")).getAsJsonArray("commissionCalcList");
        assertEquals(1, commissions.size());
        assertEquals(12, Store.l(commissions.get(0).getAsJsonObject(), "strategyId"));
    }

    /** A fresh till of a table shop logged in; table A1 opened from the table map: its cloud desk, its cart shown. */
    private JsonObject openedA1() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        CashierJobsTest.restarted(app.logIn());
        tap(tableCard("A1"));
        tap(((TableDepositDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirmBtn));
        JsonObject desk = app.backend.store().find("desks", "tableNm", "A1");
        waitFor("the table open in the cloud", () -> "01".equals(Store.s(desk, "tableState")));
        waitFor("the table's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown());
        return desk;
    }

    /**
     * Job 30: table A1 opened from the table map stays open there (the map's "opened" tab lists it, and a tap on it
     * shows its cart, not the open dialog); an Americano tapped into its cart shows the cart's order button, and
     * ordered goes onto its order in the cloud, the pay panel and A1's tile on the map.
     */
    @Test
    public void anOpenedTableTakesItsGoodsToItsCloudOrder() throws Exception {
        JsonObject desk = openedA1();
        View cart = app.main.findViewById(R.id.cartListView);
        tap(app.main.findViewById(R.id.cashierRb));
        tap(app.main.findViewById(R.id.tableOpenRb));
        tap(tableCard("A1"));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TableDepositDialog).count());
        CashierJobsTest.tapProduct(app, "Americano");
        TextView order = cart.findViewById(R.id.addProductBtn);
        assertTrue("the order button shown with its word", order.isShown() && order.getText().length() > 0);
        tap(order);
        JsonObject cloudOrder = app.backend.store().find("orders", "orderNo", Store.l(desk, "orderNo"));
        waitFor("the Americano on A1's order in the cloud", () -> Store.arr(cloudOrder, "detailList").size() == 1);
        assertEquals("Americano", Store.s(Store.arr(cloudOrder, "detailList").get(0).getAsJsonObject(), "goodsName"));
        waitFor("the Americano a dish of A1's order in its cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty()
                && ShopCartManager.getInstance().getOrderProductList().size() == 1 && !order.isShown());
        tap(cart.findViewById(R.id.payOrderBtn));
        View pay = app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv);
        waitFor("the Americano charged in the pay panel", () -> AppTestSupport.visibleText(pay).contains("18.00"));
        tap(app.main.findViewById(R.id.cashierRb));
        tap(app.main.findViewById(R.id.tableAllRb));
        waitFor("A1's tile with its order's amount", () -> AppTestSupport.visibleText(tableCard("A1")).contains("¥18.00"));
    }

    /**
     * Jobs 15, 30: A1's Green tea ordered at its 20 % promotion (12.00) with an Americano (18.00): its pay panel asks
     * 30.00, the tea not taken at 20 % again, and 30.00 is paid in cash.
     */
    @Test
    public void aTablesPromotedDishIsPaidAtItsOrderedPrice() throws Exception {
        JsonObject desk = openedA1();
        CashierJobsTest.tapProduct(app, "Green tea");
        CashierJobsTest.tapProduct(app, "Americano");
        tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.addProductBtn));
        waitFor("both dishes on A1's order", () -> ShopCartManager.getInstance().getOrderProductList().size() == 2);
        JsonObject order = app.backend.store().find("orders", "orderNo", Store.l(desk, "orderNo"));
        tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        View pay = app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv);
        waitFor("30.00 due in the pay panel", () -> AppTestSupport.visibleText(pay).contains("30.00"));
        ClickUtils.reset();
        CouponJobsTest.notADoubleTap();
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("A1's order paid", () -> order.has("payTm"));
        assertEquals(3000, Store.l(Store.arr(order, "payRecordList").get(0).getAsJsonObject(), "payAmt"));
    }

    /**
     * Jobs 8, 30, 31: A1's tea ordered, its pay panel opened and its cash pay cancelled, back to the map: the tea ordered
     * at A2 next takes the shop's promotion: A2's order in the cloud is 12.00.
     */
    @Test
    public void aTablesGoodsTakeTheirPromotionAfterAnotherTablesPayWasLeft() throws Exception {
        openedA1();
        View cart = app.main.findViewById(R.id.cartListView);
        CashierJobsTest.tapProduct(app, "Green tea");
        tap(cart.findViewById(R.id.addProductBtn));
        waitFor("the tea a dish of A1's order", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
        tap(cart.findViewById(R.id.payOrderBtn));
        ClickUtils.reset();
        CouponJobsTest.notADoubleTap();
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        Dialog cash = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog();
        tap(CartActionJobsTest.item(cash.findViewById(R.id.bottomLayout), I18nUtils.getString(R.string.cancel)));
        tap(app.main.findViewById(R.id.cashierRb));
        tap(tableCard("A2"));
        tap(((TableDepositDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirmBtn));
        JsonObject desk = app.backend.store().find("desks", "tableNm", "A2");
        waitFor("A2's order in the cloud", () -> Store.l(desk, "orderNo") > 0 && cart.isShown());
        CashierJobsTest.tapProduct(app, "Green tea");
        tap(cart.findViewById(R.id.addProductBtn));
        JsonObject order = app.backend.store().find("orders", "orderNo", Store.l(desk, "orderNo"));
        waitFor("the tea a dish of A2's order", () -> ShopCartManager.getInstance().getNewProductList().isEmpty() && Store.arr(order, "detailList").size() == 1);
        assertEquals(1200, Store.l(order, "payAmt"));
    }

    /**
     * Job 30: A1 opened from the table map for its four seats, nothing ordered: back on the map, at once (no reload, no
     * 15 s redraw), its tile reads 4/4 未下单 and the footer's 人数 4.
     */
    @Test
    public void anOpenedTableShowsTakenOnTheMapAtOnce() throws Exception {
        openedA1();
        tap(app.main.findViewById(R.id.cashierRb));
        String tile = AppTestSupport.visibleText(tableCard("A1"));
        assertTrue(tile, tile.contains("4/4") && tile.contains(I18nUtils.getString(R.string.wei_xia_dan)));
        assertEquals(I18nUtils.getString(R.string.ren_b) + 4, ((TextView) app.main.findViewById(R.id.totalGuestsCountTv)).getText().toString());
    }

    /**
     * Jobs 30, 31: A1's order (下单) of two Americanos prints them on the kitchen printer their type is bound to (PRN-2)
     * and on the customer ticket at the till's ticket printer, both on the loopback raw port; the green tea ordered
     * next prints alone on each.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void eachOrderOfATablePrintsItsNewDishes() throws Exception {
        try (NetPrinterStandIn printer = PrintJobsTest.rawPortPrinter()) {
            openedA1();
            PrintJobsTest.ticketPrinterOnLoopback();
            View order = app.main.findViewById(R.id.cartListView).findViewById(R.id.addProductBtn);
            java.util.List<String> drawn = PrintJobsTest.TextKeepingCanvas.DRAWN;
            drawn.clear();
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tapProduct(app, "Americano");
            tap(order);
            assertEquals(2, AppTestSupport.jobs(printer, 2, 15000).size());
            // the customer ticket's goods lines, which hold ¥, are drawn as images
            assertTrue(drawn.toString(), drawn.contains("Americano") && !drawn.contains("Green tea"));
            waitFor("the Americanos on A1's order", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
            drawn.clear();
            CashierJobsTest.tapProduct(app, "Green tea");
            tap(order);
            java.util.List<byte[]> jobs = AppTestSupport.jobs(printer, 4, 15000);
            assertEquals(4, jobs.size());
            assertTrue(drawn.toString(), drawn.contains("Green tea") && !drawn.contains("Americano"));
            for (int i = 0; i < 4; i++) {
                String ticket = NetPrinterStandIn.text(jobs.get(i));
                assertTrue(ticket, ticket.contains("Thank you") || (i < 2 ? ticket.matches("(?s).*Americano\\s+2\\s.*") && !ticket.contains("Green tea")
                        : ticket.matches("(?s).*Green tea\\s+1\\s.*") && !ticket.contains("Americano")));
            }
            // a kitchen ticket and a customer ticket (the one that thanks) at each order
            assertEquals(2, jobs.stream().filter(job -> NetPrinterStandIn.text(job).contains("Thank you")).count());
        }
    }

    /**
     * Jobs 30, 31: the 下单 print choice shows beside 下单, both boxes ticked; the customer ticket's unticked, A1's order
     * of an Americano prints its kitchen ticket alone.
     */
    @Test
    public void anOrderPrintsTheTicketsTickedBesideIt() throws Exception {
        try (NetPrinterStandIn printer = PrintJobsTest.rawPortPrinter()) {
            openedA1();
            PrintJobsTest.ticketPrinterOnLoopback();
            View cart = app.main.findViewById(R.id.cartListView);
            CashierJobsTest.tapProduct(app, "Americano");
            android.widget.CheckBox kitchen = cart.findViewById(R.id.backTicketCb);
            android.widget.CheckBox customer = cart.findViewById(R.id.customTicketCb);
            assertTrue("the ticked boxes beside 下单", kitchen.isShown() && kitchen.isChecked() && customer.isShown() && customer.isChecked());
            tap(customer);
            tap(cart.findViewById(R.id.addProductBtn));
            waitFor("the Americano on A1's order", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
            java.util.List<byte[]> jobs = AppTestSupport.jobs(printer, 2, 5000);
            assertEquals("the kitchen ticket alone", 1, jobs.size());
            String ticket = NetPrinterStandIn.text(jobs.get(0));
            assertTrue(ticket, ticket.matches("(?s).*Americano\\s+1\\s.*") && !ticket.contains("Thank you"));
        }
    }

    /** Jobs 7, 31: A1's Latte, Large and the remark chip "Less ice" picked in its goods dialog: its kitchen ticket at 下单 carries the memo once. */
    @Test
    public void aDishsMemoPrintsOnceOnItsKitchenTicket() throws Exception {
        try (NetPrinterStandIn printer = PrintJobsTest.rawPortPrinter()) {
            openedA1();
            CashierJobsTest.tapProduct(app, "Latte");
            View dialog = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.ProductInfoDialogFragment.class).getView();
            RecyclerView specs = PrintJobsTest.laidOut(dialog.findViewById(R.id.productSpecListView), 2);
            tap(CashierJobsTest.specItem(specs, "Large"));
            PrintJobsTest.laidOut(specs, 2);
            tap(CartActionJobsTest.item(specs.findViewById(R.id.mainFlexBoxLayout), "Less ice"));
            tap(dialog.findViewById(R.id.submitBtn));
            // the kitchen ticket alone: the customer ticket, ticked as it comes, unticked
            tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.customTicketCb));
            tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.addProductBtn));
            // the kitchen ticket, past a till's ticket an earlier test may have left on the same printer port
            String ticket = "";
            for (int n = 1; n <= 3 && !ticket.contains("Latte(Large)"); n++) {
                java.util.List<byte[]> jobs = AppTestSupport.jobs(printer, n, 15000);
                ticket = jobs.size() < n ? ticket : NetPrinterStandIn.text(jobs.get(n - 1));
            }
            assertTrue(ticket, ticket.contains("Latte(Large)") && ticket.indexOf(": Less ice]") > 0 && ticket.indexOf(": Less ice]") == ticket.lastIndexOf(": Less ice]"));
        }
    }

    /**
     * Job 32: a 45.00 deposit typed when opening A1 (the shop takes deposits by guests) stays in its cart as the
     * deposit line, ordered onto its order in the cloud; with a tea ordered after it, A1's deposit records (the bar's
     * more, ca_22) list the deposit at its 45.00, and its deposit refund from the order list reads the order's amount,
     * 57.00 (the tea at its 12.00 promotion).
     */
    @Test
    public void theDepositTypedWhenOpeningATableGoesOnItsOrder() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        CashierJobsTest.restarted(app.logIn());
        AppSettingConfig.putData(SettingKey.L3_YJLB, "[{\"minGuestsCount\":1,\"maxGuestsCount\":10,\"depositAmt\":3000}]");
        tap(tableCard("A1"));
        TableDepositDialog open = (TableDepositDialog) ShadowDialog.getLatestDialog();
        tap(open.findViewById(R.id.depositAmtEt));
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.clear, R.id.num4, R.id.num5}) {
            keyboard.findViewById(key).performClick();
        }
        tap(keyboard.findViewById(R.id.confirm));
        tap(open.findViewById(R.id.confirmBtn));
        JsonObject desk = app.backend.store().find("desks", "tableNm", "A1");
        waitFor("the table open in the cloud", () -> "01".equals(Store.s(desk, "tableState")));
        waitFor("the deposit in A1's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown()
                && ShopCartManager.getInstance().getNewProductList().size() == 1);
        View cart = app.main.findViewById(R.id.cartListView);
        tap(cart.findViewById(R.id.addProductBtn));
        JsonObject order = app.backend.store().find("orders", "orderNo", Store.l(desk, "orderNo"));
        waitFor("the deposit on A1's order in the cloud", () -> Store.arr(order, "detailList").size() == 1);
        JsonObject line = Store.arr(order, "detailList").get(0).getAsJsonObject();
        assertEquals("CUS_DEPOSIT", Store.s(line, "detailType"));
        assertEquals(4500, Store.l(line, "goodsPayAmt"));
        CashierJobsTest.tapProduct(app, "Green tea");
        tap(cart.findViewById(R.id.addProductBtn));
        waitFor("the tea on A1's order", () -> Store.arr(order, "detailList").size() == 2);
        tap(CartActionJobsTest.item(app.main.findViewById(R.id.actionListView), CartActionModel.getCartActionModel("ca_15").text));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(CartActionJobsTest.item(menu.getContentView().findViewById(R.id.recyclerView), CartActionModel.getCartActionModel("ca_22").text));
        View records = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderDepositListDialog.class).findViewById(R.id.listView);
        waitFor("the deposit in A1's deposit records", () -> ShopDataJobsTest.screenText(records.getRootView()) != null
                && AppTestSupport.visibleText(records).contains("¥45.00"));
        tap(app.main.findViewById(R.id.orderListRb));
        waitFor("A1's deposit refund", () -> app.main.findViewById(R.id.refundDepositTv).isShown());
        tap(app.main.findViewById(R.id.refundDepositTv));
        String amounts = AppTestSupport.visibleText(CashierJobsTest.shownFragment(app, DepositRefundAmtDialog.class).getView().findViewById(R.id.orderAmtTv));
        assertTrue(amounts, amounts.contains("¥57.00"));
    }

    /**
     * Job 32 from the settings: the deposit list's add takes a tier of 1-4 guests at 20.00, its edit makes it 30.00;
     * the shop keeps the tier, and the table A1 opened for its four seats takes 30.00 as its deposit.
     */
    @Test
    public void aDepositTierSetInTheSettingsIsTheOpenTableDeposit() throws Exception {
        deskTill();
        tap(app.main.findViewById(R.id.settingBtn));
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class,
                AppTestSupport.nextStarted(app.main, AppSettingActivity.class)).setup().get();
        SettingsJobsTest.select(settings.findViewById(R.id.listView1), SettingKey.L1_ZTSZ);
        SettingsJobsTest.select(settings.findViewById(R.id.listView2), SettingKey.L2_YJSZ);
        tap(depositRow(settings).findViewById(R.id.addBtn));
        DepositEditAmtDialog tier = ShiftJobsTest.shown(settings, DepositEditAmtDialog.class);
        typeInto(tier.getDialog().findViewById(R.id.minGuestTv), "1");
        typeInto(tier.getDialog().findViewById(R.id.maxGuestTv), "4");
        typeInto(tier.getDialog().findViewById(R.id.amtTv), "2", "0");
        tap(tier.getDialog().findViewById(R.id.confirmBtn));
        tap(depositRow(settings).findViewById(R.id.editBtn));
        DepositEditAmtDialog edit = ShiftJobsTest.shown(settings, DepositEditAmtDialog.class);
        typeInto(edit.getDialog().findViewById(R.id.amtTv), "3", "0");
        tap(edit.getDialog().findViewById(R.id.confirmBtn));
        String tiers = "[{\"minGuestsCount\":1,\"maxGuestsCount\":4,\"depositAmt\":3000}]";
        waitFor("the tier in the cloud", () -> app.backend.store().obj("appSettings").has("L3_YJLB")
                && tiers.equals(app.backend.store().obj("appSettings").get("L3_YJLB").getAsString()));
        settings.onBackPressed();
        tap(tableCard("A1"));
        TableDepositDialog open = (TableDepositDialog) ShadowDialog.getLatestDialog();
        assertEquals("30.00", ((TextView) open.findViewById(R.id.depositAmtEt)).getText().toString());
    }

    /** The settings' deposit list row, laid out in the till's window. */
    private static View depositRow(AppSettingActivity settings) {
        SettingsJobsTest.layOut(settings.getWindow());
        ListView rows = settings.findViewById(R.id.listView3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.addBtn) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no deposit list row");
    }

    /** Taps field, clears the number keyboard that pops up, types keys on it and confirms. */
    private static void typeInto(View field, String... keys) throws Exception {
        tap(field);
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        keyboard.findViewById(R.id.clear).performClick();
        for (String key : keys) {
            StockJobsTest.clickText(keyboard, key);
        }
        keyboard.findViewById(R.id.confirm).performClick();
    }

    /** Job 31: the table action menu's batch open opens the tables picked in the cloud. */
    @Test
    public void batchOpenTablesFromTheTableActionMenu() throws Exception {
        deskTill();
        tableCard("A1");
        tap(app.main.findViewById(R.id.tableActionBtn));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView actions = menu.getContentView().findViewById(R.id.recyclerView);
        tap(card(actions, CartActionModel.getCartActionModel("ca_35").text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof OperateTableDialog);
        RecyclerView tables = dialog.findViewById(R.id.deskGridView);
        card(tables, "A2").performClick();
        card(tables, "A3").performClick();
        tap(dialog.findViewById(R.id.confrimTv));
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        JsonObject a3 = app.backend.store().find("desks", "tableNm", "A3");
        waitFor("the tables open in the cloud", () -> "01".equals(Store.s(a2, "tableState")) && "01".equals(Store.s(a3, "tableState")));
        assertEquals("00", Store.s(app.backend.store().find("desks", "tableNm", "A1"), "tableState"));
    }

    /**
     * Job 31: two Americanos ordered from A1's cart (36.00); 0.5 split off (ca_12), 0.5 of the 1.5 moved to A2 (501143),
     * 0.5 of the 1 left returned (501113, its dialog's fields named), 0.25 of a 0.5 discounted by 20% (501114): each
     * part is priced by its count, so A1's order is due 36.00, 27.00 (A2's 9.00), 18.00, then 17.10; the table map's
     * dining tables then read A1's 17.10 on its tile and 26.10 to pay in the footer.
     */
    @Test
    public void partsOfADishArePricedByTheirCounts() throws Exception {
        JsonObject desk = openedA1();
        View cart = app.main.findViewById(R.id.cartListView);
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Americano");
        tap(cart.findViewById(R.id.addProductBtn));
        JsonObject order = app.backend.store().find("orders", "orderNo", Store.l(desk, "orderNo"));
        dishAction(2, 2, "ca_12");
        Dialog split = CashierJobsTest.shownDialog(SplitProductDialog.class);
        typeInto(split.findViewById(R.id.countEt), "0", ".", "5");
        tap(split.findViewById(R.id.confirmBtn));
        dishAction(1.5, 2, "501143");
        OperateTableDialog move = CashierJobsTest.shownDialog(OperateTableDialog.class);
        assertEquals(3600, Store.l(order, "payAmt"));
        ((TextView) move.findViewById(R.id.countEt)).setText("0.5");
        tap(card(move.findViewById(R.id.deskGridView), "A2"));
        tap(move.findViewById(R.id.confrimTv));
        dishAction(1, 1.5, "501113");
        assertEquals(2700, Store.l(order, "payAmt"));
        assertEquals(900, Store.l(app.backend.store().find("orders", "orderNo", Store.l(app.backend.store().find("desks", "tableNm", "A2"), "orderNo")), "payAmt"));
        Dialog back = CashierJobsTest.shownDialog(ReturnProductDialog.class);
        assertEquals("the return's fields named", I18nUtils.getString(R.string.print_field_goods_name) + " / " + I18nUtils.getString(R.string.count),
                ((TitleTextView) back.findViewById(R.id.nameTe)).getTitleTv().getText() + " / " + ((TitleTextView) back.findViewById(R.id.countTe)).getTitleTv().getText());
        typeInto(CartActionJobsTest.clickable(back.findViewById(R.id.countTe)), "0", ".", "5");
        tap(((ViewGroup) back.findViewById(R.id.remarkLayout).findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
        tap(back.findViewById(R.id.confirmBtn));
        dishAction(0.5, 1, "501114");
        assertEquals(1800, Store.l(order, "payAmt"));
        Dialog discount = CashierJobsTest.shownDialog(ProductDiscountDialog.class);
        typeInto(CartActionJobsTest.clickable(discount.findViewById(R.id.countTe)), "0", ".", "2", "5");
        typeInto(CartActionJobsTest.clickable(discount.findViewById(R.id.discountTe)), "2", "0");
        tap(((ViewGroup) discount.findViewById(R.id.remarkTv).findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
        tap(discount.findViewById(R.id.confirmBtn));
        waitFor("the discounted quarter on A1's order", () -> Store.arr(order, "detailList").size() == 3);
        assertEquals(1710, Store.l(order, "payAmt"));
        tap(app.main.findViewById(R.id.cashierRb));
        tap(app.main.findViewById(R.id.tableOrderRb));
        waitFor("A1's tile at its order's amount", () -> "¥17.10".contentEquals(((TextView) tableCard("A1").findViewById(R.id.orderAmtTv)).getText()));
        assertEquals(I18nUtils.getString(R.string.dai_zhi_fu_b) + "¥26.10", ((TextView) app.main.findViewById(R.id.waitPayAmtTv)).getText().toString());
    }

    /** Checks the table cart's dish of count once its dishes come to total, and taps the action bar's actionId. */
    private void dishAction(double count, double total, String actionId) throws Exception {
        ListView lines = app.main.findViewById(R.id.cartListView).findViewById(R.id.listView);
        int[] at = new int[1];
        waitFor("a dish of " + count + " of " + total + " in the cart", () -> {
            java.util.List<com.talvatia.pay.saas.model.CartProductModel> dishes = ShopCartManager.getInstance().getOrderProductList();
            double sum = 0;
            at[0] = -1;
            for (int i = 0; i < dishes.size(); i++) {
                sum += dishes.get(i).getCount();
                at[0] = dishes.get(i).getCount() == count ? i : at[0];
            }
            return sum == total && at[0] >= 0 && lines.getAdapter().getCount() == dishes.size();
        });
        lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 600, 2000);
        lines.performItemClick(lines.getChildAt(at[0]), at[0], at[0]);
        tap(CartActionJobsTest.item(app.main.findViewById(R.id.actionListView), CartActionModel.getCartActionModel(actionId).text));
    }

    /**
     * A table-service till whose table RD2 (6 seats) holds 3 guests and an Americano, its child table RD2-1 2 guests and a
     * Green tea, in the cloud (the seed's A3 and T1 renamed: the till's tables outlive one test, the next login's take
     * them back); the map shows RD2. RD2's cloud order.
     */
    private JsonObject rd2WithItsChild() throws Exception {
        app = AppTestSupport.freshTill();
        Store store = app.backend.store();
        store.obj("shop").addProperty("busiModel", "2");
        String[][] tables = {{"D3", "RD2", "", "3", "101", "Americano", "1800"}, {"D4", "RD2-1", "D3", "2", "103", "Green tea", "1500"}};
        for (int i = 0; i < 2; i++) {
            String[] t = tables[i];
            String no = String.valueOf(24070201 + i);
            store.list("orders").add(JsonParser.parseString("{\"orderNo\":" + no + ",\"thirdOrderNo\":\"T" + no + "\",\"orderState\":\"01\","
                    + "\"orderType\":\"01\",\"channelType\":\"01\",\"heavy\":true,\"tableTalvatiaId\":\"" + t[0] + "\",\"tableTermName\":\"" + t[1] + "\","
                    + "\"crtTm\":\"" + Store.isoNow() + "\",\"crtTmStr\":\"" + Store.now() + "\",\"cashierId\":\"1001\",\"orderAmt\":" + t[6] + ",\"orderDisAmt\":" + t[6]
                    + ",\"payAmt\":" + t[6] + ",\"detailList\":[{\"detailNo\":" + no + ",\"thirdDetailNo\":\"TD" + no + "\",\"goodsId\":" + t[4] + ",\"goodsName\":\"" + t[5]
                    + "\",\"goodsPrice\":" + t[6] + ",\"cashierDisPrice\":" + t[6] + ",\"goodsNumber\":1,\"totalAmt\":" + t[6] + ",\"goodsPayAmt\":" + t[6]
                    + ",\"dishState\":\"1\"}],\"payRecordList\":[],\"groupPayList\":[]}"));
            store.remove("desks", "termId", t[0]);
            store.list("desks").add(JsonParser.parseString("{\"termId\":\"" + t[0] + "\",\"tableId\":" + (3 + i) + ",\"tableNm\":\"" + t[1] + "\",\"areaId\":1,"
                    + "\"seatNum\":6,\"curSeatNum\":" + t[3] + ",\"tableState\":\"02\",\"orderNo\":" + no + ",\"thirdOrderNo\":\"T" + no + "\",\"orderAmt\":" + t[6]
                    + ",\"openTm\":\"" + Store.now() + "\",\"parentTermId\":\"" + t[2] + "\",\"mainTermId\":\"\",\"hasUnion\":\"0\"}"));
        }
        app.logIn();
        tableCard("RD2");
        return store.find("orders", "orderNo", 24070201L);
    }

    /**
     * Job 30: a Croissant added to RD2's order in the cloud, which tells the till: RD2's tile and the footer show its
     * order and its child RD2-1's (45.00), 5 guests and "+1", and again once the map loads its tables anew.
     */
    @Test
    public void aTableWithAChildShowsBothOrdersAfterAChange() throws Exception {
        JsonObject order = rd2WithItsChild();
        Store.arr(order, "detailList").add(JsonParser.parseString("{\"detailNo\":3,\"thirdDetailNo\":\"TD3\",\"goodsId\":104,\"goodsName\":\"Croissant\","
                + "\"goodsPrice\":1200,\"cashierDisPrice\":1200,\"goodsNumber\":1,\"totalAmt\":1200,\"goodsPayAmt\":1200,\"dishState\":\"1\"}"));
        for (String amt : new String[]{"orderAmt", "orderDisAmt", "payAmt"}) {
            order.addProperty(amt, 3000);
        }
        OrderJobsTest.cloudTellsOfOrder(24070201, "01");
        for (int load = 0; load < 2; load++) {
            waitFor("RD2's tile at both orders", () -> AppTestSupport.visibleText(tableCard("RD2")).contains("¥45.00"));
            String tile = AppTestSupport.visibleText(tableCard("RD2"));
            assertTrue(tile, tile.contains("5/6") && tile.contains("+1"));
            assertEquals(I18nUtils.getString(R.string.dai_zhi_fu_b) + "¥45.00", ((TextView) app.main.findViewById(R.id.waitPayAmtTv)).getText().toString());
            assertEquals(I18nUtils.getString(R.string.ren_b) + 5, ((TextView) app.main.findViewById(R.id.totalGuestsCountTv)).getText().toString());
            touchAreaTab("Hall");
        }
    }

    /**
     * Job 30: a tap on RD2, which has a child table, opens the child picker with RD2 and RD2-1; RD2-1 picked shows its
     * order, and RD2's tile on the map still shows both tables (33.00, 5 guests, "+1"). RD2-1 picked again and paid in
     * cash: RD2's tile and the footer show its own order (18.00, 3 guests, no "+1"), also once the cloud's news of the
     * paid order came.
     */
    @Test
    public void aTableWithAChildOpensThePickedOne() throws Exception {
        rd2WithItsChild();
        tap(tableCard("RD2"));
        SelectDeskChildListDialog picker = CashierJobsTest.shownDialog(SelectDeskChildListDialog.class);
        RecyclerView tables = picker.findViewById(R.id.recyclerView);
        tap(card(tables, "RD2-1"));
        assertEquals(2, tables.getAdapter().getItemCount());
        waitFor("RD2-1's Green tea in the cart", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView)).contains("Green tea"));
        tap(app.main.findViewById(R.id.cashierRb));
        tap(app.main.findViewById(R.id.tableAllRb));
        String tile = AppTestSupport.visibleText(tableCard("RD2"));
        assertTrue(tile, tile.contains("5/6") && tile.contains("+1") && tile.contains("¥33.00"));
        tap(tableCard("RD2"));
        tap(card(CashierJobsTest.shownDialog(SelectDeskChildListDialog.class).findViewById(R.id.recyclerView), "RD2-1"));
        waitFor("RD2-1's order loaded", () -> CashierJobsTest.loadingDialog(app) == null);
        // the pay types take no tap within 800 ms of the picker's
        Thread.sleep(850);
        LanJobsTest.payInCash(app);
        OrderManager orders = OrderManager.getInstance();
        waitFor("RD2-1's order paid", () -> orders.getLastPayOrder() != null && orders.getLastPayOrder().getOrderNo() == 24070202L);
        tap(app.main.findViewById(R.id.cashierRb));
        OrderJobsTest.cloudTellsOfOrder(24070202, "03");
        waitFor("the cloud's news of the paid order", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "03".equals(com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findOrder("24070202").getOrderState());
        });
        idle(2);
        waitFor("RD2's tile at its own order", () -> {
            String own = AppTestSupport.visibleText(tableCard("RD2"));
            return own.contains("3/6") && own.contains("¥18.00") && !own.contains("+1");
        });
        assertEquals(I18nUtils.getString(R.string.dai_zhi_fu_b) + "¥18.00", ((TextView) app.main.findViewById(R.id.waitPayAmtTv)).getText().toString());
        assertEquals(I18nUtils.getString(R.string.ren_b) + 3, ((TextView) app.main.findViewById(R.id.totalGuestsCountTv)).getText().toString());
    }

    /** Job 33: a reservation taken from the table map's reservations is stored in the cloud and listed. */
    @Test
    public void reserveATableFromTheTableMap() throws Exception {
        deskTill();
        tableCard("A1");
        tap(app.main.findViewById(R.id.reserveDeskBtn));
        ReserveDeskListActivity list = Robolectric.buildActivity(ReserveDeskListActivity.class,
                AppTestSupport.nextStarted(app.main, ReserveDeskListActivity.class)).setup().get();
        tap(card(list.findViewById(R.id.deskListView), "A3"));
        tap(list.findViewById(R.id.addBtn));
        ReserveDeskActivity form = Robolectric.buildActivity(ReserveDeskActivity.class,
                AppTestSupport.nextStarted(list, ReserveDeskActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.contactNameEt)).setText("Mr Lee");
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13700000009");
        tap(form.findViewById(R.id.dateLayout));
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.submitBtn));
        waitFor("the reservation in the cloud", () -> app.backend.store().list("reserves").size() == 1);
        JsonObject reserve = app.backend.store().list("reserves").get(0).getAsJsonObject();
        assertEquals("D3", Store.s(reserve, "tableId"));
        assertEquals("13700000009", Store.s(reserve, "phone"));
        assertTrue(form.isFinishing());
        View reserves = list.findViewById(R.id.reserveListView);
        waitFor("the reservation listed", () -> AppTestSupport.visibleText(reserves).contains("Mr Lee"));
        assertTrue("A3's area", AppTestSupport.visibleText(reserves).contains("Hall"));
        TextView reserved = app.main.findViewById(R.id.reserveDeskNumTv);
        waitFor("the table map's reservation count", () -> reserved.isShown() && "1".contentEquals(reserved.getText()));
        // the booked table, tapped on the map, shows its reservation before it is opened
        tap(tableCard("A3"));
        Dialog booked = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            booked = shown instanceof DeskRevserListDialog ? shown : booked;
        }
        assertTrue(booked != null && booked.isShowing());
        View bookedView = booked.getWindow().getDecorView();
        waitFor("the table's reservation", () -> AppTestSupport.visibleText(bookedView).contains("13700000009"));
    }

    /**
     * Job 33: a reservation's time set, then another day picked and its time picker cancelled: the form still shows
     * the time set, and the reservation is stored for that time.
     */
    @Test
    public void aCancelledNewTimeLeavesTheReservationAtItsShownTime() throws Exception {
        deskTill();
        tableCard("A1");
        tap(app.main.findViewById(R.id.reserveDeskBtn));
        ReserveDeskListActivity list = Robolectric.buildActivity(ReserveDeskListActivity.class,
                AppTestSupport.nextStarted(app.main, ReserveDeskListActivity.class)).setup().get();
        tap(card(list.findViewById(R.id.deskListView), "A3"));
        tap(list.findViewById(R.id.addBtn));
        ReserveDeskActivity form = Robolectric.buildActivity(ReserveDeskActivity.class,
                AppTestSupport.nextStarted(list, ReserveDeskActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13700000009");
        tap(form.findViewById(R.id.dateLayout));
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TextView time = form.findViewById(R.id.dateTimeTv);
        String shown = time.getText().toString();
        tap(form.findViewById(R.id.dateLayout));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DAY_OF_MONTH, 3);
        date.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(shown, time.getText().toString());
        tap(form.findViewById(R.id.submitBtn));
        waitFor("the reservation in the cloud", () -> app.backend.store().list("reserves").size() == 1);
        assertEquals(shown + ":00", Store.s(app.backend.store().list("reserves").get(0).getAsJsonObject(), "reserveTime"));
    }

    /**
     * Job 30: table A2 holds a Latte on its order and its dining time is up: the warning on its card shows that it is
     * over time; the top bar's find-by-goods, "latte" typed, finds A2, and A2 chosen there shows its order in the cart.
     */
    @Test
    public void aTableOverTimeIsFoundByTheGoodsOnItsOrder() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().list("orders").add(JsonParser.parseString("{\"orderNo\":24069301,\"thirdOrderNo\":\"T24069301\","
                + "\"orderState\":\"01\",\"orderType\":\"01\",\"channelType\":\"01\",\"heavy\":true,\"tableTalvatiaId\":\"D2\","
                + "\"tableTermName\":\"A2\",\"crtTm\":\"" + Store.isoNow() + "\",\"cashierId\":\"1001\",\"orderAmt\":2500,"
                + "\"orderDisAmt\":2500,\"payAmt\":2500,\"detailList\":[{\"detailNo\":1,\"thirdDetailNo\":\"TD1\",\"goodsId\":102,"
                + "\"goodsName\":\"Latte\",\"goodsPrice\":2500,\"goodsNumber\":1,\"totalAmt\":2500,\"goodsPayAmt\":2500,"
                + "\"dishState\":\"1\"}],\"payRecordList\":[]}").getAsJsonObject());
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        a2.addProperty("tableState", "02");
        a2.addProperty("orderNo", 24069301);
        a2.addProperty("thirdOrderNo", "T24069301");
        a2.addProperty("curSeatNum", 2);
        a2.addProperty("openTm", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 7200000)));
        a2.addProperty("eatEndTime", System.currentTimeMillis() - 600000);
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        app.logIn();
        // a handheld ordered it: the cloud tells the till
        OrderJobsTest.cloudTellsOfOrder(24069301, "01");
        tap(tableCard("A2").findViewById(R.id.timeoutLayout));
        com.talvatia.pay.saas.dialog.TimeoutTipDialog tip = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.TimeoutTipDialog.class);
        String shown = AppTestSupport.visibleText(tip.getWindow().getDecorView());
        assertTrue(shown, shown.contains("A2") && shown.contains(I18nUtils.getString(R.string.yi_chao_shi_b)));
        tip.dismiss();
        tap(app.main.findViewById(R.id.tableSearchBtn));
        com.talvatia.pay.saas.dialog.FindDeskByGoodsDialog find = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.FindDeskByGoodsDialog.class);
        ((EditText) find.findViewById(R.id.goodsNameEt)).setText("latte");
        tap(find.findViewById(R.id.searchTv));
        tap(card(find.findViewById(R.id.findDeskRy), "A2").findViewById(R.id.gotoDeskTv));
        waitFor("A2's Latte in the cart", () -> ShopCartManager.getInstance().getOrderProductList().size() == 1
                && "Latte".equals(ShopCartManager.getInstance().getOrderProductList().get(0).getOrderProductModel().getGoodsName()));
        assertTrue(app.main.findViewById(R.id.cartListView).isShown());
    }

    /**
     * Job 32: the top bar's deposits list the shop's deposit orders (not its other orders) with no table chosen; the
     * deposit refunded from there is refunded in the cloud.
     */
    @Test
    public void aDepositOfTheShopIsRefundedFromTheTopBar() throws Exception {
        deskTill();
        for (long orderNo : new long[]{24069401, 24069402}) {
            app.backend.store().list("orders").add(JsonParser.parseString("{\"orderNo\":" + orderNo + ",\"orderState\":\"05\","
                    + "\"orderType\":\"01\",\"channelType\":\"01\",\"crtTm\":\"" + Store.isoNow() + "\",\"cashierId\":\"1001\","
                    + "\"orderAmt\":5000,\"orderDisAmt\":5000,\"payAmt\":5000,\"payType\":\"CASH\",\"paySsn\":\"P" + orderNo + "\","
                    + "\"payTm\":\"" + Store.now() + "\",\"detailList\":[],\"payRecordList\":[{\"paySsn\":\"P" + orderNo + "\","
                    + "\"payType\":\"CASH\",\"payName\":\"Cash\",\"payAmt\":5000,\"refundAmt\":0,\"payTm\":\"" + Store.now() + "\"}]}").getAsJsonObject());
        }
        JsonObject deposit = app.backend.store().find("orders", "orderNo", 24069402);
        deposit.addProperty("deposit", true);
        tap(app.main.findViewById(R.id.refundDepositBtn));
        com.talvatia.pay.saas.dialog.OrderDepositListDialog list = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderDepositListDialog.class);
        android.widget.ListView deposits = list.findViewById(R.id.listView);
        waitFor("the shop's deposit", () -> deposits.getAdapter().getCount() == 1);
        tap(CartActionJobsTest.item(deposits, "24069402").findViewById(R.id.refundBtn));
        tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderRefundDialog.class).findViewById(R.id.confirmBtn));
        waitFor("the deposit refunded in the cloud", () -> Store.l(deposit, "refundAmt") == 5000);
    }

    /** Job 33: a reservation of A2 cancelled in the last month is listed by the reservations' cancelled list with its table. */
    @Test
    public void cancelledReservationsAreListed() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().list("reserves").add(JsonParser.parseString("{\"reserveNo\":\"9002\",\"reserveState\":\"02\",\"tableId\":\"D2\","
                + "\"contactName\":\"Mr Ho\",\"phone\":\"13700000007\",\"guestsNum\":2,\"cancelReason\":\"Customer cancelled\","
                + "\"reserveTime\":\"" + Store.now().substring(0, 10) + " 12:00:00\"}").getAsJsonObject());
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        app.logIn();
        tableCard("A1");
        tap(app.main.findViewById(R.id.reserveDeskBtn));
        ReserveDeskListActivity reserves = Robolectric.buildActivity(ReserveDeskListActivity.class,
                AppTestSupport.nextStarted(app.main, ReserveDeskListActivity.class)).setup().get();
        tap(reserves.findViewById(R.id.cancelListBtn));
        com.talvatia.pay.saas.dialog.ReserveCancelListDialog cancelled = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ReserveCancelListDialog.class);
        String row = AppTestSupport.visibleText(card(cancelled.findViewById(R.id.cancelListRy), "Mr Ho"));
        assertTrue("the booked table with its area: " + row, row.contains("Hall A2"));
    }

    /** Job 33: today's reservation of table A3 is cancelled from the table map's reservations for the shop's first reason. */
    @Test
    public void cancelAReservationForASeededReason() throws Exception {
        JsonObject reserve = reservedTonight("9001", "Ms Chan", "13700000008");
        tableCard("A1");
        tap(app.main.findViewById(R.id.reserveDeskBtn));
        ReserveDeskListActivity list = Robolectric.buildActivity(ReserveDeskListActivity.class,
                AppTestSupport.nextStarted(app.main, ReserveDeskListActivity.class)).setup().get();
        View row = card(list.findViewById(R.id.reserveListView), "Ms Chan");
        tap(row.findViewById(R.id.cancelOrderTv));
        com.talvatia.pay.saas.dialog.AppRemarkDialog reasons = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.AppRemarkDialog.class);
        View reasonsView = reasons.getDialog().getWindow().getDecorView();
        tap(((android.view.ViewGroup) reasonsView.findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
        tap(reasonsView.findViewById(R.id.confirmBtn));
        // the cloud copies the reason just after the state
        waitFor("the cancelled reservation in the cloud", () -> "Customer cancelled".equals(Store.s(reserve, "cancelReason")));
        assertEquals("02", Store.s(reserve, "reserveState"));
    }

    /** Job 33: A3 reserved for today, tapped on the map and seated from its reservation (落座, its table, Confirm): the reservation is done and A3's cart opens. */
    @Test
    public void aTableSeatedFromItsReservationOpensItsCart() throws Exception {
        JsonObject reserve = reservedTonight("9003", "Nino", "13700000006");
        tap(tableCard("A3"));
        DeskRevserListDialog booked = CashierJobsTest.shownDialog(DeskRevserListDialog.class);
        tap(card(booked.findViewById(R.id.reserveListView), "Nino").findViewById(R.id.doneOrderTv));
        tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.MultiChooseDeskDialog.class).findViewById(R.id.confirmBtn));
        tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.MultiTableDepositDialog.class).findViewById(R.id.confirmBtn));
        waitFor("the reservation done in the cloud", () -> "03".equals(Store.s(reserve, "reserveState")));
        waitFor("A3's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof TableDepositDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A table shop's fresh till, logged in, its cloud holding a reservation of A3 (D3) for 4 at 23:00 today. */
    private JsonObject reservedTonight(String reserveNo, String name, String phone) throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject reserve = JsonParser.parseString("{\"reserveNo\":\"" + reserveNo + "\",\"reserveState\":\"01\",\"tableId\":\"D3\",\"contactName\":\"" + name
                + "\",\"phone\":\"" + phone + "\",\"guestsNum\":4,\"reserveTime\":\"" + Store.now().substring(0, 10) + " 23:00:00\"}").getAsJsonObject();
        app.backend.store().list("reserves").add(reserve);
        app.backend.store().obj("shop").addProperty("busiModel", "2");
        app.logIn();
        return reserve;
    }

    /** Job 32: the deposit of a paid table order is refunded from the order list's detail; the meal stays paid. */
    @Test
    public void refundTheDepositOfAPaidTableOrder() throws Exception {
        deskTill();
        JsonObject order = JsonParser.parseString("{\"orderNo\":24069101,\"thirdOrderNo\":\"C24069101\",\"orderState\":\"05\","
                + "\"orderType\":\"01\",\"channelType\":\"01\",\"heavy\":true,\"tableTalvatiaId\":\"D1\",\"tableTermName\":\"A1\","
                + "\"crtTm\":\"" + Store.isoNow() + "\",\"crtTmStr\":\"" + Store.now() + "\",\"cashierId\":\"1001\","
                + "\"orderAmt\":8600,\"orderDisAmt\":8600,\"payAmt\":8600,\"payType\":\"CASH\",\"paySsn\":\"P24069101\",\"detailList\":["
                + "{\"detailNo\":1,\"thirdDetailNo\":\"D1\",\"goodsId\":101,\"goodsName\":\"Americano\",\"goodsPrice\":1800,"
                + "\"goodsNumber\":2,\"totalAmt\":3600,\"goodsPayAmt\":3600,\"dishState\":\"01\"},"
                + "{\"detailNo\":2,\"thirdDetailNo\":\"D2\",\"goodsId\":0,\"goodsName\":\"Deposit\",\"goodsPrice\":5000,"
                + "\"goodsNumber\":1,\"totalAmt\":5000,\"goodsPayAmt\":5000,\"detailType\":\"CUS_DEPOSIT\"}],"
                + "\"payRecordList\":[{\"paySsn\":\"P24069101\",\"payType\":\"CASH\",\"payName\":\"Cash\",\"payAmt\":8600,"
                + "\"refundAmt\":0,\"payTm\":\"" + Store.now() + "\"}]}").getAsJsonObject();
        app.backend.store().list("orders").add(order);
        tap(app.main.findViewById(R.id.orderListRb));
        waitFor("the deposit refund button", () -> app.main.findViewById(R.id.refundDepositTv) != null
                && app.main.findViewById(R.id.refundDepositTv).isShown());
        tap(app.main.findViewById(R.id.refundDepositTv));
        waitFor("the deposit refund", () -> app.main.getSupportFragmentManager().findFragmentByTag("DepositRefundAmtDialog") != null);
        idle(2);
        DepositRefundAmtDialog dialog = (DepositRefundAmtDialog) app.main.getSupportFragmentManager().findFragmentByTag("DepositRefundAmtDialog");
        tap(dialog.getView().findViewById(R.id.confirmBtn));
        waitFor("the deposit back in the cloud", () -> Store.l(order, "refundAmt") == 5000);
        assertEquals("05", Store.s(order, "orderState"));
    }
}
