package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.CashierJobsTest.shownDialog;
import static com.talvatia.pay.saas.jobs.CashierJobsTest.tap;
import static com.talvatia.pay.saas.jobs.CashierJobsTest.tapProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.ChangePromotionDialog;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.ProductInfoDialogFragment;
import com.talvatia.pay.saas.dialog.ProductPriceDialog;
import com.talvatia.pay.saas.dialog.PromotionSelectProductDialog;
import com.talvatia.pay.saas.dialog.TempPackageProductDialog;
import com.talvatia.pay.saas.dialog.TempProductDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.TempProductRecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Editing the cashier's cart lines (JOBS.md 8) and temporary goods and packages (JOBS.md 9), from the
 * login on: the cart line's buttons and tap, the cart's package button, the goods grid's temporary goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CartEditJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        CashierJobsTest.endTill(app);
    }

    /** The cart line number index as the cart list shows it. */
    private View cartLine(int index) throws Exception {
        ListView list = app.main.findViewById(R.id.cartListView).findViewById(R.id.listView);
        waitFor("the cart lines", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 600, 2000);
            return list.getChildCount() > index;
        });
        return list.getChildAt(index);
    }

    /** A tap on a view whose screen drops taps closer than 400 ms of wall time (ClickUtils). */
    private static void slowTap(View view) throws Exception {
        Thread.sleep(450);
        tap(view);
    }

    /** The part of a titled field (TitleTextView) that takes its taps: its inner click view. */
    private static View field(android.app.Dialog dialog, int id) {
        View clickView = clickable(dialog.findViewById(id));
        if (clickView == null) {
            throw new AssertionError("no click view in " + dialog.findViewById(id));
        }
        return clickView;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types keys on the shared number keyboard shown last and confirms. */
    static void typeOnKeyboard(int... keys) throws Exception {
        View keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
        tap(keyboard.findViewById(R.id.confirm));
    }

    private String cartText() {
        return AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView));
    }

    /** The amount the cart line shows and the cart's total, as shown. */
    private String shownAmounts(int line) throws Exception {
        return ((TextView) cartLine(line).findViewById(R.id.totalAmtTv)).getText() + " / "
                + ((TextView) app.main.findViewById(R.id.cartListView).findViewById(R.id.orderAmtTv)).getText();
    }

    private JsonObject lastOrder() {
        int n = app.backend.store().list("orders").size();
        return n == 0 ? null : app.backend.store().list("orders").get(n - 1).getAsJsonObject();
    }

    /** Pays the cart in cash; the order the cloud holds paid. */
    private JsonObject payInCash() throws Exception {
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        return lastOrder();
    }

    /**
     * Job 8: a cart line's price button opens the goods' price dialog: its price cleared is not taken (the dialog
     * stays, the goods keep their price); a new price typed, then a discount rate (20% off) on it; the cloud's
     * goods and the cart line take each, the line and the cart's total show it and the paid order is charged at it; the
     * goods grid shows the new price and the next sale is charged at it.
     */
    @Test
    public void aCartLineIsRepricedAndDiscounted() throws Exception {
        app = CashierJobsTest.cashier();
        tapProduct(app, "Americano");
        tapProduct(app, "Americano");
        tap(cartLine(0).findViewById(R.id.editPriceBtn));
        ProductPriceDialog price = shownDialog(ProductPriceDialog.class);
        slowTap(field(price, R.id.discountAmtTe));
        typeOnKeyboard(R.id.clear);
        slowTap(price.findViewById(R.id.confirmBtn));
        AppTestSupport.idle(10);
        assertTrue(price.isShowing());
        assertEquals(1800, app.backend.store().find("products", "goodsId", 101).get("discountPrice").getAsLong());
        slowTap(field(price, R.id.discountAmtTe));
        typeOnKeyboard(R.id.num1, R.id.num5);
        slowTap(price.findViewById(R.id.confirmBtn));
        waitFor("the new price", () -> !price.isShowing());
        assertEquals(1500, app.backend.store().find("products", "goodsId", 101).get("discountPrice").getAsLong());
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals(3000, CartHelps.getTotalAmt(line));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*30\\.00 / \\D*30\\.00"));

        tap(cartLine(0).findViewById(R.id.editPriceBtn));
        ProductPriceDialog discount = shownDialog(ProductPriceDialog.class);
        slowTap(field(discount, R.id.discountTe));
        // an English till takes the rate as the part off (SettingConst.showOffDiscount): 20% off
        typeOnKeyboard(R.id.num2, R.id.num0);
        slowTap(discount.findViewById(R.id.confirmBtn));
        waitFor("the discounted price", () -> !discount.isShowing());
        assertEquals(1200, app.backend.store().find("products", "goodsId", 101).get("discountPrice").getAsLong());
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertEquals(2400, CartHelps.getTotalAmt(ShopCartManager.getInstance().getNewProductList().get(0)));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*24\\.00 / \\D*24\\.00"));

        JsonObject order = payInCash();
        assertEquals(2400, order.get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        JsonObject paidLine = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals(2400, paidLine.get("goodsPayAmt").getAsLong());

        // the grid shows the goods' new price and the next sale is charged at it
        waitFor("the emptied cart", () -> ShopCartManager.getInstance().getNewProductList().isEmpty());
        tapProduct(app, "Americano");
        assertEquals(1200, CartHelps.getTotalAmt(ShopCartManager.getInstance().getNewProductList().get(0)));
        String card = AppTestSupport.visibleText(TableJobsTest.card(app.main.findViewById(R.id.productGroupListView)
                .findViewById(R.id.smartRefreshLayout).findViewById(R.id.productGridView), "Americano"));
        assertTrue(card, card.contains("12.00"));
    }

    /** The pay panel's Order discount, past the shop's password it asks for: the rate's dialog. */
    static android.app.Dialog orderDiscount(AppTestSupport app) throws Exception {
        tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        tap(app.main.findViewById(R.id.orderChangeDisView));
        com.talvatia.pay.saas.dialog.ShopVerifyDialog verify = shownDialog(com.talvatia.pay.saas.dialog.ShopVerifyDialog.class);
        ((EditText) verify.findViewById(R.id.pwdEt)).setText("888888");
        tap(verify.findViewById(R.id.confirmBtn));
        return CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog();
    }

    /**
     * Job 8, the whole order: the pay panel's Order discount on this English till takes 10 typed as 10 % off, as its
     * quick keys and the line discount read a rate there: 36.00 becomes 32.40, and the cart is paid at it; the typed 10
     * is not the order's remark (job 15: none was written).
     */
    @Test
    public void aTypedOrderDiscountIsThePartOff() throws Exception {
        app = CashierJobsTest.cashier();
        tapProduct(app, "Americano");
        tapProduct(app, "Americano");
        android.app.Dialog amt = orderDiscount(app);
        for (int key : new int[]{R.id.num1, R.id.num0, R.id.confirm}) {
            tap(amt.findViewById(key));
        }
        JsonObject order = payInCash();
        assertEquals(3240, order.get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        assertEquals("the order's remark", "", com.talvatia.backend.Store.s(order, "userMemo"));
    }

    /**
     * Job 9: the grid's temporary goods is named and priced in its dialog and goes into the cart; its
     * cart line tapped opens the dialog again (one more piece); the cart's package button packs the
     * cart's goods into a temporary package at the price typed. The cart and the paid order hold the
     * package alone, at that price.
     */
    @Test
    public void temporaryGoodsAndATemporaryPackageAreSold() throws Exception {
        app = CashierJobsTest.cashier(openItem());
        tapProduct(app, "Open item");
        TempProductDialog added = shownDialog(TempProductDialog.class);
        ((EditText) added.findViewById(R.id.productNameEt)).setText("Gift wrap");
        slowTap(added.findViewById(R.id.priceEt));
        typeOnKeyboard(R.id.clear, R.id.num5);
        CashierJobsTest.tapItem(added.findViewById(R.id.unitGv), "Piece");
        slowTap(added.findViewById(R.id.confirmBtn));
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertEquals(500, CartHelps.getTotalAmt(ShopCartManager.getInstance().getNewProductList().get(0)));

        CashierJobsTest.tapItem(app.main.findViewById(R.id.cartListView).findViewById(R.id.listView), "Gift wrap");
        TempProductDialog edited = shownDialog(TempProductDialog.class);
        slowTap(edited.findViewById(R.id.addCountTv));
        slowTap(edited.findViewById(R.id.confirmBtn));
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertEquals(1000, CartHelps.getTotalAmt(ShopCartManager.getInstance().getNewProductList().get(0)));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*10\\.00 / \\D*10\\.00"));

        tapProduct(app, "Americano");
        slowTap(app.main.findViewById(R.id.pckProductBtn));
        TempPackageProductDialog pack = shownDialog(TempPackageProductDialog.class);
        assertEquals("28.00", ((TextView) pack.findViewById(R.id.priceEt)).getText().toString());
        ((EditText) pack.findViewById(R.id.productNameEt)).setText("Breakfast set");
        slowTap(pack.findViewById(R.id.priceEt));
        typeOnKeyboard(R.id.clear, R.id.num2, R.id.num5);
        slowTap(pack.findViewById(R.id.confirmBtn));
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertTrue(line.getProductModel().isPackage());
        assertEquals(2500, CartHelps.getTotalAmt(line));
        assertTrue(cartText(), cartText().contains("Breakfast set"));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*25\\.00 / \\D*25\\.00"));

        JsonObject order = payInCash();
        assertEquals(2500, order.get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        JsonObject paidLine = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("Breakfast set", paidLine.get("goodsName").getAsString());
        assertEquals(2500, paidLine.get("goodsPayAmt").getAsLong());
    }

    /** The shop's temporary goods, sold by the piece. */
    static JsonObject openItem() {
        JsonObject temp = new JsonObject();
        temp.addProperty("id", 107);
        temp.addProperty("goodsId", 107);
        temp.addProperty("goodsName", "Open item");
        temp.addProperty("typeId", "3");
        temp.addProperty("tempGoods", "1");
        temp.addProperty("sellState", "1");
        temp.addProperty("isSellOut", "0");
        return temp;
    }

    /**
     * Job 9: a weighed goods kept in lb among the temporary goods entered before, picked from the name's list: the
     * count's title and the cart line take lb.
     */
    @Test
    public void aPickedWeighedRecordBringsItsUnit() throws Exception {
        app = CashierJobsTest.cashier(openItem());
        TempProductRecordModel record = new TempProductRecordModel();
        record.setGoodsName("Cheese");
        record.setGoodsPrice(900);
        record.setStockUnit("lb");
        record.setStockZhUnit("lb");
        record.setWeighGoods(true);
        SqliteProductManager.getInstance().saveTempProductRecord(record);
        tapProduct(app, "Open item");
        TempProductDialog dialog = shownDialog(TempProductDialog.class);
        slowTap(dialog.findViewById(R.id.nameListBtn));
        View records = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(records.findViewById(R.id.recordItemLy));
        String title = ((TextView) dialog.findViewById(R.id.pdNameTitle)).getText().toString();
        assertTrue(title, title.endsWith("(lb)"));
        slowTap(dialog.findViewById(R.id.confirmBtn));
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals("Cheese", line.getProductModel().getGoodsName());
        assertEquals("lb", line.getProductModel().getStockUnit());
    }

    /**
     * Job 9: the temporary goods' weight box ticked and unticked again, then Piece picked: the cart line is a goods
     * by the piece, not a weighed one, and shows its count buttons.
     */
    @Test
    public void anUntickedWeightBoxLeavesAGoodsByThePiece() throws Exception {
        app = CashierJobsTest.cashier(openItem());
        tapProduct(app, "Open item");
        TempProductDialog dialog = shownDialog(TempProductDialog.class);
        tap(dialog.findViewById(R.id.weightCheckRb));
        tap(dialog.findViewById(R.id.weightCheckRb));
        CashierJobsTest.tapItem(dialog.findViewById(R.id.unitGv), "Piece");
        slowTap(dialog.findViewById(R.id.confirmBtn));
        CartProductModel line = ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals("pcs", line.getProductModel().getStockUnit());
        assertFalse(line.getProductModel().isWeighGoods());
        assertEquals(View.VISIBLE, cartLine(0).findViewById(R.id.addView).getVisibility());
    }

    /**
     * Job 8: the Americano's line given "Less ice" in its goods dialog; the dialog opened again, "Less ice" unticked and
     * "No sugar" ticked, then cancelled: the line keeps "Less ice", and the paid order's line holds it.
     */
    @Test
    public void aCancelledGoodsDialogLeavesTheLinesMemo() throws Exception {
        app = CashierJobsTest.cashier();
        tapProduct(app, "Americano");
        for (String[] taps : new String[][]{{"Less ice"}, {"Less ice", "No sugar"}}) {
            CashierJobsTest.tapItem(app.main.findViewById(R.id.cartListView).findViewById(R.id.listView), "Americano");
            View dialog = CashierJobsTest.shownFragment(app, ProductInfoDialogFragment.class).getView();
            View remarks = PrintJobsTest.laidOut(dialog.findViewById(R.id.productSpecListView), 1).findViewById(R.id.mainFlexBoxLayout);
            for (String remark : taps) {
                tap(CartActionJobsTest.item((android.view.ViewGroup) remarks, remark));
            }
            tap(dialog.findViewById(taps.length == 1 ? R.id.submitBtn : R.id.cancelBtn));
        }
        JsonObject line = payInCash().getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("Less ice", line.get("dishCashierMemo").getAsString());
    }

    /**
     * Job 8: the shop's promotions (seed: Green tea 20% off or at 13.00; two teas let a croissant be
     * bought for 5.00) price the goods as they go into the cart, at the cheaper one. The line's promotion
     * button opens ChangePromotionDialog: a choice cancelled leaves the line, a choice submitted prices it.
     * The cart's promotion tip opens PromotionSelectProductDialog, where the croissant is picked; the paid
     * order holds each line at its promotion price.
     */
    @Test
    public void aCartLineTakesAndChangesItsPromotion() throws Exception {
        app = CashierJobsTest.cashier();
        tapProduct(app, "Green tea");
        tapProduct(app, "Green tea");
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertTrue(cartText(), cartText().contains("Tea 20% off"));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*24\\.00 / \\D*24\\.00"));

        tap(cartLine(0).findViewById(R.id.changePromotionBtn));
        ChangePromotionDialog cancelled = CashierJobsTest.shownFragment(app, ChangePromotionDialog.class);
        CashierJobsTest.tapItem(cancelled.getDialog().findViewById(R.id.gridView), "Green tea at 13.00");
        tap(cancelled.getDialog().findViewById(R.id.cancelBtn));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*24\\.00 / \\D*24\\.00"));
        tap(cartLine(0).findViewById(R.id.changePromotionBtn));
        ChangePromotionDialog change = CashierJobsTest.shownFragment(app, ChangePromotionDialog.class);
        CashierJobsTest.tapItem(change.getDialog().findViewById(R.id.gridView), "Green tea at 13.00");
        tap(change.getDialog().findViewById(R.id.submitBtn));
        assertTrue(cartText(), cartText().contains("Tea at 13.00"));
        assertTrue(shownAmounts(0), shownAmounts(0).matches("\\D*26\\.00 / \\D*26\\.00"));

        tap(app.main.findViewById(R.id.cartPromotionTipView));
        PromotionSelectProductDialog pick = CashierJobsTest.shownFragment(app, PromotionSelectProductDialog.class);
        GridView goods = pick.getDialog().findViewById(R.id.productGridView);
        waitFor("the croissant offered", () -> {
            goods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            goods.layout(0, 0, 1000, 2000);
            return goods.getChildCount() == 1 && AppTestSupport.visibleText(goods).contains("Croissant");
        });
        // the croissant's count stepper shows its + inside the dialog
        SettingsJobsTest.layOut(pick.getDialog().getWindow());
        SettingsJobsTest.onScreen(goods.getChildAt(0).findViewById(R.id.addCountTv));
        tap(goods.getChildAt(0).findViewById(R.id.addCountTv));
        tap(pick.getDialog().findViewById(R.id.submitBtn));
        assertTrue(shownAmounts(1), shownAmounts(1).matches("\\D*5\\.00 / \\D*31\\.00"));
        assertTrue(cartText(), cartText().contains("Croissant"));
        JsonObject order = payInCash();
        assertEquals(3100, order.get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
        JsonObject tea = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals(2, tea.get("goodsNumber").getAsDouble(), 0);
        assertEquals(2600, tea.get("goodsPayAmt").getAsLong());
        assertEquals(902, tea.get("promotionId").getAsLong());
        JsonObject croissant = order.getAsJsonArray("detailList").get(1).getAsJsonObject();
        assertEquals(104, croissant.get("goodsId").getAsLong());
        assertEquals(500, croissant.get("goodsPayAmt").getAsLong());
        assertEquals(903, croissant.get("promotionId").getAsLong());
    }
}
