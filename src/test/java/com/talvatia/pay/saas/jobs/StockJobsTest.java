/*
 * Drives the till's stock and goods screens end to end under Robolectric on a 1280x800 landscape
 * configuration, then checks the orders, checks and goods counts held in the backend store. Every
 * test logs in through AppTestSupport, and most then open the function menu, tap a function, start
 * the screen it launches, key counts on the number keyboard and confirm dialogs. The static
 * helpers are shared by all tests: openMenu, clickFunction and start move between activities; tap
 * and the keyboard and dialog finders act on what is shown; shownInWindow checks layout;
 * savedStockOrder, line, assertLine and goodsCount read the backend. The app field is set by each
 * test and stopped in tearDown, and the helpers that read the backend through it need it set
 * first.
 */
package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.nextStarted;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.LogisticsManageActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.MakeProductActivity;
import com.talvatia.pay.saas.activity.SplitProductActivity;
import com.talvatia.pay.saas.activity.BookProductActivity;
import com.talvatia.pay.saas.activity.CheckActivity;
import com.talvatia.pay.saas.activity.StockActivity;
import com.talvatia.pay.saas.activity.StockPfActivity;
import com.talvatia.pay.saas.activity.stock.ShipmentProductActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.bookProduct.BookProductListFragment;
import com.talvatia.pay.saas.fragment.check.CheckProductListFragment;
import com.talvatia.pay.saas.fragment.makeProduct.MakeProductCartFragment;
import com.talvatia.pay.saas.fragment.returnProduct.ReturnProductListFragment;
import com.talvatia.pay.saas.fragment.shiftProduct.ShiftProductListFragment;
import com.talvatia.pay.saas.fragment.shipment.ShipmentProductListFragment;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.fragment.splitProduct.SplitProductCartFragment;
import com.talvatia.pay.saas.fragment.stockPf.StockPfProductListFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.EnumFunctionModel;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Stock and goods jobs (JOBS.md 41-48, 50-52): each from the login through the function menu to its stock screen,
 * checked on what the cloud stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StockJobsTest {
    /**
     * Set by each test from AppTestSupport.loggedIn and read by savedStockOrder and the instance
     * goodsCount, so those helpers only work after the test has assigned it.
     */
    private AppTestSupport app;

    @After
    public void tearDown() {
        // app is still null when a test fails before loggedIn returns, hence the check before
        // stopping it.
        if (app != null) {
            app.stop();
        }
    }

    /** Job 41: stock in 12 Latte and 8 Green tea from the supplier; the order keeps both lines and the stock grows. */
    @Test
    public void stockInAddsTheGoodsToTheStock() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.IN_STOCK);
        Activity stock = start(menu, StockActivity.class);
        tapProduct(stock, "Latte");
        // "C" clears the keyboard first, so the line's count becomes exactly 12 rather than 12
        // appended to whatever the keyboard showed.
        keys("C", "1", "2");
        confirmKeyboard();
        tapProduct(stock, "Green tea");
        keys("C", "8");
        confirmKeyboard();
        // The supplier is picked through the choose-list dialog, and chooseFirst takes its first
        // row.
        tap(stock.findViewById(R.id.chooseTradeTv));
        chooseFirst();
        // The layout check runs after the supplier is chosen, when the cart, totals and both
        // stock-in buttons should all sit inside the window.
        shownInWindow(stock.getWindow(), R.id.chooseTradeTv, R.id.cartListView, R.id.totalAmtTv, R.id.noticeStockTv,
                R.id.immediatelyStockTv, R.id.productGridView);
        tap(stock.findViewById(R.id.immediatelyStockTv));
        // The immediate stock in asks for one more keyboard confirmation before the order is
        // saved.
        confirmKeyboard();
        // The stock in is saved in the background store, so the test polls until exactly one stock
        // order exists.
        waitFor("the stock order", () -> app.backend.store().list("stockOrders").size() == 1);
        JsonObject order = app.backend.store().list("stockOrders").get(0).getAsJsonObject();
        assertEquals("01", order.get("orderType").getAsString());
        assertEquals(1, order.get("mftId").getAsLong());
        assertEquals(2, order.getAsJsonArray("detailList").size());
        assertLine(order, 0, 102, 12, 700);
        assertLine(order, 1, 103, 8, 300);
        // The stock grows by the lines: 80 + 12 = 92 for goods 102 and 60 + 8 = 68 for goods 103.
        assertEquals(92, goodsCount(102), 0);
        assertEquals(68, goodsCount(103), 0);
    }

    /**
     * The other stock screens (42-48, 50, 51) key their lines by the same uuid their cart gives a line as stock in
     * does: in each screen's cart two goods get two keys.
     */
    @Test
    public void everyStockScreenKeysTwoGoodsApart() throws Exception {
        app = AppTestSupport.loggedIn();
        // ShopCartManager is a singleton, so each pass sets its scene type from the fragment's
        // cart type and leaves it with exitSceneType before the next fragment's type is set.
        ShopCartManager cart = ShopCartManager.getInstance();
        // Nine fragments, CheckProductListFragment twice with both flag values; they are only
        // constructed to read their cart type and are never attached to an activity.
        for (BaseCartFragment screen : new BaseCartFragment[]{new ReturnProductListFragment(), new ShiftProductListFragment(),
                new BookProductListFragment(0, false, null), new ShipmentProductListFragment(0, false, null),
                new StockPfProductListFragment(), new CheckProductListFragment(false), new CheckProductListFragment(true),
                new MakeProductCartFragment(), new SplitProductCartFragment()}) {
            cart.setSceneType(screen.getCartType());
            // Two goods with different ids are added at count 1 each; their cart lines must get a
            // non-null uuid and different uuids.
            for (long goodsId : new long[]{102, 103}) {
                ProductModel goods = new ProductModel();
                goods.setGoodsId(goodsId);
                cart.addProduct(new CartProductModel(1, goods));
            }
            String first = cart.getProductList().get(0).getUuid();
            // The fragment's simple class name is the failure message, so a failing screen is
            // named in the report.
            assertTrue(screen.getClass().getSimpleName(), first != null && !first.equals(cart.getProductList().get(1).getUuid()));
            cart.exitSceneType();
        }
    }

    /** Job 42: return 2 Americano to the supplier with a reason; the stock shrinks. */
    @Test
    public void returnGoodsTakesThemOutOfTheStock() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        // a single shop returns to its suppliers, without the store/supplier choice
        clickFunction(menu, EnumFunctionModel.RETURN_PRODUCT);
        // Return starts the same StockActivity as stock in; after RETURN_PRODUCT the test expects
        // the return buttons instead of the stock-in ones.
        Activity stock = start(menu, StockActivity.class);
        tapProduct(stock, "Americano");
        keys("C", "2");
        confirmKeyboard();
        tap(stock.findViewById(R.id.chooseTradeTv));
        chooseFirst();
        shownInWindow(stock.getWindow(), R.id.chooseTradeTv, R.id.cartListView, R.id.noticeReturnTv, R.id.immediatelyReturnTv);
        // The immediate return opens the remark dialog; the picked reason is stored as the order's
        // remarks.
        tap(stock.findViewById(R.id.immediatelyReturnTv));
        pickReason("Damaged");
        waitFor("the return", () -> app.backend.store().list("stockOrders").size() == 1);
        JsonObject order = app.backend.store().list("stockOrders").get(0).getAsJsonObject();
        assertEquals("02", order.get("orderType").getAsString());
        assertEquals("Damaged", order.get("remarks").getAsString());
        // Americano, goods 101, starts at 100, so returning 2 leaves 98.
        assertEquals(98, goodsCount(101), 0);
    }

    /**
     * Job 43: transfer 4 Americano and 2 Croissants to the warehouse; "next" without a shop opens the shop list, and
     * the order names the shop it goes to.
     */
    @Test
    public void transferNamesTheOtherShop() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.PRODUCT_SHIFT);
        Activity stock = start(menu, StockActivity.class);
        tapProduct(stock, "Americano");
        keys("C", "4");
        confirmKeyboard();
        tapProduct(stock, "Croissant");
        keys("C", "2");
        confirmKeyboard();
        // Tapping next before any shop is picked brings up the shop list, and chooseFirst picks
        // its first entry; the second next then saves the transfer.
        tap(stock.findViewById(R.id.next_step));
        chooseFirst();
        shownInWindow(stock.getWindow(), R.id.chooseTradeTv, R.id.cartListView, R.id.next_step);
        tap(stock.findViewById(R.id.next_step));
        waitFor("the transfer", () -> app.backend.store().list("stockOrders").size() == 1);
        JsonObject order = app.backend.store().list("stockOrders").get(0).getAsJsonObject();
        assertEquals("03", order.get("orderType").getAsString());
        // The test expects the first shop in that list to carry id 30001.
        assertEquals(30001, order.get("transShopId").getAsLong());
        // Americano 4 at 500 fen and Croissant 2 at 400 fen, in the order they were tapped.
        assertLine(order, 0, 101, 4, 500);
        assertLine(order, 1, 104, 2, 400);
    }

    /** Job 43: the price of a transfer line edited on its keyboard (5.00 to 6.00) is the price the order takes. */
    @Test
    public void transferTakesTheEditedPrice() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.PRODUCT_SHIFT);
        Activity stock = start(menu, StockActivity.class);
        tapProduct(stock, "Americano");
        keys("C", "4");
        confirmKeyboard();
        android.widget.ListView cart = stock.findViewById(R.id.cartListView);
        // The cart row must exist before it can be clicked, so the test waits for exactly one
        // adapter item.
        waitFor("the cart line", () -> cart.getAdapter() != null && cart.getAdapter().getCount() == 1);
        // performItemClick goes around tap, so the double-tap guard is reset here by hand.
        ClickUtils.reset();
        cart.performItemClick(cart.getAdapter().getView(0, null, cart), 0, 0);
        idle(4);
        // Focusing the keyboard's second entry field makes the next keys edit the price: C then 6
        // turns 5.00 into 6.00, which the order stores as 600 fen.
        priceField().requestFocus();
        keys("C", "6");
        confirmKeyboard();
        tap(stock.findViewById(R.id.next_step));
        chooseFirst();
        tap(stock.findViewById(R.id.next_step));
        waitFor("the transfer", () -> app.backend.store().list("stockOrders").size() == 1);
        assertLine(app.backend.store().list("stockOrders").get(0).getAsJsonObject(), 0, 101, 4, 600);
    }

    /** The price field of the shown number keyboard (its second entry field). */
    private static android.widget.EditText priceField() {
        // Takes index 1 of the keyboard's EditTexts in layout order; with fewer than two fields
        // get(1) throws IndexOutOfBoundsException.
        java.util.List<android.widget.EditText> fields = new java.util.ArrayList<>();
        collectEdits(keyboard(), fields);
        return fields.get(1);
    }

    /**
     * Depth-first walk in child index order: an EditText is added and not searched further, any
     * other ViewGroup is searched child by child, so the list follows the order of the view tree.
     */
    private static void collectEdits(View view, java.util.List<android.widget.EditText> fields) {
        if (view instanceof android.widget.EditText) {
            fields.add((android.widget.EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectEdits(((android.view.ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /** Job 44: order 3 Americano out of the chosen warehouse. */
    @Test
    public void orderGoodsFromTheWarehouse() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.BOOK_PRODUCT);
        // Ordering asks for the warehouse right after the menu tap, so chooseFirst runs before the
        // product screen is started.
        chooseFirst();
        Activity book = start(menu, BookProductActivity.class);
        tapProduct(book, "Americano");
        keys("C", "3");
        confirmKeyboard();
        // Unlike stock in there is no supplier field here; the cart and next button are all the
        // layout check covers.
        shownInWindow(book.getWindow(), R.id.cartListView, R.id.next_step);
        tap(book.findViewById(R.id.next_step));
        pickReason("Weekly order");
        // The test expects type 05, the first warehouse's id 30001 and a single line of 3.
        JsonObject order = savedStockOrder();
        assertEquals("05", order.get("orderType").getAsString());
        assertEquals(30001, order.get("transShopId").getAsLong());
        assertEquals(3, line(order).get("incomeCount").getAsDouble(), 0);
    }

    /** Job 45: a single shop's shipment of 6 Croissants, sent at once. */
    @Test
    public void shipmentSendsTheGoods() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.SHIPMENT_PRODUCT);
        // A shop dialog appears before the screen starts; the test confirms it without changing
        // the spinner's selection.
        shownInWindow(dialogWith(R.id.shop_spinner).getWindow(), R.id.shop_spinner, R.id.confirmBtn);
        tap(dialogWith(R.id.shop_spinner).findViewById(R.id.confirmBtn));
        Activity shipment = start(menu, ShipmentProductActivity.class);
        tapProduct(shipment, "Croissant");
        keys("C", "6");
        confirmKeyboard();
        // After the Croissant line is added, the immediate button opens the remark dialog rather
        // than saving straight away.
        shownInWindow(shipment.getWindow(), R.id.cartListView, R.id.immediatelyStockTv);
        tap(shipment.findViewById(R.id.immediatelyStockTv));
        pickReason("Regular delivery");
        JsonObject order = savedStockOrder();
        // This shipment and the wholesale one below are both expected to save order type 07; the
        // first line here is goods 104 with count 6.
        assertEquals("07", order.get("orderType").getAsString());
        assertEquals(104, line(order).get("goodsId").getAsLong());
        assertEquals(6, line(order).get("incomeCount").getAsDouble(), 0);
    }

    /** Job 46: a wholesale shipment of 2 Americano to the chosen customer. */
    @Test
    public void wholesaleShipmentGoesToTheCustomer() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.STOCK_PF);
        // The customer is chosen from the list right after the menu tap; the test expects the
        // first customer to carry id 40001.
        chooseFirst();
        Activity pf = start(menu, StockPfActivity.class);
        tapProduct(pf, "Americano");
        keys("C", "2");
        confirmKeyboard();
        // chooseTradeTv is checked in the wholesale screen, which shows the chosen customer before
        // the cart is sent.
        shownInWindow(pf.getWindow(), R.id.chooseTradeTv, R.id.cartListView, R.id.next_step);
        tap(pf.findViewById(R.id.next_step));
        pickReason("Regular delivery");
        JsonObject order = savedStockOrder();
        assertEquals("07", order.get("orderType").getAsString());
        assertEquals(40001, order.get("transShopId").getAsLong());
        assertEquals(2, line(order).get("incomeCount").getAsDouble(), 0);
    }

    /** Job 47: stocktaking counts 90 Americano; the stock becomes the count. */
    @Test
    public void stocktakingSetsTheCountedStock() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.INVENTORY);
        // The scope dialog holding allProductRb is confirmed as shown, without changing the radio
        // choice.
        shownInWindow(dialogWith(R.id.allProductRb).getWindow(), R.id.allProductRb, R.id.confirmBtn);
        tap(dialogWith(R.id.allProductRb).findViewById(R.id.confirmBtn));
        Activity check = start(menu, CheckActivity.class);
        tapProduct(check, "Americano");
        // C, 9, 0 sets the counted Americano to 90.
        keys("C", "9", "0");
        confirmKeyboard();
        shownInWindow(check.getWindow(), R.id.cartListView, R.id.next_step);
        tap(check.findViewById(R.id.next_step));
        // A second confirm dialog, found by its checktv_title, stands between next and the saved
        // check.
        shownInWindow(dialogWith(R.id.checktv_title).getWindow(), R.id.checktv_title, R.id.confirmBtn);
        tap(dialogWith(R.id.checktv_title).findViewById(R.id.confirmBtn));
        waitFor("the stocktaking", () -> app.backend.store().list("checks").size() == 1);
        // The check is saved in the checks list, not stockOrders, with checkType check, and
        // Americano's count goes from 100 to the counted 90.
        assertEquals("check", app.backend.store().list("checks").get(0).getAsJsonObject().get("checkType").getAsString());
        assertEquals(90, goodsCount(101), 0);
    }

    /**
     * Job 47: the stocktaking's print asks for the groups; with Coffee picked, the ticket printer gets Coffee's goods
     * with their stock (Americano 100, Latte 80) and no other group's.
     */
    @Test
    public void stocktakingPrintsThePickedGroupsStock() throws Exception {
        app = AppTestSupport.loggedIn();
        // The printer from PrintJobsTest is the socket the test reads print jobs from; finally
        // closes it.
        com.talvatia.devices.NetPrinterStandIn printer = PrintJobsTest.rawPortPrinter();
        // The ticket printer setting is saved before ticketPrinterOnLoopback changes it and put
        // back in finally; the network printer setting is cleared and SSDeviceManager is set up
        // again from the restored settings, so later tests start from them.
        String printerType = AppSettingConfig.getString(SettingKey.L3_XPDYJ);
        try {
            PrintJobsTest.ticketPrinterOnLoopback();
            Activity menu = openMenu(app);
            clickFunction(menu, EnumFunctionModel.INVENTORY);
            tap(dialogWith(R.id.allProductRb).findViewById(R.id.confirmBtn));
            Activity check = start(menu, CheckActivity.class);
            // the stocktaking list's print (the top bar has a print button of its own)
            View list = check.findViewById(R.id.next_step);
            // Walks up from next_step to the nearest ancestor holding a printBtn, so the list's
            // own print button is found before the top bar's, which sits higher; the loop relies
            // on some ancestor holding one.
            while (list.findViewById(R.id.printBtn) == null) {
                list = (View) list.getParent();
            }
            tap(list.findViewById(R.id.printBtn));
            Dialog groups = dialogWith(R.id.checkB);
            shownInWindow(groups.getWindow(), R.id.checkAll, R.id.checkB, R.id.recyclerView, R.id.confirmBtn);
            RecyclerView rows = groups.findViewById(R.id.recyclerView);
            // showRow only waits for row 0; the loop then taps every laid-out row whose visible
            // text contains Coffee.
            showRow(rows, 0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AppTestSupport.visibleText(rows.getChildAt(i)).contains("Coffee")) {
                    tap(rows.getChildAt(i));
                }
            }
            tap(groups.findViewById(R.id.confirmBtn));
            // The ticket is the text of the first job AppTestSupport.jobs returns for this
            // printer, called with 1 and 10000.
            String ticket = com.talvatia.devices.NetPrinterStandIn.text(AppTestSupport.jobs(printer, 1, 10000).get(0));
            // Coffee's goods must appear with their counts 100 and 80, and goods of the other
            // groups must not appear at all.
            assertTrue(ticket, ticket.contains("Coffee") && ticket.contains("Americano") && ticket.contains("100")
                    && ticket.contains("Latte") && ticket.contains("80"));
            assertFalse(ticket, ticket.contains("Croissant") || ticket.contains("Green tea"));
        } finally {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, printerType);
            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
            SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
            printer.close();
        }
    }

    /** Job 48: a loss report of 2 Croissants with its reason takes them off the stock. */
    @Test
    public void lossReportTakesTheGoodsOff() throws Exception {
        app = AppTestSupport.loggedIn();
        // The Croissant count is read before the report, so the check below is relative to it.
        double before = goodsCount(104);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.PRODUCT_STRAP);
        Activity check = start(menu, CheckActivity.class);
        tapProduct(check, "Croissant");
        keys("C", "2");
        confirmKeyboard();
        // strapRecordBtn belongs to the loss report screen; it is only checked for layout, never
        // tapped.
        shownInWindow(check.getWindow(), R.id.cartListView, R.id.strapRecordBtn, R.id.next_step);
        tap(check.findViewById(R.id.next_step));
        // The loss reason is stored on the check under reason, not remarks as for the return.
        pickReason("Broken");
        waitFor("the loss report", () -> app.backend.store().list("checks").size() == 1);
        JsonObject report = app.backend.store().list("checks").get(0).getAsJsonObject();
        // A loss report is saved in the checks list with checkType strap.
        assertEquals("strap", report.get("checkType").getAsString());
        assertEquals("Broken", report.get("reason").getAsString());
        assertEquals(before - 2, goodsCount(104), 0);
    }

    /** Job 50: the production grid shows a Croissant's stock; producing one adds it to the stock and takes its flour off. */
    @Test
    public void productionUsesTheFormula() throws Exception {
        app = AppTestSupport.loggedIn();
        // Both counts are read before producing, so the checks below are relative to them.
        double croissants = goodsCount(104);
        double flour = goodsCount(105);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.MAKE_PRODUCE);
        Activity make = start(menu, MakeProductActivity.class);
        // Before anything is tapped, the grid tile must already show the Croissant count read from
        // the backend.
        assertStock(make, "Croissant", croissants);
        tapProduct(make, "Croissant");
        shownInWindow(dialogWith(R.id.expectedCountTv).getWindow(), R.id.expectedCountTv, R.id.actualCountTv, R.id.confirmBtn);
        // The expected/actual count dialog is confirmed as shown, which puts one Croissant in the
        // cart.
        tap(dialogWith(R.id.expectedCountTv).findViewById(R.id.confirmBtn));
        shownInWindow(make.getWindow(), R.id.cartListView, R.id.next_step);
        tap(make.findViewById(R.id.next_step));
        // positiveBtn confirms the production prompt.
        tap(dialogWith(R.id.positiveBtn).findViewById(R.id.positiveBtn));
        // The wait is on the produced count; flour is checked afterwards with a 0.0001 tolerance
        // because taking 0.08 off a double count is not exact in binary.
        waitFor("the production", () -> goodsCount(104) == croissants + 1);
        assertEquals(flour - 0.08, goodsCount(105), 0.0001);
    }

    /** Job 51: the split grid shows the Bread boxes' stock; splitting 2 gives the 12 Croissants typed in the parts list. */
    @Test
    public void materialSplitGivesTheParts() throws Exception {
        app = AppTestSupport.loggedIn();
        // Box and Croissant counts are read first, so the split is checked relative to them.
        double boxes = goodsCount(106);
        double croissants = goodsCount(104);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.PRODUCE_SPLIT);
        Activity split = start(menu, SplitProductActivity.class);
        assertStock(split, "Bread box", boxes);
        tapProduct(split, "Bread box");
        Dialog parts = dialogWith(R.id.recyclerView);
        shownInWindow(parts.getWindow(), R.id.titleTv, R.id.confirmBtn);
        RecyclerView list = parts.findViewById(R.id.recyclerView);
        // Waits until two rows are laid out: row 0 gets the box count 2 and row 1 the Croissant
        // count.
        showRow(list, 1);
        typeCount(list.getChildAt(0), "2");
        // Keys 1 then 2 type 12.
        typeCount(list.getChildAt(1), "1", "2");
        tap(parts.findViewById(R.id.confirmBtn));
        shownInWindow(split.getWindow(), R.id.cartListView, R.id.next_step);
        tap(split.findViewById(R.id.next_step));
        tap(dialogWith(R.id.positiveBtn).findViewById(R.id.positiveBtn));
        // Waits for the boxes to drop by 2, then expects 12 more Croissants.
        waitFor("the split", () -> goodsCount(106) == boxes - 2);
        assertEquals(croissants + 12, goodsCount(104), 0);
    }

    /** The goods tile showing name in the screen's product grid reads its stock count. */
    private static void assertStock(Activity activity, String name, double count) throws Exception {
        // The expected text is built from the app's stock string resource with the count passed
        // through StringHelp.formatDoubleCount, and it only has to occur somewhere in the tile's
        // visible text.
        String tile = AppTestSupport.visibleText(tile(activity, name));
        assertTrue(tile, tile.contains(activity.getString(R.string.stock, com.talvatia.pay.saas.utils.StringHelp.formatDoubleCount(count))));
    }

    /** Types keys into the count of a parts row (its number keyboard pops up). */
    private static void typeCount(View row, String... keys) throws Exception {
        // Tapping numTv opens a popup window, not a dialog, so keyboard() cannot find it;
        // getLatestPopupWindow returns the most recent popup, which must be the one this tap
        // opened.
        tap(row.findViewById(R.id.numTv));
        View keyboard = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String key : keys) {
            // Keys are clicked by their exact text, and the popup's confirm id ends the entry.
            clickText(keyboard, key);
        }
        tap(keyboard.findViewById(R.id.confirm));
    }

    /** Job 52: a stock-in sent as a notice waits in replenishment (the menu's badge counts it); receiving it adds the goods. */
    @Test
    public void replenishmentReceivesAWaitingStockIn() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.IN_STOCK);
        Activity stock = start(menu, StockActivity.class);
        tapProduct(stock, "Americano");
        keys("C", "7");
        confirmKeyboard();
        tap(stock.findViewById(R.id.chooseTradeTv));
        chooseFirst();
        // noticeStockTv sends the stock in as a notice: the order is saved in state 01 and
        // Americano stays at 100.
        tap(stock.findViewById(R.id.noticeStockTv));
        confirmKeyboard();
        assertEquals("01", savedStockOrder().get("orderState").getAsString());
        assertEquals(100, goodsCount(101), 0);

        // A fresh menu is opened so its badges are built after the notice was saved.
        menu = openMenu(app);
        GridView functions = menu.findViewById(R.id.gridView);
        // The badge is read from a view the adapter builds for the LOGISTICS_MANAGE tile; if no
        // tile matched this loop would assert nothing, but clickFunction below would then throw.
        for (int i = 0; i < functions.getAdapter().getCount(); i++) {
            if (functions.getAdapter().getItem(i) == EnumFunctionModel.LOGISTICS_MANAGE) {
                TextView badge = functions.getAdapter().getView(i, null, functions).findViewById(R.id.topCountTv);
                assertTrue("the order waiting on the menu's badge", badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
            }
        }
        clickFunction(menu, EnumFunctionModel.LOGISTICS_MANAGE);
        Activity logistics = start(menu, LogisticsManageActivity.class);
        // The test waits until the receive button shows before checking the logistics layout.
        waitFor("the waiting order", () -> logistics.findViewById(R.id.submitOrCancelBtn).isShown());
        shownInWindow(logistics.getWindow(), R.id.orderRv, R.id.goodsRv, R.id.totalAmtTv, R.id.rejectBtn, R.id.submitOrCancelBtn);
        // With a waiting order, the button must read the app's receive string.
        assertEquals(I18nUtils.getString(R.string.shou_huo), ((TextView) logistics.findViewById(R.id.submitOrCancelBtn)).getText().toString());
        tap(logistics.findViewById(R.id.submitOrCancelBtn));
        // Receiving moves the order to state 04 and adds its 7 Americano: 100 + 7 = 107.
        waitFor("the order received", () -> "04".equals(savedStockOrder().get("orderState").getAsString()));
        assertEquals(107, goodsCount(101), 0);
    }

    // ------------------------------------------------------------------ as the user drives the screens

    /**
     * The window laid out as the window manager lays it out on the till's 1280x800 screen: each view of ids shows
     * inside it with some size and a word (its text, hint or the text of its rows or parts) or a picture.
     */
    static void shownInWindow(android.view.Window window, int... ids) {
        View root = window.getDecorView();
        // Every view is marked for layout first, so the measure and layout below run afresh
        // instead of keeping an earlier pass.
        forceLayout(root);
        // The decor view is measured against the 1280x800 screen, mapped through windowSpec from
        // the window's own width and height attributes.
        root.measure(windowSpec(1280, window.getAttributes().width), windowSpec(800, window.getAttributes().height));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The placeholder text SmartRefreshLayout shows when it has no list must appear nowhere in
        // the window.
        assertFalse("a refresh layout without its list", AppTestSupport.visibleText(root).contains("SmartRefreshLayout is empty"));
        for (int id : ids) {
            View view = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            int x = 0;
            int y = 0;
            // Sums each view's left and top minus its parent's scroll up to the decor view: a view
            // at left 10 in a parent scrolled by 20, where the parent sits at left 100 in an
            // unscrolled view, lands at x = 10 - 20 + 100 = 90. Each id must resolve to a view
            // under the decor view.
            for (View v = view; v != root; v = (View) v.getParent()) {
                x += v.getLeft() - ((View) v.getParent()).getScrollX();
                y += v.getTop() - ((View) v.getParent()).getScrollY();
            }
            // isShown needs the view and every ancestor visible, and the sizes come from the
            // layout pass above.
            assertTrue(name + " shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " inside the window at " + x + "," + y, x >= 0 && y >= 0
                    && x + view.getWidth() <= root.getWidth() && y + view.getHeight() <= root.getHeight());
            assertTrue(name + " has a word or a picture", hasWordOrPicture(view));
        }
    }

    /** The text stands out from the background it is drawn on (a contrast of at least 3:1). */
    static void readable(TextView text) {
        // Starts from white and walks from the text view up through its ancestors, taking the
        // first ColorDrawable color or the default of a GradientDrawable's color list; other or
        // unset backgrounds are passed over, and white stays when nothing is found.
        int back = android.graphics.Color.WHITE;
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            android.graphics.drawable.Drawable drawn = v.getBackground();
            if (drawn instanceof android.graphics.drawable.ColorDrawable) {
                back = ((android.graphics.drawable.ColorDrawable) drawn).getColor();
                break;
            }
            if (drawn instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) drawn).getColor() != null) {
                back = ((android.graphics.drawable.GradientDrawable) drawn).getColor().getDefaultColor();
                break;
            }
        }
        // The contrast is (lighter + 0.05) / (darker + 0.05): black on white gives 1.05 / 0.05 =
        // 21, and the check needs at least 3.
        double a = luminance(text.getCurrentTextColor()) + 0.05;
        double b = luminance(back) + 0.05;
        assertTrue(text.getText() + " readable on its background", Math.max(a, b) / Math.min(a, b) >= 3);
    }

    /**
     * Scales each 0-255 channel to 0-1, linearises it (c / 12.92 at or below 0.03928, else ((c +
     * 0.055) / 1.055) to the power 2.4) and weights red, green and blue by 0.2126, 0.7152 and
     * 0.0722; white gives 1 and black 0. Alpha is not read.
     */
    private static double luminance(int color) {
        double sum = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] parts = {android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /**
     * Marks the view and, recursively, every descendant, so the next measure and layout redo them
     * instead of reusing cached sizes.
     */
    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                forceLayout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A text, a hint or a picture shows in view or in one of its parts. */
    private static boolean hasWordOrPicture(View view) {
        // A view that is not VISIBLE counts as empty, and since the recursion checks each child
        // the same way, hidden parts never count either.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A TextView counts with non-empty text, or with empty text and a non-empty hint.
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)) {
            return true;
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        // Otherwise any child with a word or picture is enough.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasWordOrPicture(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * MATCH_PARENT fills the screen size exactly, WRAP_CONTENT may take up to it, and a fixed size
     * is capped by it: 600 on the 1280 width gives EXACTLY 600, while 1500 gives EXACTLY 1280.
     */
    private static int windowSpec(int size, int layoutSize) {
        if (layoutSize == android.view.ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (layoutSize == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.min(layoutSize, size), View.MeasureSpec.EXACTLY);
    }

    /**
     * The function menu, opened with the main screen's "more" button. The till is started again first, as a
     * logged-in till starts: that start loads the shop's goods (a first login alone leaves the goods list empty).
     */
    static Activity openMenu(AppTestSupport app) throws Exception {
        // A new main activity is built on each call; waitFor polls until the local product table
        // holds goods and the welcome image is gone, then idle lets pending work run before the
        // more button is tapped.
        Main2024Activity main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(main);
        waitFor("the goods", () -> SqliteProductManager.getInstance().getProductCount(0) > 0
                && main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        idle(10);
        tap(main.findViewById(R.id.moreRb));
        // FunMenuDialog is built as an activity from what nextStarted returns for main, not looked
        // up among shown dialogs.
        return Robolectric.buildActivity(FunMenuDialog.class, nextStarted(main, FunMenuDialog.class)).setup().get();
    }

    /** Taps a function's tile in the menu. */
    static void clickFunction(Activity menu, EnumFunctionModel function) throws Exception {
        // Tiles are matched by identity against the adapter's items, and the view handed to
        // performItemClick is a fresh one from getView rather than a laid-out child; the
        // AssertionError below is thrown when no tile matches.
        GridView grid = menu.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == function) {
                ClickUtils.reset();
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                idle(4);
                return;
            }
        }
        throw new AssertionError(function + " is not in the menu");
    }

    static <T extends Activity> T start(Activity from, Class<T> type) throws Exception {
        // The activity is built from what nextStarted returns for from and type, then idle lets
        // its first loading steps run.
        T activity = Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
        idle(10);
        return activity;
    }

    /** A tap, a moment after the last one (the screens drop double taps within 400 ms). */
    static void tap(View view) throws Exception {
        ClickUtils.reset();
        // idle(4) after the click lets its effects run before the next step.
        view.performClick();
        idle(4);
    }

    /** Taps the goods tile showing name in the screen's product grid. */
    static void tapProduct(Activity activity, String name) throws Exception {
        tap(tile(activity, name));
    }

    /** The goods tile showing name in the screen's product grid, once it is there. */
    private static View tile(Activity activity, String name) throws Exception {
        // Each poll measures and lays out the grid at 1000x2000 so the RecyclerView creates its
        // children; only tiles that fit that area can be found.
        RecyclerView grid = activity.findViewById(R.id.productGridView);
        waitFor(name + " in the grid", () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1000, 2000);
            // find compares against all visible text of a tile, so any tile containing name
            // matches, and the first such child wins.
            return find(grid, name) != null;
        });
        return find(grid, name);
    }

    private static View find(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppTestSupport.visibleText(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** The number keyboard on screen (the last shown dialog with a confirm key). */
    static View keyboard() {
        // Searches the shown dialogs from the newest back and returns the decor view of the first
        // one still showing that holds a view tagged confirm.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && root.findViewWithTag("confirm") != null) {
                return root;
            }
        }
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : shown) {
            text.append(dialog.getClass().getName()).append(dialog.isShowing()).append(": ")
                    .append(AppTestSupport.visibleText(dialog.getWindow().getDecorView())).append("\n");
        }
        // When none is found, the failure lists the last toast and each shown dialog's class,
        // showing state and visible text, to tell why.
        throw new AssertionError("no number keyboard shown; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; dialogs:\n" + text);
    }

    /** Presses keys on the shown number keyboard ("C" clears). */
    static void keys(String... keys) {
        // Any key other than C goes to clickText, and a key with no matching clickable TextView
        // clicks nothing.
        View root = keyboard();
        for (String key : keys) {
            if ("C".equals(key)) {
                root.findViewWithTag("clear").performClick();
            } else {
                clickText(root, key);
            }
        }
    }

    static void confirmKeyboard() throws Exception {
        // The keyboard is looked up again here, so confirm goes to whichever keyboard is newest at
        // this moment.
        keyboard().findViewWithTag("confirm").performClick();
        idle(4);
    }

    /** Picks the first entry of the shown choose-list dialog and confirms it. */
    static void chooseFirst() throws Exception {
        Dialog dialog = dialogWith(R.id.rv);
        // The row is clicked before the layout check, and confirm goes through tap so the
        // double-tap guard is reset.
        clickRow(dialog.findViewById(R.id.rv), 0);
        shownInWindow(dialog.getWindow(), R.id.rv, R.id.confirmBtn);
        tap(dialog.findViewById(R.id.confirmBtn));
    }

    /** Taps row index of a list once it shows it. */
    static void clickRow(RecyclerView list, int index) throws Exception {
        // index is a child index, so only rows within the 800x800 area that showRow lays out can
        // be reached.
        showRow(list, index);
        tap(list.getChildAt(index));
    }

    /** Waits until the list shows row index. */
    static void showRow(RecyclerView list, int index) throws Exception {
        // Each poll measures and lays out the list at 800x800 so the RecyclerView binds its
        // children; the wait ends once there are more than index of them.
        waitFor("row " + index, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 800);
            return list.getChildCount() > index;
        });
    }

    /** The last shown dialog holding a view of id, once it is on screen. */
    static Dialog dialogWith(int id) throws Exception {
        // A one-element array carries the result out of the lambda. Each poll scans all shown
        // dialogs and overwrites found[0], so the last showing dialog with the id wins, and once
        // set it is never cleared.
        final Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + id, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the reason in the shown remark dialog and confirms it. */
    static void pickReason(String reason) throws Exception {
        // The reason must be a clickable TextView with exactly that text inside remarkLayout, or
        // assertTrue fails.
        Dialog dialog = dialogWith(R.id.remarkLayout);
        shownInWindow(dialog.getWindow(), R.id.remarkLayout, R.id.confirmBtn);
        assertTrue(clickText(dialog.findViewById(R.id.remarkLayout), reason));
        tap(dialog.findViewById(R.id.confirmBtn));
    }

    /**
     * Depth-first in child order: the first clickable TextView whose text equals text exactly is
     * clicked, and the search stops there.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The one stock order the backend keeps, once saved. */
    JsonObject savedStockOrder() throws Exception {
        // The wait needs exactly one stock order, so a run that saves a second order never passes
        // it.
        waitFor("the stock order", () -> app.backend.store().list("stockOrders").size() == 1);
        return app.backend.store().list("stockOrders").get(0).getAsJsonObject();
    }

    static JsonObject line(JsonObject order) {
        // The first line of detailList, used by tests whose order holds a single line.
        return order.getAsJsonArray("detailList").get(0).getAsJsonObject();
    }

    /** Line index of the order holds count of goodsId at price (fen). */
    static void assertLine(JsonObject order, int index, long goodsId, double count, double price) {
        // Count and price are compared with zero tolerance, the price in fen: 700 means 7.00.
        JsonObject line = order.getAsJsonArray("detailList").get(index).getAsJsonObject();
        assertEquals(goodsId, line.get("goodsId").getAsLong());
        assertEquals(count, line.get("incomeCount").getAsDouble(), 0);
        assertEquals(price, line.get("incomePrice").getAsDouble(), 0);
    }

    static double goodsCount(AppTestSupport app, long goodsId) {
        // Scans the backend's products list in order and returns goodsCount of the first entry
        // with that goodsId; an AssertionError is thrown when none matches.
        JsonArray products = app.backend.store().list("products");
        for (int i = 0; i < products.size(); i++) {
            JsonObject product = products.get(i).getAsJsonObject();
            if (product.get("goodsId").getAsLong() == goodsId) {
                return product.get("goodsCount").getAsDouble();
            }
        }
        throw new AssertionError("no goods " + goodsId);
    }

    /**
     * Reads through the app field; the static form takes app explicitly and can be called without
     * an instance.
     */
    double goodsCount(long goodsId) {
        return goodsCount(app, goodsId);
    }
}
