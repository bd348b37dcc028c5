package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.CashierJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.backend.Store;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.PayCouponDialog;
import com.talvatia.pay.saas.dialog.ProductBatchDiscountDialog;
import com.talvatia.pay.saas.dialog.ProductDiscountDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The table cart's action bar (JOBS.md 8 and 16 on a table order), from the login through the table map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CartActionJobsTest {
    private AppTestSupport app;
    private JsonObject order;

    /** The seed's kitchen printer PRN-2 (on the raw port its IP alone names) and the till's ticket printer, when set. */
    private NetPrinterStandIn kitchen;
    private NetPrinterStandIn receipts;
    private String ticketPrinterType;

    @After
    public void tearDown() throws Exception {
        if (kitchen != null) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, ticketPrinterType);
            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
            AppSettingConfig.putData(SettingKey.L3_ZTDYKHD, false);
            SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
            kitchen.close();
            receipts.close();
        }
        CashierJobsTest.endTill(app);
    }

    /** tableOrder with the kitchen printer at a stand-in and the till's ticket printer on the network at another. */
    private void tableOrderWithPrinters() throws Exception {
        tableOrderWithPrinters(AppTestSupport.freshTill(), false);
    }

    /** As tableOrderWithPrinters, on the fresh till of a cloud the test has set up (withGoods: see openTableOrder). */
    private void tableOrderWithPrinters(AppTestSupport fresh, boolean withGoods) throws Exception {
        kitchen = PrintJobsTest.rawPortPrinter();
        receipts = new NetPrinterStandIn(0);
        app = fresh;
        order = openTableOrder(app, withGoods);
        ticketPrinterType = AppSettingConfig.getString(SettingKey.L3_XPDYJ);
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        AppSettingConfig.putData(SettingKey.L3_WLDYJ, receipts.getHost());
        SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** A table-service till whose table A1 holds an order of two Americanos and a Latte, shown in the cart. */
    private void tableOrder() throws Exception {
        app = AppTestSupport.freshTill();
        order = openTableOrder(app);
    }

    /** Seeds table A1's order in app's cloud, logs in and opens A1 from the table map; the cloud's order. */
    static JsonObject openTableOrder(AppTestSupport app) throws Exception {
        return openTableOrder(app, false);
    }

    /** openTableOrder, withGoods: the till started again after the login, as one that has the shop's goods. */
    static JsonObject openTableOrder(AppTestSupport app, boolean withGoods) throws Exception {
        return openTableOrder(app, withGoods, "");
    }

    /** openTableOrder(app, withGoods), the order holding moreDishes (",{...}" detail lines) after its two. */
    static JsonObject openTableOrder(AppTestSupport app, boolean withGoods, String moreDishes) throws Exception {
        Store store = app.backend.store();
        store.obj("shop").addProperty("busiModel", "2");
        JsonObject order = JsonParser.parseString("{\"orderNo\":24070101,\"thirdOrderNo\":\"T24070101\",\"orderState\":\"01\","
                + "\"orderType\":\"01\",\"channelType\":\"01\",\"heavy\":true,\"tableTalvatiaId\":\"D1\",\"tableTermName\":\"A1\","
                + "\"crtTm\":\"" + Store.isoNow() + "\",\"crtTmStr\":\"" + Store.now() + "\",\"cashierId\":\"1001\",\"orderAmt\":6100,\"orderDisAmt\":6100,\"payAmt\":6100,\"detailList\":["
                + "{\"detailNo\":1,\"thirdDetailNo\":\"TD1\",\"goodsId\":101,\"goodsName\":\"Americano\",\"goodsPrice\":1800,\"cashierDisPrice\":1800,"
                + "\"goodsNumber\":2,\"totalAmt\":3600,\"goodsPayAmt\":3600,\"dishState\":\"1\"},"
                + "{\"detailNo\":2,\"thirdDetailNo\":\"TD2\",\"goodsId\":102,\"goodsName\":\"Latte\",\"goodsPrice\":2500,\"cashierDisPrice\":2500,"
                + "\"goodsNumber\":1,\"totalAmt\":2500,\"goodsPayAmt\":2500,\"dishState\":\"1\"}" + moreDishes + "],\"payRecordList\":[],\"groupPayList\":[]}").getAsJsonObject();
        store.list("orders").add(order);
        JsonObject desk = store.find("desks", "tableNm", "A1");
        desk.addProperty("tableState", "02");
        desk.addProperty("orderNo", 24070101);
        desk.addProperty("thirdOrderNo", "T24070101");
        desk.addProperty("curSeatNum", 2);
        desk.addProperty("orderAmt", Store.l(order, "payAmt"));
        app.logIn();
        if (withGoods) {
            CashierJobsTest.restarted(app);
        }
        assertTrue(LMAppConfig.isDeskBusi);
        RecyclerView tables = app.main.findViewById(R.id.deskGridView);
        tap(item(tables, "A1"));
        waitFor("the table's dishes in the cart", () -> cartLines(app).getAdapter() != null
                && cartLines(app).getAdapter().getCount() == order.getAsJsonArray("detailList").size());
        return order;
    }

    private ListView cartLines() {
        return cartLines(app);
    }

    private static ListView cartLines(AppTestSupport app) {
        View cart = app.main.findViewById(R.id.cartListView);
        return cart == null ? null : cart.findViewById(R.id.listView);
    }

    /** Checks the cart's dish at index (a tap on its line). */
    private void checkDish(int index) throws Exception {
        checkDish(app, index);
    }

    static void checkDish(AppTestSupport app, int index) throws Exception {
        ListView list = cartLines(app);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        list.performItemClick(list.getChildAt(index), index, index);
        CashierJobsTest.settle();
    }

    /** The item of a list (table map, action bar) that shows text, once it is there. */
    static View item(ViewGroup list, String text) throws Exception {
        final View[] found = new View[1];
        waitFor(text, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestSupport.visibleText(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A tap on the cart's action bar's action actionId. */
    private void barAction(String actionId) throws Exception {
        barAction(app, actionId);
    }

    static void barAction(AppTestSupport app, String actionId) throws Exception {
        Thread.sleep(450);
        ClickUtils.reset();
        tap(item(app.main.findViewById(R.id.actionListView), CartActionModel.getCartActionModel(actionId).text));
    }

    /** A tap on the action actionId of the bar's more menu (ca_15). */
    private void moreAction(String actionId) throws Exception {
        moreAction(app, actionId);
    }

    static void moreAction(AppTestSupport app, String actionId) throws Exception {
        barAction(app, "ca_15");
        android.widget.PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(item(menu.getContentView().findViewById(R.id.recyclerView), CartActionModel.getCartActionModel(actionId).text));
    }

    /** The bar's more action actionId, one that picks tables, with table name picked and confirmed. */
    static void pickTable(AppTestSupport app, String actionId, String name) throws Exception {
        moreAction(app, actionId);
        com.talvatia.pay.saas.dialog.OperateTableDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
        tap(item(dialog.findViewById(R.id.deskGridView), name));
        tap(dialog.findViewById(R.id.confrimTv));
    }

    /** Picks the first discount reason of a dialog's reason list. */
    private static void firstReason(View dialogView) throws Exception {
        ViewGroup reasons = dialogView.findViewById(R.id.remarkTv).findViewById(R.id.mainFlexBoxLayout);
        tap(reasons.getChildAt(0));
    }

    private JsonObject line(String thirdDetailNo) {
        for (com.google.gson.JsonElement item : order.getAsJsonArray("detailList")) {
            if (thirdDetailNo.equals(Store.s(item.getAsJsonObject(), "thirdDetailNo"))) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no line " + thirdDetailNo);
    }

    /**
     * Job 8 on a table order: a dish checked in the table's cart, the bar's discount (501114) at 80% for a
     * reason: the cloud's order holds the dish at 14.40 and is due the less; then the bar's batch discount
     * (ca_33) with no dish checked: its preset 8折 (pay 80%, whatever the till's language) takes every dish to 80%.
     */
    @Test
    public void aTableDishIsDiscountedFromTheActionBar() throws Exception {
        tableOrder();
        checkDish(0);
        barAction("501114");
        ProductDiscountDialog dialog = CashierJobsTest.shownDialog(ProductDiscountDialog.class);
        assertTrue(AppTestSupport.visibleText(dialog.getWindow().getDecorView()).contains("Americano"));
        tap(clickable(dialog.findViewById(R.id.discountTe)));
        View keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.clear, R.id.num2, R.id.num0}) {
            keyboard.findViewById(key).performClick();
        }
        tap(keyboard.findViewById(R.id.confirm));
        firstReason(dialog.getWindow().getDecorView());
        Thread.sleep(450);
        tap(dialog.findViewById(R.id.confirmBtn));
        // the cloud sums the order after pricing its lines
        waitFor("the discounted dish in the cloud", () -> Store.l(order, "payAmt") == 2 * 1440 + 2500);
        assertEquals(1440, Store.l(line("TD1"), "cashierDisPrice"));
        assertEquals(2500, Store.l(line("TD2"), "goodsPayAmt"));

        barAction("ca_33");
        ProductBatchDiscountDialog batch = CashierJobsTest.shownFragment(app, ProductBatchDiscountDialog.class);
        View batchView = batch.getDialog().getWindow().getDecorView();
        tap(batchView.findViewWithTag("80"));
        firstReason(batchView);
        Thread.sleep(450);
        tap(batchView.findViewById(R.id.confirmBtn));
        waitFor("every dish at 80% in the cloud", () -> Store.l(order, "payAmt") == 2 * 1440 + 2000);
        assertEquals(1440, Store.l(line("TD1"), "cashierDisPrice"));
        assertEquals(2000, Store.l(line("TD2"), "cashierDisPrice"));
    }

    /** Job 31: the Americanos checked in table A1's cart, given free (501114, 赠送) for a reason: the cloud prices them 0 and the order is due the Latte alone. */
    @Test
    public void aTableDishGivenFreeIsPricedNothing() throws Exception {
        tableOrder();
        checkDish(0);
        barAction("501114");
        ProductDiscountDialog dialog = CashierJobsTest.shownDialog(ProductDiscountDialog.class);
        tap(dialog.findViewById(R.id.zeroBtn));
        firstReason(dialog.getWindow().getDecorView());
        Thread.sleep(450);
        tap(dialog.findViewById(R.id.confirmBtn));
        // the cloud sums the order after pricing its lines
        waitFor("the order due the Latte alone in the cloud", () -> Store.l(order, "payAmt") == 2500);
        assertEquals(0, Store.l(line("TD1"), "cashierDisPrice"));
    }

    /**
     * Job 31: one of the two Americanos checked in table A1's cart, the bar's transfer dish (501143) to table A2:
     * the cloud holds it on A2's new order, one Americano is left on A1's, and A1's cart shows one.
     */
    @Test
    public void aDishIsMovedToAnotherTable() throws Exception {
        tableOrder();
        checkDish(0);
        barAction("501143");
        com.talvatia.pay.saas.dialog.OperateTableDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
        ((TextView) dialog.findViewById(R.id.countEt)).setText("1");
        tap(item(dialog.findViewById(R.id.deskGridView), "A2"));
        tap(dialog.findViewById(R.id.confrimTv));
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        waitFor("A2's order in the cloud", () -> Store.l(a2, "orderNo") > 0 && "02".equals(Store.s(a2, "tableState")));
        JsonObject moved = app.backend.store().find("orders", "orderNo", Store.l(a2, "orderNo"));
        assertEquals(1, moved.getAsJsonArray("detailList").size());
        assertEquals(1800, Store.l(moved, "payAmt"));
        assertEquals(1.0, Store.d(line("TD1"), "goodsNumber"), 0);
        waitFor("one Americano in A1's cart", () -> {
            for (com.talvatia.pay.saas.model.CartProductModel cartLine : com.talvatia.pay.saas.cart.ShopCartManager.getInstance().getOrderProductList()) {
                if ("TD1".equals(cartLine.getOrderProductModel().getThirdDetailNo()) && cartLine.getCount() == 1) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Job 31: the bar's more (ca_15), 拼桌 (ca_21) on A1's order: the cloud's free child table A1-1 shows its open dialog,
     * as a tap on a free table does; confirmed, A1-1 is open and on the table map under A1 ("+1" on A1's tile). A1-1 is
     * the seed's T1 (the till's tables outlive one test, the next login's take T1 back).
     */
    @Test
    public void aJoinedTableOpensItsFreeChildTable() throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject child = app.backend.store().find("desks", "termId", "D4");
        child.addProperty("tableNm", "A1-1");
        child.addProperty("parentTermId", "D1");
        order = openTableOrder(app);
        moreAction("ca_21");
        com.talvatia.pay.saas.dialog.TableDepositDialog open = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.TableDepositDialog.class);
        assertEquals("A1-1", ((TextView) open.findViewById(R.id.deskNameTv)).getText().toString());
        Thread.sleep(850);
        tap(open.findViewById(R.id.confirmBtn));
        tap(app.main.findViewById(R.id.cashierRb));
        RecyclerView tables = app.main.findViewById(R.id.deskGridView);
        waitFor("A1-1 under A1 on the map", () -> AppTestSupport.visibleText(item(tables, "A1")).contains("+1")
                && !AppTestSupport.visibleText(tables).contains("A1-1"));
        assertEquals("01", Store.s(child, "tableState"));
    }

    /**
     * Job 31: the bar's more, 加台 (ca_40) on A1's order, A2 picked: the goods dialog lists A1's two dishes, one each for
     * A2; its Confirm joins A2 to the order in the cloud and puts those dishes on it (61.00 + 43.00).
     */
    @Test
    public void anAddedTableJoinsTheOrderWithTheDishesChosen() throws Exception {
        app = AppTestSupport.freshTill();
        order = openTableOrder(app, true);
        pickTable(app, "ca_40", "A2");
        View goods = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.UnionProductListDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(2, ((ListView) goods.findViewById(R.id.listView)).getAdapter().getCount());
        ClickUtils.reset();
        tap(goods.findViewById(R.id.confirmBtn));
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        waitFor("A2 joined with its dishes in the cloud", () -> Store.l(a2, "orderNo") == 24070101 && Store.l(order, "payAmt") == 6100 + 4300);
        assertEquals("1", Store.s(a2, "hasUnion"));
        assertEquals(4, order.getAsJsonArray("detailList").size());
    }

    /**
     * Job 31: the bar's more, 连台 (ca_37) on A1's order, A2 picked: its Confirm joins A2 to the order in the cloud at
     * once (no goods dialog), the order's dishes as they were.
     */
    @Test
    public void aJoinedTableJoinsTheOpenOrderAtOnce() throws Exception {
        tableOrder();
        moreAction("ca_37");
        com.talvatia.pay.saas.dialog.OperateTableDialog tables = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
        tap(item(tables.findViewById(R.id.deskGridView), "A2"));
        tap(tables.findViewById(R.id.confrimTv));
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        waitFor("A2 joined to A1's order in the cloud", () -> Store.l(a2, "orderNo") == 24070101 && "1".equals(Store.s(a2, "hasUnion")));
        assertEquals(2, order.getAsJsonArray("detailList").size());
    }

    /**
     * Job 31: 加台 (ca_40) on A1's order, A2 picked, the goods dialog's 打印 box ticked (the 退菜单 setting as it comes),
     * Americano 2 and Latte 0 chosen: A2 joins the order with the Americanos and the kitchen printer prints them at A2.
     */
    @Test
    public void anAddedTablePrintsItsDishesInTheKitchen() throws Exception {
        tableOrderWithPrinters(AppTestSupport.freshTill(), true);
        pickTable(app, "ca_40", "A2");
        View goods = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.UnionProductListDialog.class).getDialog().getWindow().getDecorView();
        assertTrue("the box ticked", ((CompoundButton) goods.findViewById(R.id.printBackRb)).isChecked());
        tap(item(goods.findViewById(R.id.listView), "Americano").findViewById(R.id.addView));
        tap(item(goods.findViewById(R.id.listView), "Latte").findViewById(R.id.removeView));
        ClickUtils.reset();
        tap(goods.findViewById(R.id.confirmBtn));
        String ticket = NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 1, 15000).get(0));
        assertTrue(ticket, ticket.matches("(?s).*Americano\\s+2\\s.*") && ticket.contains("A2") && !ticket.contains("Latte"));
        waitFor("A2 joined with the Americanos", () -> Store.l(order, "payAmt") == 6100 + 3600);
    }

    /**
     * Job 31: A2 joined to A1's order, the bar's more, 减台 (ca_41) on A1: the picker offers A2 alone; picked, A2 leaves
     * the order and is free in the cloud.
     */
    @Test
    public void aReducedTableLeavesTheOrderFree() throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        for (String[] field : new String[][]{{"tableState", "02"}, {"orderNo", "24070101"}, {"thirdOrderNo", "T24070101"}, {"mainTermId", "D1"}, {"hasUnion", "1"}}) {
            a2.addProperty(field[0], field[1]);
        }
        order = openTableOrder(app);
        moreAction("ca_41");
        com.talvatia.pay.saas.dialog.OperateTableDialog tables = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
        RecyclerView grid = tables.findViewById(R.id.deskGridView);
        tap(item(grid, "A2"));
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(tables.findViewById(R.id.confrimTv));
        waitFor("A2 free in the cloud", () -> "00".equals(Store.s(a2, "tableState")) && Store.l(a2, "orderNo") == 0);
        assertEquals("0", Store.s(a2, "hasUnion"));
    }

    /**
     * Job 31: A1's Americanos returned from the bar (501113) for a reason, 打印退菜单 ticked (the setting 退菜打印后厨单 on,
     * as it comes): they leave the order and the kitchen printer prints their 厨打退菜单 (-2); the Latte returned with the
     * box unticked prints nothing. The ticket carries the reason picked, once.
     */
    @Test
    public void aReturnedDishPrintsItsReturnTicketInTheKitchen() throws Exception {
        tableOrderWithPrinters();
        String reasonLine = "";
        for (boolean print : new boolean[]{true, false}) {
            checkDish(0);
            barAction("501113");
            ReturnProductDialog dialog = CashierJobsTest.shownDialog(ReturnProductDialog.class);
            CompoundButton box = dialog.findViewById(R.id.printBackRb);
            assertTrue("the box at the setting", box.isChecked());
            if (!print) {
                tap(box);
            }
            TextView first = (TextView) ((ViewGroup) dialog.findViewById(R.id.remarkLayout).findViewById(R.id.mainFlexBoxLayout)).getChildAt(0);
            reasonLine = ": " + first.getText() + "]";
            tap(first);
            Thread.sleep(850);
            tap(dialog.findViewById(R.id.confirmBtn));
            int left = print ? 1 : 0;
            waitFor("the dish off A1's order in the cloud", () -> order.getAsJsonArray("detailList").size() == left);
        }
        List<byte[]> printed = AppTestSupport.jobs(kitchen, 2, 3000);
        assertEquals("one return ticket", 1, printed.size());
        String ticket = NetPrinterStandIn.text(printed.get(0));
        assertTrue(ticket, ticket.matches("(?s).*Americano\\s+-2\\s.*") && ticket.contains("A1") && !ticket.contains("Latte")
                && ticket.indexOf(reasonLine) > 0 && ticket.indexOf(reasonLine) == ticket.lastIndexOf(reasonLine));
    }

    /**
     * Job 31: an Americano moved to A2 (501143) with 打印后厨单 ticked and 打印小票 unticked: the kitchen printer prints the
     * move ticket (the Americano, from A1 to A2), the till's ticket printer nothing.
     */
    @Test
    public void aMovedDishPrintsItsMoveTicketOnTheTickedPrinter() throws Exception {
        tableOrderWithPrinters();
        checkDish(0);
        barAction("501143");
        com.talvatia.pay.saas.dialog.OperateTableDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
        ((TextView) dialog.findViewById(R.id.countEt)).setText("1");
        tick(dialog.findViewById(R.id.kitchenCb), true);
        tick(dialog.findViewById(R.id.ticketCb), false);
        tap(item(dialog.findViewById(R.id.deskGridView), "A2"));
        tap(dialog.findViewById(R.id.confrimTv));
        List<byte[]> printed = AppTestSupport.jobs(kitchen, 1, 15000);
        assertEquals("one move ticket", 1, printed.size());
        String ticket = NetPrinterStandIn.text(printed.get(0));
        assertTrue(ticket, ticket.matches("(?s).*Americano\\s+1\\s.*") && ticket.matches("(?s).*Original table: A1\\s.*")
                && ticket.matches("(?s).*New table: A2\\s.*") && !ticket.contains("Latte"));
        assertTrue("nothing on the till's printer", AppTestSupport.jobs(receipts, 1, 2000).isEmpty());
    }

    /**
     * Job 31: the bar's more (ca_15), change table (501149) with the settings 转台打印后厨单 (as it comes) and 转台打印客户单
     * on: the table dialog shows both boxes ticked; 打印后厨单 unticked, A3 picked: the order is A3's and the till's ticket
     * printer prints the change-of-table ticket (from A1 to A3), the kitchen printer nothing.
     */
    @Test
    public void aChangedTablePrintsItsTicketOnTheTickedPrinter() throws Exception {
        tableOrderWithPrinters();
        AppSettingConfig.putData(SettingKey.L3_ZTDYKHD, true);
        moreAction("501149");
        com.talvatia.pay.saas.dialog.OperateTableDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
        for (int box : new int[]{R.id.kitchenCb, R.id.ticketCb}) {
            assertTrue("the box shown ticked", dialog.findViewById(box).isShown() && ((CompoundButton) dialog.findViewById(box)).isChecked());
        }
        tick(dialog.findViewById(R.id.kitchenCb), false);
        tap(item(dialog.findViewById(R.id.deskGridView), "A3"));
        tap(dialog.findViewById(R.id.confrimTv));
        List<byte[]> printed = AppTestSupport.jobs(receipts, 1, 15000);
        assertEquals("one change-of-table ticket", 1, printed.size());
        String ticket = NetPrinterStandIn.text(printed.get(0));
        assertTrue(ticket, ticket.matches("(?s).*Original table: A1\\s.*") && ticket.matches("(?s).*New table: A3\\s.*"));
        assertEquals("A3", Store.s(order, "tableTermName"));
        assertTrue("nothing in the kitchen", AppTestSupport.jobs(kitchen, 1, 2000).isEmpty());
    }

    /**
     * Job 31: A1's Americanos hurried from the bar (催菜, ca_1), then the table changed to A3 (501149) with 打印后厨单
     * ticked: the kitchen's change-of-table ticket lists the Americanos with no hold mark (起), as before the hurry.
     */
    @Test
    public void aHurriedDishIsNotHeldOnTheNextTicket() throws Exception {
        tableOrderWithPrinters();
        checkDish(0);
        barAction("ca_1");
        waitFor("the hurry in the cloud", () -> "1".equals(Store.s(line("TD1"), "dishHasHurried")));
        pickTable(app, "501149", "A3");
        List<byte[]> printed = AppTestSupport.jobs(kitchen, 1, 15000);
        assertEquals("one change-of-table ticket", 1, printed.size());
        String ticket = NetPrinterStandIn.text(printed.get(0));
        assertTrue(ticket, ticket.contains("Americano") && !ticket.contains("起"));
    }

    /**
     * Job 31: A1's order moved to A3 from the bar's more (换桌): the cart left open follows it to A3, where a croissant
     * sent with 下单 joins the order with A1 left free, and the order is paid in full in cash. A2, opened from the map with
     * nothing ordered, moves to A1 the same way from the cart the open shows.
     */
    @Test
    public void theOpenCartFollowsAChangedTableToItsNewTable() throws Exception {
        app = AppTestSupport.freshTill();
        order = openTableOrder(app, true);
        pickTable(app, "501149", "A3");
        View cart = app.main.findViewById(R.id.cartListView);
        waitFor("the cart on A3", () -> "A3".contentEquals(((TextView) cart.findViewById(R.id.deskNameTv)).getText()));
        CashierJobsTest.tapProduct(app, "Croissant");
        ClickUtils.reset();
        tap(cart.findViewById(R.id.addProductBtn));
        waitFor("the croissant on the order", () -> order.getAsJsonArray("detailList").size() == 3);
        assertEquals("00", Store.s(app.backend.store().find("desks", "tableNm", "A1"), "tableState"));
        ClickUtils.reset();
        LanJobsTest.payInCash(app);
        waitFor("the order paid", () -> "03".equals(Store.s(order, "orderState")));
        // A2 opened from the map, nothing ordered, moved to A1 from the cart the open shows: A2 free, A1 holds its order
        tap(app.main.findViewById(R.id.cashierRb));
        tap(item(app.main.findViewById(R.id.deskGridView), "A2"));
        tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.TableDepositDialog.class).findViewById(R.id.confirmBtn));
        JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
        waitFor("A2's cart", () -> Store.l(a2, "orderNo") > 0 && cart.isShown());
        long opened = Store.l(a2, "orderNo");
        pickTable(app, "501149", "A1");
        JsonObject a1 = app.backend.store().find("desks", "tableNm", "A1");
        waitFor("A2's order at A1", () -> Store.l(a1, "orderNo") == opened && "00".equals(Store.s(a2, "tableState")));
    }

    /**
     * Jobs 9, 31: a temporary set (the bar's more, ca_32) of an Americano and a Croissant sent to table A1 (下单) and paid
     * in cash: the kitchen ticket and the receipt print each of its dishes once under the set's name.
     */
    @Test
    public void aTemporarySetOrderedAtATablePrintsEachOfItsDishesOnce() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        // the kitchen printer takes the bakery too, the type of the shop's temporary goods the set is sold as
        Store.arr(fresh.backend.store().find("printDevices", "UUID", "PRN-2"), "typesList").add("3");
        tableOrderWithPrinters(fresh, true);
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Croissant");
        moreAction("ca_32");
        com.talvatia.pay.saas.dialog.TempPackageProductDialog pack = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.TempPackageProductDialog.class);
        ((TextView) pack.findViewById(R.id.productNameEt)).setText("Harvest set");
        ClickUtils.reset();
        tap(pack.findViewById(R.id.confirmBtn));
        // the kitchen ticket alone at 下单: the customer ticket, ticked as it comes, unticked
        View cart = app.main.findViewById(R.id.cartListView);
        tick(cart.findViewById(R.id.customTicketCb), false);
        ClickUtils.reset();
        tap(cart.findViewById(R.id.addProductBtn));
        String ticket = CheckoutJobsTest.ticketWith(kitchen, "Harvest set(Americano,Croissant)");
        waitFor("the set on A1's order", () -> order.getAsJsonArray("detailList").size() == 3);
        ClickUtils.reset();
        tap(cart.findViewById(R.id.payOrderBtn));
        Thread.sleep(850);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        String receipt = CheckoutJobsTest.ticketWith(receipts, "Thank you");
        for (String printed : new String[]{receipt, ticket}) {
            assertEquals(printed, 2, printed.split("—Americano|—Croissant", -1).length - 1);
            assertTrue(printed, printed.contains("—Americano") && printed.contains("—Croissant"));
        }
    }

    /** Job 15 at a table: the bar's 打印预结单 (501116) prints A1's pre-bill on the till's ticket printer, nothing in the kitchen. */
    @Test
    public void aPreBillPrintsOnTheTillAlone() throws Exception {
        tableOrderWithPrinters();
        barAction("501116");
        assertEquals("one pre-bill", 1, AppTestSupport.jobs(receipts, 1, 15000).size());
        assertTrue("nothing in the kitchen", AppTestSupport.jobs(kitchen, 1, 2000).isEmpty());
    }

    /** A box of a dialog tapped to ticked (or unticked), as a person taps it. */
    private static void tick(View box, boolean ticked) throws Exception {
        if (((CompoundButton) box).isChecked() != ticked) {
            Thread.sleep(850);
            tap(box);
        }
    }

    /**
     * Job 31: the bar's kitchen notice (ca_30) with the shop's notice "Fire the mains now": the kitchen printer (PRN-2)
     * prints it for table A1 on the notice's own ticket (TemplateTicketBackNotify), as its print record says.
     */
    @Test
    public void aKitchenNoticePrintsOnItsOwnTicket() throws Exception {
        try (com.talvatia.devices.NetPrinterStandIn kitchen = PrintJobsTest.rawPortPrinter()) {
            app = AppTestSupport.freshTill();
            JsonArray notices = new JsonArray();
            notices.add("Fire the mains now");
            app.backend.store().obj("remarks").add("12", notices);
            order = openTableOrder(app);
            barAction("ca_30");
            View notice = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.AppRemarkDialog.class).getDialog().getWindow().getDecorView();
            tap(((ViewGroup) notice.findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
            tap(notice.findViewById(R.id.confirmBtn));
            String ticket = com.talvatia.devices.NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 1, 15000).get(0));
            assertTrue(ticket, ticket.contains("Fire the mains now") && ticket.contains("A1"));
            waitFor("the notice's print record", () -> !com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findPrintRecords(
                    new com.talvatia.pay.saas.db.params.RecordParam(), new com.talvatia.pay.saas.params.PageParams()).isEmpty());
            assertEquals(com.talvatia.pay.device.task.PrintRecordHelper.printTypeName(new com.talvatia.pay.saas.print.template.TemplateTicketBackNotify().getType()),
                    com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findPrintRecords(
                            new com.talvatia.pay.saas.db.params.RecordParam(), new com.talvatia.pay.saas.params.PageParams()).get(0).getPrintType());
        }
    }

    /**
     * Job 31: half of the two Americanos checked in table A1's cart split off by the bar's split dish (ca_12), which asks
     * the count: the cloud's order holds 1.5 on the line and 0.5 on a line of its own.
     */
    @Test
    public void aDishIsSplitByTheCountAsked() throws Exception {
        tableOrder();
        checkDish(0);
        barAction("ca_12");
        com.talvatia.pay.saas.dialog.SplitProductDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.SplitProductDialog.class);
        tap(dialog.findViewById(R.id.countEt));
        View keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.clear, R.id.num0, R.id.numRight, R.id.num5}) {
            keyboard.findViewById(key).performClick();
        }
        tap(keyboard.findViewById(R.id.confirm));
        tap(dialog.findViewById(R.id.confirmBtn));
        waitFor("the split dish in the cloud", () -> order.getAsJsonArray("detailList").size() == 3);
        assertEquals(1.5, Store.d(line("TD1"), "goodsNumber"), 0);
        assertEquals(0.5, Store.d(order.getAsJsonArray("detailList").get(2).getAsJsonObject(), "goodsNumber"), 0);
    }

    /**
     * Job 28 on a table order: a Latte the guests added from the mini program and have not paid shows in table A1's
     * cart as one unpaid mini-program dish; deleted there, it is off A1's order in the cloud and out of its cart.
     */
    @Test
    public void anUnpaidMiniProgramDishIsDeletedFromTheTableCart() throws Exception {
        app = AppTestSupport.freshTill();
        order = openTableOrder(app, false, ",{\"detailNo\":3,\"thirdDetailNo\":\"TD3\",\"goodsId\":102,\"goodsName\":\"Latte\","
                + "\"goodsPrice\":2500,\"cashierDisPrice\":2500,\"goodsNumber\":1,\"totalAmt\":2500,\"goodsPayAmt\":2500,"
                + "\"dishState\":\"1\",\"addDishChannel\":\"05\"}");
        TextView notPaid = app.main.findViewById(R.id.cartListView).findViewById(R.id.wxProductNotPayTv);
        waitFor("the unpaid mini-program dish told", notPaid::isShown);
        assertTrue(notPaid.getText().toString(), notPaid.getText().toString().endsWith("1"));
        tap(notPaid);
        com.talvatia.pay.saas.dialog.OrderProductDeleteDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderProductDeleteDialog.class);
        tap(dialog.findViewById(R.id.confirmBtn));
        tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.AlertDialog.class).findViewById(R.id.confirmBtn));
        waitFor("the dish off A1's order in the cloud", () -> order.getAsJsonArray("detailList").size() == 2);
        waitFor("the dish out of A1's cart", () -> cartLines().getAdapter().getCount() == 2 && !notPaid.isShown());
    }

    /**
     * Job 31: the bar's more (ca_15), change commission person (ca_34): Anna chosen in the select-employee dialog earns by
     * the one strategy picked for her (Senior); the cloud's order carries that commission.
     */
    @Test
    public void theOrdersCommissionPersonIsChanged() throws Exception {
        app = AppTestSupport.freshTill();
        commissionStaff(app);
        order = openTableOrder(app);
        moreAction("ca_34");
        pickCommission(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.SelectEmployeeListDialog.class), "Anna", "Senior");
        waitFor("the commission on the cloud's order", () -> order.has("commissionCalcList"));
        JsonArray commissions = order.getAsJsonArray("commissionCalcList");
        assertEquals(1, commissions.size());
        assertEquals(1001, Store.l(commissions.get(0).getAsJsonObject(), "employeeId"));
        assertEquals(12, Store.l(commissions.get(0).getAsJsonObject(), "strategyId"));
    }

    /** The shop's waiters as the cloud holds them: Anna (strategies Basic 11, Senior 12) and Ben (Basic 21). */
    static void commissionStaff(AppTestSupport app) {
        JsonArray staff = app.backend.store().list("employeeCommissions");
        staff.add(JsonParser.parseString("{\"employeeId\":1002,\"employeeName\":\"Ben\",\"orderStrategyList\":[{\"rowId\":21,\"strategyName\":\"Basic\"}]}"));
        for (com.google.gson.JsonElement employee : staff) {
            JsonObject waiter = employee.getAsJsonObject();
            waiter.addProperty("funcId", 1);
            waiter.addProperty("funcName", "Waiter");
            waiter.addProperty("funcType", "01");
            waiter.addProperty("useTo", "0");
        }
        staff.get(0).getAsJsonObject().add("orderStrategyList", JsonParser.parseString(
                "[{\"rowId\":11,\"strategyName\":\"Basic\"},{\"rowId\":12,\"strategyName\":\"Senior\"}]"));
    }

    /** In the select-employee dialog: the employee named, its strategy picked, confirmed. */
    static void pickCommission(android.app.Dialog dialog, String employee, String strategy) throws Exception {
        CashierJobsTest.tapItem(dialog.findViewById(R.id.gridView), employee);
        ViewGroup rows = dialog.findViewById(R.id.strategyContainerLayout);
        ClickUtils.reset();
        tap(rows.getChildAt(0).findViewById(R.id.strategyNameTv));
        android.app.Dialog strategies = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.SelectStrategyListDialog.class);
        CashierJobsTest.tapItem(strategies.findViewById(R.id.strategyListView), strategy);
        tap(strategies.findViewById(R.id.confirmBtn));
        assertTrue(AppTestSupport.visibleText(rows), AppTestSupport.visibleText(rows).contains(strategy));
        tap(dialog.findViewById(R.id.confirmBtn));
    }

    /** Job 31: the bar's more (ca_15), cancel order (501111) with the shop's first cancel reason: the cloud's order is cancelled for it. */
    @Test
    public void theTableOrderIsCancelledForASeededReason() throws Exception {
        tableOrder();
        moreAction("501111");
        com.talvatia.pay.saas.dialog.AppRemarkDialog reasons = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.AppRemarkDialog.class);
        View reasonsView = reasons.getDialog().getWindow().getDecorView();
        tap(((ViewGroup) reasonsView.findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
        tap(reasonsView.findViewById(R.id.confirmBtn));
        // the cloud sets the reason just after the state
        waitFor("the cancelled order in the cloud", () -> "Customer left".equals(Store.s(order, "orderCancelReason")));
        assertEquals("06", Store.s(order, "orderState"));
    }

    /**
     * Job 31: cancel order (501111) shows 打印退菜单 ticked and 打印客户单 unticked (the 退菜 settings as they come); with
     * 打印客户单 ticked, the cancelled order's dishes print on the kitchen printer's 厨打退菜单 and its customer ticket on the till.
     */
    @Test
    public void aCancelledOrderPrintsItsTickedTickets() throws Exception {
        tableOrderWithPrinters();
        moreAction("501111");
        View reasons = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.AppRemarkDialog.class).getDialog().getWindow().getDecorView();
        CompoundButton back = reasons.findViewById(R.id.printBackRb);
        assertTrue(back.isShown() && back.isChecked() && !((CompoundButton) reasons.findViewById(R.id.printCustomRb)).isChecked());
        tick(reasons.findViewById(R.id.printCustomRb), true);
        tap(((ViewGroup) reasons.findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
        tap(reasons.findViewById(R.id.confirmBtn));
        String ticket = NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 1, 15000).get(0));
        assertTrue(ticket, ticket.matches("(?s).*Americano\\s+-2\\s.*") && ticket.matches("(?s).*Latte\\s+-1\\s.*"));
        String customer = NetPrinterStandIn.text(AppTestSupport.jobs(receipts, 1, 15000).get(0));
        assertTrue(customer, customer.contains("A1") && customer.contains("Customer left"));
    }

    /**
     * Job 32: an 80.00 deposit taken on table A1's order from the bar's more, deposit records (ca_22): the pay panel
     * charges it with the dishes (141.00), paid in cash; the deposit is then refunded from the order list.
     */
    @Test
    public void aTableDepositIsChargedAndRefunded() throws Exception {
        app = AppTestSupport.freshTill();
        order = openTableOrder(app, true);
        moreAction("ca_22");
        com.talvatia.pay.saas.dialog.OrderDepositListDialog deposits = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OrderDepositListDialog.class);
        tap(deposits.findViewById(R.id.addDepositBtn));
        com.talvatia.pay.saas.dialog.TableDepositDialog deposit = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.TableDepositDialog.class);
        tap(deposit.findViewById(R.id.depositAmtEt));
        View keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{R.id.clear, R.id.num8, R.id.num0}) {
            keyboard.findViewById(key).performClick();
        }
        tap(keyboard.findViewById(R.id.confirm));
        // the dialog takes no second tap within 800 ms
        Thread.sleep(850);
        tap(deposit.findViewById(R.id.confirmBtn));
        waitFor("the deposit on the order in the cloud", () -> order.getAsJsonArray("detailList").size() == 3);
        tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        waitFor("the deposit charged with the dishes", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.orderPayView).findViewById(R.id.payAmtTv)).contains("141.00"));
        // the pay types take no tap within 800 ms of the deposit dialog's
        Thread.sleep(850);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        com.talvatia.pay.saas.dialog.InputOrderAmtDialog cash = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class);
        tap(cash.getDialog().findViewById(R.id.confirm));
        waitFor("the order and its deposit paid in the cloud", () -> order.has("payTm"));
        assertEquals(14100, order.getAsJsonArray("payRecordList").get(0).getAsJsonObject().get("payAmt").getAsLong());
        Thread.sleep(850);
        tap(app.main.findViewById(R.id.orderListRb));
        waitFor("the deposit refund button", () -> app.main.findViewById(R.id.refundDepositTv) != null
                && app.main.findViewById(R.id.refundDepositTv).isShown());
        tap(app.main.findViewById(R.id.refundDepositTv));
        com.talvatia.pay.saas.dialog.DepositRefundAmtDialog refund = CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.DepositRefundAmtDialog.class);
        Thread.sleep(850);
        tap(refund.getView().findViewById(R.id.confirmBtn));
        waitFor("the deposit back in the cloud", () -> Store.l(order, "refundAmt") == 8000);
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Job 16 from the table cart: the bar's group-buy voucher (ca_31) verifies a Meituan voucher and
     * redeems it on the table's order in the cloud (CouponJobsTest covers its refusal when used again).
     */
    @Test
    public void aGroupBuyVoucherIsRedeemedOnTheTableOrder() throws Exception {
        tableOrder();
        barAction("ca_31");
        PayCouponDialog dialog = CashierJobsTest.shownDialog(PayCouponDialog.class);
        ((TextView) dialog.findViewById(R.id.codeEt)).setText("MT0001");
        ClickUtils.reset();
        tap(dialog.findViewById(R.id.verifyBtn));
        waitFor("the voucher to confirm", () -> dialog.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
        assertTrue(AppTestSupport.visibleText(dialog.getWindow().getDecorView()).contains("Coffee for two"));
        ClickUtils.reset();
        tap(dialog.findViewById(R.id.cfSubmitBtn));
        JsonObject voucher = app.backend.store().find("vouchers", "couponCode", "MT0001");
        waitFor("the redeemed voucher", () -> "1".equals(Store.s(voucher, "state")) && !Store.s(voucher, "orderNo").isEmpty());
        assertEquals("24070101", Store.s(voucher, "orderNo"));
        JsonArray vouchers = order.getAsJsonArray("groupPayList");
        assertEquals(1, vouchers.size());
        assertEquals("MT0001", Store.s(vouchers.get(0).getAsJsonObject(), "cashierCouponId"));
        assertEquals(3600, Store.l(vouchers.get(0).getAsJsonObject(), "cashierDiscountAmt"));

    }
}
