package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cashier jobs (JOBS.md 7-9, 12-14): the main screen's counter cashier, from the login on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashierJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        endTill(app);
    }

    /**
     * The till of a test ends with it: its main screen goes (it would follow the next test's cart), and the
     * order fetcher its login work started (OrderManager.pushThirdOrders) stops, as on a logged-out till
     * (the singletons outlive the test).
     */
    static void endTill(AppTestSupport app) throws Exception {
        if (app == null) {
            return;
        }
        app.mainController.pause().stop().destroy();
        app.stop();
        java.lang.reflect.Field started = com.talvatia.pay.saas.manager.OrderManager.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(com.talvatia.pay.saas.manager.OrderManager.getInstance(), false);
    }

    /**
     * Logged in, then the till started again as a logged-in till does (only that start loads the shop's
     * goods, SessionJobsTest job 1); the cashier of that main screen.
     */
    static AppTestSupport cashier(com.google.gson.JsonObject... shopGoods) throws Exception {
        return cashier(AppTestSupport.freshTill(), shopGoods);
    }

    /** As cashier(shopGoods), on the fresh till of a cloud the test has set up. */
    static AppTestSupport cashier(AppTestSupport fresh, com.google.gson.JsonObject... shopGoods) throws Exception {
        return restarted(fresh.logIn(), shopGoods);
    }

    /** The logged-in till app started again as a logged-in till does, its cloud holding shopGoods more. */
    static AppTestSupport restarted(AppTestSupport app, com.google.gson.JsonObject... shopGoods) throws Exception {
        for (com.google.gson.JsonObject goods : shopGoods) {
            app.backend.store().list("products").add(goods);
        }
        // the till restarts: the first main screen goes
        app.mainController.pause().stop().destroy();
        // what earlier tests left in this process's till database (held carts, the counter cart's cache) is not this test's
        for (com.talvatia.pay.saas.jarmodel.DBOrderModel held : SqliteProductManager.getInstance().getPendingOrderList()) {
            SqliteProductManager.getInstance().removePendingOrder(held.getId());
        }
        for (com.talvatia.pay.saas.jarmodel.DBOrderModel cached; (cached = SqliteProductManager.getInstance().getPendingOrderModel("lightTable")) != null; ) {
            com.talvatia.pay.saas.manager.TableCacheManager.getInstance().clearLightCache(cached);
        }
        ShopCartManager.getInstance().clearProducts(false);
        app.mainController = Robolectric.buildActivity(Main2024Activity.class).setup();
        Main2024Activity again = app.mainController.get();
        AppTestSupport.grantRequested(again);
        org.robolectric.Shadows.shadowOf(again).clearNextStartedActivities();
        waitFor("the main screen", () -> again.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        waitFor("the goods", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        AppTestSupport.idle(20);
        app.main = again;
        settle();
        app.noticesOpened(100);
        if (shopGoods.length > 0) {
            // the cloud tells the till its goods changed; the cashier takes the update
            com.talvatia.pay.saas.utils.EventBusHelp.post(new com.talvatia.pay.saas.message.UpdateProductMessage(shopGoods.length, ""));
            AppTestSupport.idle(2);
            android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            tap(alert.findViewById(R.id.confirmBtn));
            long goodsId = shopGoods[shopGoods.length - 1].get("goodsId").getAsLong();
            waitFor("the new goods", () -> SqliteProductManager.getInstance().findProduct(goodsId) != null);
        }
        return app;
    }

    /**
     * Taps the goods card named name in the cashier's goods grid as the till's 1280x800 window shows it: a
     * touch at the card's middle, which lands on whatever the window shows there.
     */
    static void tapProduct(AppTestSupport app, String name) throws Exception {
        RecyclerView grid = app.main.findViewById(R.id.productGroupListView).findViewById(R.id.smartRefreshLayout)
                .findViewById(R.id.productGridView);
        View[] card = new View[1];
        android.graphics.Rect shown = new android.graphics.Rect();
        settle();
        // the grid reloads as the goods sync lands: wait for the card itself, inside the window and taking taps (a card
        // drawn before the goods' stock lands shows sold out, with no click), with no reload pending that rebinds it and
        // no loading dialog over the screen (a person waits for it to go before tapping)
        waitFor("the goods card " + name + " in the window", () -> {
            card[0] = null;
            if (loadingDialog(app) != null || !inWindow(app, grid, shown)) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (AppTestSupport.visibleText(grid.getChildAt(i)).contains(name)) {
                    card[0] = grid.getChildAt(i);
                }
            }
            return card[0] != null && CartActionJobsTest.clickable(card[0]) != null && !grid.hasPendingAdapterUpdates()
                    && inWindow(app, card[0], shown);
        });
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            app.main.getWindow().getDecorView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // as tap(): the screen's delayed work runs after the tap
        settle();
        settle();
    }

    /** The loading dialog showing over the main screen, or null. */
    static android.app.Dialog loadingDialog(AppTestSupport app) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing() && dialog.getOwnerActivity() == app.main) {
                return dialog;
            }
        }
        return null;
    }

    /** Whether view shows whole inside the main screen's window laid out at the till's 1280x800; shown: where. */
    static boolean inWindow(AppTestSupport app, View view, android.graphics.Rect shown) {
        return inWindow(app.main.getWindow().getDecorView(), view, shown);
    }

    /** Whether view shows whole inside window (a screen's or a dialog's decor view) laid out at 1280x800. */
    static boolean inWindow(View window, View view, android.graphics.Rect shown) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1280, 800);
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                && shown.height() == view.getHeight() && new android.graphics.Rect(0, 0, 1280, 800).contains(shown);
    }

    /** Lets the screen's delayed work (the pay panel prices a cart change 300 ms later) run. */
    static void settle() throws Exception {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppTestSupport.idle(2);
    }

    /** The cashier's tap on view, a while after the last one (the screens drop double taps). */
    static void tap(View view) throws Exception {
        settle();
        view.performClick();
        settle();
    }

    /** Taps the item of an AdapterView (pay types, lists) whose text holds text. */
    static void tapItem(AdapterView<?> list, String text) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (AppTestSupport.visibleText(item).contains(text)) {
                settle();
                list.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.append(AppTestSupport.visibleText(list.getAdapter().getView(i, null, list))).append(" / ");
        }
        throw new AssertionError("no item " + text + " in " + items);
    }

    /** The dialog of type shown over the screens. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Dialog> T shownDialog(Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The dialog fragment of type shown over the main screen. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shownFragment(AppTestSupport app, Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            androidx.fragment.app.FragmentActivity current = com.talvatia.pay.saas.ActivityManager.getInstance().getCurrentActivity();
            for (Fragment fragment : (current != null ? current : app.main).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Job 7: goods tapped in the grid go into the cart; a second tap adds to the same line. */
    @Test
    public void tappedGoodsGoIntoTheCart() throws Exception {
        app = cashier();
        tapProduct(app, "Americano");
        tapProduct(app, "Americano");
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals(2.0, line.getCount(), 0);
        String shown = AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView));
        assertTrue(shown, shown.contains("Americano"));
        assertTrue(shown, shown.contains("36"));
    }

    /** Job 7 in a retail shop: its pay bar under the cart leaves the goods grid in the window; tapped goods go into the cart. */
    @Test
    public void aRetailShopSellsTheGoodsTapped() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().obj("shop").addProperty("busiModel", "5");
        app = cashier(fresh);
        tapProduct(app, "Americano");
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertTrue(inWindow(app, app.main.findViewById(R.id.retailPayBtn), new android.graphics.Rect()));
    }

    /** Job 8: a cart line tapped opens its goods dialog; one more there and confirmed changes the line. */
    @Test
    public void aCartLineIsEdited() throws Exception {
        app = cashier();
        AdapterView<?> cart = app.main.findViewById(R.id.cartListView).findViewById(R.id.listView);
        tapProduct(app, "Americano");
        tapItem(cart, "Americano");
        com.talvatia.pay.saas.dialog.ProductInfoDialogFragment dialog = shownFragment(app, com.talvatia.pay.saas.dialog.ProductInfoDialogFragment.class);
        // the line's remark choices read whole inside the dialog, each on one line
        SettingsJobsTest.layOut(dialog.getDialog().getWindow());
        android.view.ViewGroup remarks = dialog.getView().findViewById(R.id.mainFlexBoxLayout);
        assertTrue(remarks.getChildCount() > 0);
        for (int i = 0; i < remarks.getChildCount(); i++) {
            android.widget.TextView remark = (android.widget.TextView) remarks.getChildAt(i);
            SettingsJobsTest.onScreen(remark);
            assertEquals(remark.getText().toString(), 1, remark.getLineCount());
        }
        tap(dialog.getView().findViewById(R.id.addCountTv));
        tap(dialog.getView().findViewById(R.id.submitBtn));
        AppTestSupport.idle(4);
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertEquals(2.0, ShopCartManager.getInstance().getNewProductList().get(0).getCount(), 0);
        String shown = AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView));
        assertTrue(shown, shown.contains("36"));
    }

    /**
     * Job 7: the Latte opens its size choice with no size chosen; Large tapped and confirmed, the cart line and the paid
     * order hold Latte(Large) at its price and the size's add-on (22.00 + 3.00).
     */
    @Test
    public void aLatteIsSoldInTheSizeChosen() throws Exception {
        app = cashier();
        CartProductModel line = aLargeLatte();
        assertEquals("Latte(Large)", line.getProductModel().getProductSpecName());
        assertEquals(2500, com.talvatia.pay.saas.cart.CartHelps.getTotalAmt(line));
        tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        tap(shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        com.google.gson.JsonArray orders = app.backend.store().list("orders");
        waitFor("the paid order", () -> orders.size() == 1 && orders.get(0).getAsJsonObject().has("payTm"));
        assertEquals(2500, com.talvatia.backend.Store.l(orders.get(0).getAsJsonObject().get("payRecordList").getAsJsonArray().get(0).getAsJsonObject(), "payAmt"));
    }

    /** The Latte tapped in the grid, Large chosen (its add-on shown) and confirmed: the cart's one line. */
    private CartProductModel aLargeLatte() throws Exception {
        tapProduct(app, "Latte");
        com.talvatia.pay.saas.dialog.ProductInfoDialogFragment dialog = shownFragment(app, com.talvatia.pay.saas.dialog.ProductInfoDialogFragment.class);
        View[] large = new View[1];
        RecyclerView sizes = dialog.getView().findViewById(R.id.productSpecListView);
        waitFor("the sizes", () -> {
            sizes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            sizes.layout(0, 0, 1000, 600);
            return (large[0] = specItem(sizes, "Large")) != null;
        });
        assertTrue(AppTestSupport.visibleText(large[0]), AppTestSupport.visibleText(large[0]).contains("3.00"));
        tap(large[0]);
        tap(dialog.getView().findViewById(R.id.submitBtn));
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        return ShopCartManager.getInstance().getNewProductList().get(0);
    }

    /**
     * Jobs 7 and 8: a milk tea with two pearls: Pearl tapped in its toppings shows as a chosen row, whose + makes it two;
     * the line confirmed holds the tea and both pearls (15.00 + 2 x 2.00).
     */
    @Test
    public void aChosenToppingIsCountedUp() throws Exception {
        app = cashier(com.google.gson.JsonParser.parseString("{\"id\":108,\"goodsId\":108,\"typeId\":\"1\",\"goodsName\":\"Milk tea\","
                + "\"price\":1500,\"discountPrice\":1500,\"goodsCount\":50,\"isSellOut\":\"0\",\"sellState\":\"1\",\"isWeighGoods\":\"0\","
                + "\"isPackageGoods\":\"0\",\"specList\":[{\"specId\":18,\"specName\":\"Toppings\",\"isRequired\":\"0\",\"isRepeat\":\"1\","
                + "\"selectCount\":3,\"specItemList\":[{\"specDetailId\":181,\"detailDesc\":\"Pearl\",\"price\":200,\"basePrice\":200}]}]}").getAsJsonObject());
        tapProduct(app, "Milk tea");
        com.talvatia.pay.saas.dialog.ProductInfoDialogFragment dialog = shownFragment(app, com.talvatia.pay.saas.dialog.ProductInfoDialogFragment.class);
        RecyclerView specs = dialog.getView().findViewById(R.id.productSpecListView);
        View[] row = new View[1];
        waitFor("the toppings", () -> layOut(specs) && (row[0] = specItem(specs, "Pearl")) != null);
        tap(row[0]);
        waitFor("Pearl chosen", () -> layOut(specs) && (row[0] = chosenRow(specs)) != null);
        tap(row[0].findViewById(R.id.addView));
        waitFor("two pearls", () -> layOut(specs) && (row[0] = chosenRow(specs)) != null
                && "2".equals(((android.widget.TextView) row[0].findViewById(R.id.buyCountTv)).getText().toString()));
        tap(dialog.getView().findViewById(R.id.submitBtn));
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals(1900, com.talvatia.pay.saas.cart.CartHelps.getTotalAmt(line));
    }

    private static boolean layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 600);
        return true;
    }

    /** The first chosen-item row (SpecSelectItemsView) under view. */
    private static View chosenRow(View view) {
        if (view instanceof com.talvatia.pay.saas.views.SpecSelectItemsView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = chosenRow(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The spec item view (NewSpecItemView) under view whose text holds text. */
    static View specItem(View view, String text) {
        if (view instanceof com.talvatia.pay.saas.views.NewSpecItemView && AppTestSupport.visibleText(view).contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = specItem(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Job 9: an amount typed on the quick-temp panel goes into the cart as a line of the shop's temporary goods. */
    @Test
    public void aTemporaryGoodsIsSoldAtTheTypedPrice() throws Exception {
        app = cashier(CartEditJobsTest.openItem());
        tap(app.main.findViewById(R.id.tempViewBtn));
        View panel = app.main.findViewById(R.id.fastTempProductView);
        tap(panel.findViewById(R.id.num1));
        tap(panel.findViewById(R.id.num2));
        tap(panel.findViewById(R.id.confirmBtn));
        AppTestSupport.idle(2);
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertTrue(line.getProductModel().isTempGood());
        assertEquals(1200, com.talvatia.pay.saas.cart.CartHelps.getTotalAmt(line));
    }

    /**
     * Job 14: the cart held goes to the held orders and comes back from the left menu's held orders, its Latte in the
     * size chosen and at that size's price.
     */
    @Test
    public void aHeldCartComesBack() throws Exception {
        app = cashier();
        aLargeLatte();
        tap(app.main.findViewById(R.id.putCartBtn));
        AppTestSupport.idle(4);
        assertTrue(ShopCartManager.getInstance().getNewProductList().isEmpty());
        assertEquals(1, SqliteProductManager.getInstance().getPendingOrderList().size());
        com.talvatia.pay.saas.utils.EventBusHelp.post(new com.talvatia.pay.saas.message.LeftMenuMessage(
                com.talvatia.pay.saas.views.LeftMenuView.LeftMenuType.ORDER_CELL));
        AppTestSupport.idle(4);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.getOrderBtn));
        AppTestSupport.idle(6);
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertTrue(SqliteProductManager.getInstance().getPendingOrderList().isEmpty());
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals("Latte(Large)", line.getProductModel().getProductSpecName());
        assertEquals(2500, com.talvatia.pay.saas.cart.CartHelps.getTotalAmt(line));
    }
}
