package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.StockJobsTest.shownInWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.GoodVaildDateActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.ProductVaildDateListDialog;
import com.talvatia.pay.saas.dialog.SpinnerDialog;
import com.talvatia.pay.saas.activity.MessageCenterActivity;
import com.talvatia.pay.saas.activity.ProductManagerActivity;
import com.talvatia.pay.saas.activity.SellOutActivity;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop's data jobs reached from the function menu (JOBS.md 49, 53, 54, 62, 63), each after the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShopDataJobsTest {
    private AppTestSupport app;
    /** The cart screen a test opened: left as the user leaves it, so the shared cart is the cashier's again. */
    private android.app.Activity cartScreen;
    /** The label printer stand-in a test started. */
    private NetPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        if (cartScreen != null && !cartScreen.isFinishing()) {
            cartScreen.finish();
        }
        if (printer != null) {
            printer.close();
        }
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Job 49: a product sold out in the back office is listed on the sold-out screen; clearing the list puts it on sale
     * again in the cloud and, at once, on the cashier's grid, where a tap sells it.
     */
    @Test
    public void theSoldOutListIsClearedBackToSale() throws Exception {
        app = AppTestSupport.freshTill();
        product(101).addProperty("isSellOut", "1");
        product(101).addProperty("updateTime", System.currentTimeMillis());
        CashierJobsTest.cashier(app);
        assertEquals(java.util.Collections.singletonList("Americano"), soldOutTiles(app.main));
        SellOutActivity sellOut = openSellOut();
        waitFor("the sold-out list", () -> screenText(sellOut.getWindow().getDecorView()).contains("Americano")
                && sellOut.findViewById(R.id.clearBtn).isShown());
        shownInWindow(sellOut.getWindow(), R.id.sellTypeRg, R.id.cartListView, R.id.clearBtn, R.id.productGridView);
        sellOut.findViewById(R.id.clearBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        waitFor("the product on sale again", () -> "0".equals(product(101).get("isSellOut").getAsString())
                && ShopCartManager.getInstance().getProductList().isEmpty());
        assertEquals(0, soldOutTiles(app.main).size());
        sellOut.finish();
        CashierJobsTest.tapProduct(app, "Americano");
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
    }

    /**
     * Job 49: Americano marked sold out on the sold-out screen stops selling on the cashier grid at once (its tile
     * alone marked), Latte's sale limit of 5 is kept, and after a restore Americano sells again, no tile marked.
     */
    @Test
    public void soldOutGoodsStopSellingUntilRestored() throws Exception {
        app = CashierJobsTest.cashier();
        SellOutActivity sellOut = openSellOut();
        StockJobsTest.tapProduct(sellOut, "Americano");
        android.app.Dialog dialog = StockJobsTest.dialogWith(R.id.sellRg);
        assertTrue(StockJobsTest.clickText(dialog.findViewById(R.id.sellRg), I18nUtils.getString(R.string.gu_qing)));
        StockJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        waitFor("sold out in the cloud", () -> "1".equals(product(101).get("isSellOut").getAsString()));
        assertEquals(java.util.Collections.singletonList("Americano"), soldOutTiles(app.main));

        StockJobsTest.tapProduct(sellOut, "Latte");
        dialog = StockJobsTest.dialogWith(R.id.sellRg);
        assertTrue(StockJobsTest.clickText(dialog.findViewById(R.id.sellRg), I18nUtils.getString(R.string.xian_liang)));
        StockJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        assertEquals(I18nUtils.getString(R.string.qing_shu_ru_xian_liang_shu_liang), ShadowToast.getTextOfLatestToast());
        StockJobsTest.tap(dialog.findViewById(R.id.num5));
        StockJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        waitFor("the limit in the cloud", () -> "5.0".equals(product(102).get("saleCopiesLimit").getAsString()));
        sellOut.finish();
        CashierJobsTest.tapProduct(app, "Americano");
        assertEquals(0, ShopCartManager.getInstance().getNewProductList().size());

        SellOutActivity again = openSellOut();
        waitFor("the sold-out list", () -> again.findViewById(R.id.cartListView) != null
                && rowWith(again.findViewById(R.id.cartListView), "Americano") != null);
        StockJobsTest.tap(rowWith(again.findViewById(R.id.cartListView), "Americano").findViewById(R.id.deleteIv));
        waitFor("on sale in the cloud", () -> "0".equals(product(101).get("isSellOut").getAsString()));
        assertEquals(0, soldOutTiles(again).size());
        again.finish();
        assertEquals(0, soldOutTiles(app.main).size());
        CashierJobsTest.tapProduct(app, "Americano");
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
    }

    private SellOutActivity openSellOut() throws Exception {
        FunMenuDialog menu = SessionJobsTest.openFunction(app, EnumFunctionModel.SELL_OUT);
        SellOutActivity screen = Robolectric.buildActivity(SellOutActivity.class, AppTestSupport.nextStarted(menu, SellOutActivity.class)).setup().get();
        cartScreen = screen;
        // the lists show once the stock counts are read
        waitFor("the sold-out screen", () -> screen.findViewById(R.id.productGridView) != null && screen.findViewById(R.id.cartListView) != null);
        return screen;
    }

    /**
     * The goods on sale in the seed (Flour is a raw material, not sold: its tile reads 已沽清 too) whose tile in the
     * screen's goods grid shows 已沽清.
     */
    private static List<String> soldOutTiles(android.app.Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.productGridView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            String tile = AppTestSupport.visibleText(grid.getChildAt(i));
            for (String name : new String[]{"Americano", "Latte", "Green tea", "Croissant", "Bread box"}) {
                if (tile.contains(name) && tile.contains(I18nUtils.getString(R.string.yi_gu_qing))) {
                    marked.add(name);
                }
            }
        }
        // the window lays the grid out again at its own size
        grid.requestLayout();
        return marked;
    }

    /** Job 53: product management lists the shop's products and adds a product group in the cloud. */
    @Test
    public void productManagementAddsAGroup() throws Exception {
        app = AppTestSupport.loggedIn();
        FunMenuDialog menu = SessionJobsTest.openFunction(app, EnumFunctionModel.PRODUCT_MANAGER);
        ProductManagerActivity manager = Robolectric.buildActivity(ProductManagerActivity.class,
                AppTestSupport.nextStarted(menu, ProductManagerActivity.class)).setup().get();
        View screen = manager.getWindow().getDecorView();
        manager.findViewById(R.id.addTypeBtn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        shownInWindow(dialog.getWindow(), R.id.typeNameEt, R.id.confirmBtn);
        ((EditText) dialog.findViewById(R.id.typeNameEt)).setText("Desserts");
        dialog.findViewById(R.id.confirmBtn).performClick();
        // the catalogue is read again from the cloud: the shop's products and the new group show
        RecyclerView groups = manager.findViewById(R.id.productTypeListView);
        waitFor("the new group", () -> hasType("Desserts") && screenText(screen).contains("Americano")
                && localTypes().contains("Desserts") && groups.getAdapter().getItemCount() == 1 + localTypes().size());
        shownInWindow(manager.getWindow(), R.id.productTypeListView, R.id.addTypeBtn, R.id.productRecyclerView);
    }

    /**
     * Job 53: the product groups' multi-choice lists the groups it is given, the one given as chosen ticked; submitted
     * with another ticked, both are handed on.
     */
    @Test
    public void theGroupChoiceListsItsGroupsAndHandsOnTheTicked() throws Exception {
        app = AppTestSupport.loggedIn();
        waitFor("the shop's groups", () -> SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0, "", false).size() > 1);
        List<ProductTypeModel> types = SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0, "", false);
        Set<ProductTypeModel> chosen = new HashSet<>();
        chosen.add(types.get(0));
        List<Set<ProductTypeModel>> handed = new ArrayList<>();
        SpinnerDialog dialog = new SpinnerDialog(app.main);
        dialog.setList(types, chosen);
        dialog.setListener(handed::add);
        dialog.show();
        ListView rows = dialog.findViewById(R.id.spinListView);
        assertEquals(types.size(), rows.getAdapter().getCount());
        assertTrue(((CheckBox) rows.getAdapter().getView(0, null, rows).findViewById(R.id.mulDropCb)).isChecked());
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.multidropRl).performClick();
        dialog.findViewById(R.id.submitBtn).performClick();
        assertEquals(Collections.singletonList(new HashSet<>(types.subList(0, 2))), handed);
    }

    /**
     * Job 54: two goods picked on the validity-date screen, each with its shelf life and label count (Flour 5 minutes
     * x3, then, among all goods, Croissant 2 minutes x1), and the list printed: four labels reach the label printer,
     * each goods' with its shelf life and its dates.
     */
    @Test
    public void validityDateLabelsAreSentToPrint() throws Exception {
        app = AppTestSupport.loggedIn();
        // the goods reach the till on a logged-in start (job 1)
        app.main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(app.main);
        waitFor("the products", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        printer = PrintJobsTest.rawPortPrinter();
        PrintJobsTest.labelPrinterOnLoopback();
        FunMenuDialog menu = SessionJobsTest.openFunction(app, EnumFunctionModel.PRODUCT_VAILD_DATE);
        GoodVaildDateActivity screen = Robolectric.buildActivity(GoodVaildDateActivity.class,
                AppTestSupport.nextStarted(menu, GoodVaildDateActivity.class)).setup().get();
        cartScreen = screen;
        RecyclerView grid = screen.findViewById(R.id.productGridView);
        // the screen opens on the raw materials (Flour goes into the Croissant)
        waitFor("the raw materials", () -> rowWith(grid, "Flour") != null);
        pickLabel(rowWith(grid, "Flour"), "5", "3");
        // all goods; the switch stays locked for its 2 seconds
        screen.findViewById(R.id.masteralCb).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("all goods", () -> rowWith(grid, "Croissant") != null);
        pickLabel(rowWith(grid, "Croissant"), "2", "1");
        waitFor("the label list", () -> ShopCartManager.getInstance().getProductList().size() == 2);
        Thread.sleep(450);
        shownInWindow(screen.getWindow(), R.id.masteralCb, R.id.cartListView, R.id.next_step);
        screen.findViewById(R.id.next_step).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor("the labels sent", () -> I18nUtils.getString(R.string.yi_fa_qi_biao_qian_da_yin).equals(ShadowToast.getTextOfLatestToast()));
        List<byte[]> jobs = AppTestSupport.jobs(printer, 4, 10000);
        assertEquals(4, jobs.size());
        for (byte[] job : jobs) {
            String tspl = NetPrinterStandIn.text(job);
            assertTrue(tspl, tspl.startsWith("SIZE") && tspl.contains("BITMAP") && tspl.contains("PRINT 1"));
        }
        String[][] wanted = {{"Flour", "3", "5"}, {"Croissant", "1", "2"}};
        for (int i = 0; i < wanted.length; i++) {
            ProductVaildDateModel label = (ProductVaildDateModel) ShopCartManager.getInstance().getProductList().get(i).extModel;
            assertEquals(wanted[i][0], label.getGoodsName());
            assertEquals(Integer.parseInt(wanted[i][1]), label.getPrintCount());
            assertEquals(wanted[i][2] + I18nUtils.getString(R.string.fen_zhong), label.getShelfLifeStr());
            assertEquals(Long.parseLong(wanted[i][2]) * 60000, label.getVaildDate() - label.getPrintTime());
        }
    }

    /**
     * Job 54: a Flour label picked and the validity-date screen left; opened again and left within its first second,
     * the Flour label is still kept for the next visit, and the cashier's cart gets nothing from it afterwards.
     */
    @Test
    public void validityDateLabelsLeftAtOnceAreKept() throws Exception {
        app = AppTestSupport.loggedIn();
        app.main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(app.main);
        waitFor("the products", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        // no labels kept from an earlier visit
        DataManager.getInstance().vaildDateList.clear();
        try {
            GoodVaildDateActivity screen = Robolectric.buildActivity(GoodVaildDateActivity.class, AppTestSupport.nextStarted(
                    SessionJobsTest.openFunction(app, EnumFunctionModel.PRODUCT_VAILD_DATE), GoodVaildDateActivity.class)).setup().get();
            cartScreen = screen;
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView grid = screen.findViewById(R.id.productGridView);
            waitFor("the raw materials", () -> rowWith(grid, "Flour") != null);
            pickLabel(rowWith(grid, "Flour"), "5", "3");
            waitFor("the label list", () -> ShopCartManager.getInstance().getProductList().size() == 1);
            screen.finish();
            GoodVaildDateActivity again = Robolectric.buildActivity(GoodVaildDateActivity.class, AppTestSupport.nextStarted(
                    SessionJobsTest.openFunction(app, EnumFunctionModel.PRODUCT_VAILD_DATE), GoodVaildDateActivity.class)).setup().get();
            cartScreen = again;
            again.finish();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            List<CartProductModel> kept = DataManager.getInstance().vaildDateList;
            assertEquals(1, kept.size());
            assertEquals("Flour", ((ProductVaildDateModel) kept.get(0).extModel).getGoodsName());
            assertTrue(ShopCartManager.getInstance().getProductList().isEmpty());
        } finally {
            DataManager.getInstance().vaildDateList.clear();
        }
    }

    /** A goods of the validity-date screen's grid tapped: its shelf life in minutes and label count typed and confirmed. */
    private static void pickLabel(View goods, String minutes, String count) throws Exception {
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        goods.performClick();
        AppTestSupport.idle(2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        shownInWindow(dialog.getWindow(), R.id.timeValueLayout, R.id.saveTypeRg, R.id.printCountLayout, R.id.confirmBtn);
        ((EditText) dialog.findViewById(R.id.timeValueEt)).setText(minutes);
        ((EditText) dialog.findViewById(R.id.printCountEt)).setText(count);
        // (its confirm takes no tap within 800 ms of the last one's, by the clock: an earlier pick's confirm)
        Thread.sleep(850);
        dialog.findViewById(R.id.confirmBtn).performClick();
        AppTestSupport.idle(2);
    }

    /**
     * Job 54: a Flour label printed with an hour's shelf life and a reminder two hours before its expiry is due: the
     * till's start shows the reminder in the top bar's notice line; a tap there lists the goods near their expiry, and
     * clearing that list takes the reminder away.
     */
    @Test
    public void theExpiryReminderShowsInTheTopBar() throws Exception {
        app = AppTestSupport.freshTill();
        ProductVaildDateModel flour = new ProductVaildDateModel();
        flour.setGoodsId(105);
        flour.setGoodsName("Flour");
        flour.setTimeType(1);
        flour.setTimeValue(1);
        flour.setNoticeTime(2);
        flour.setNoticeTimeType(1);
        flour.calcTime();
        SqliteProductManager.getInstance().saveOrUpdateProductVaildDateList(java.util.Collections.singletonList(flour));
        try {
            app.logIn();
            android.widget.TextView notice = app.main.findViewById(R.id.notifyMsgTv);
            // the reminder comes with the login's follow-up work, 5 s on by Android's clock
            waitFor("the reminder", () -> {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                return notice.isShown();
            });
            assertTrue(notice.getText().toString(), notice.getText().toString().contains("Flour"));
            StockJobsTest.tap(app.main.findViewById(R.id.notifyLayout));
            android.app.Dialog expiring = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(expiring), expiring instanceof ProductVaildDateListDialog);
            shownInWindow(expiring.getWindow(), R.id.nameTv, R.id.listView, R.id.deleteBtn);
            assertTrue(AppTestSupport.visibleText(expiring.findViewById(R.id.listView)).contains("Flour"));
            // (the dialog takes no tap within 800 ms of the last)
            Thread.sleep(850);
            StockJobsTest.tap(expiring.findViewById(R.id.deleteBtn));
            assertFalse(app.main.findViewById(R.id.notifyLayout).isShown());
        } finally {
            SqliteProductManager.getInstance().deleteProductExpireList();
        }
    }

    /** Job 62: the message centre shows the shop's messages; opening an unread one marks it read in the cloud. */
    @Test
    public void theMessageCentreMarksAMessageRead() throws Exception {
        app = AppTestSupport.loggedIn();
        FunMenuDialog menu = SessionJobsTest.openFunction(app, EnumFunctionModel.MESSAGE_CENTER);
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class,
                AppTestSupport.nextStarted(menu, MessageCenterActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.listView);
        waitFor("the messages", () -> rowWith(list, "New summer menu") != null);
        rowWith(list, "New summer menu").performClick();
        waitFor("the message read", () -> "01".equals(message(2).get("readStatus").getAsString()));
        // the message list beside the opened message
        SettingsJobsTest.layOut(messages.getWindow());
        assertTrue(SettingsJobsTest.onScreen(list).right <= SettingsJobsTest.onScreen(messages.findViewById(R.id.contentLL)).left);
        assertEquals("New summer menu", ((android.widget.TextView) messages.findViewById(R.id.titleTv)).getText().toString());
    }

    /** Job 63: the back office opens in the browser with a one-time token the cloud handed out. */
    @Test
    public void theBackOfficeOpensWithAToken() throws Exception {
        app = AppTestSupport.loggedIn();
        FunMenuDialog menu = SessionJobsTest.openFunction(app, EnumFunctionModel.GO_TO_SP);
        final Intent[] browser = new Intent[1];
        waitFor("the browser", () -> {
            Intent next = shadowOf(menu).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                browser[0] = next;
            }
            return browser[0] != null;
        });
        String token = browser[0].getData().getQueryParameter("spToken");
        assertTrue(browser[0].getDataString().startsWith(app.backend.getUrl()));
        assertTrue("a token the cloud holds", app.backend.store().obj("spTokens").has(token));
    }

    /** The screen laid out at the till's size (lists fill their rows on layout), and its visible text. */
    static String screenText(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        return AppTestSupport.visibleText(root);
    }

    private static View rowWith(ViewGroup list, String text) {
        screenText(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestSupport.visibleText(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject product(long goodsId) {
        return find("products", "goodsId", goodsId);
    }

    private JsonObject message(long rowId) {
        return find("messages", "rowId", rowId);
    }

    private static List<String> localTypes() {
        List<String> names = new ArrayList<>();
        for (ProductTypeModel type : SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0, "", false)) {
            names.add(type.getTypeName());
        }
        return names;
    }

    private boolean hasType(String name) {
        for (JsonElement item : app.backend.store().list("productTypes")) {
            if (name.equals(item.getAsJsonObject().get("typeName").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String list, String field, long value) {
        for (JsonElement item : app.backend.store().list(list)) {
            if (item.getAsJsonObject().get(field).getAsLong() == value) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + list + " " + value);
    }
}
