package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Gas-station job (JOBS.md 12): the cashier of a gas-station shop sells fuel through the gas panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GasJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        CashierJobsTest.endTill(app);
    }

    private JsonObject lastOrder() {
        int n = app.backend.store().list("orders").size();
        return n == 0 ? null : app.backend.store().list("orders").get(n - 1).getAsJsonObject();
    }

    /** AppTestSupport.logIn for the shop switched to a gas station in the cloud before the login, selling Petrol 92 at 7.89 a litre. */
    private void gasTill() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().obj("shop").addProperty("busiModel", "6");
        app.backend.store().list("products").add(JsonParser.parseString("{\"id\":901,\"goodsId\":901,\"goodsSn\":901,"
                + "\"typeId\":\"1\",\"goodsName\":\"Petrol 92\",\"price\":789,\"discountPrice\":789,\"stockUnit\":\"L\","
                + "\"stockZhUnit\":\"L\",\"goodsCount\":10000,\"isSellOut\":\"0\",\"sellState\":\"1\",\"gasProduct\":\"1\","
                + "\"updateTime\":1700000000000}"));
        app.logIn();
        // what earlier tests left in this process's counter cart is not this test's
        ShopCartManager.getInstance().clearProducts();
        waitFor("the goods", () -> SqliteProductManager.getInstance().findProduct(901) != null);
        CashierJobsTest.settle();
        assertEquals(View.VISIBLE, app.main.findViewById(R.id.gasLayout).getVisibility());
        CashierJobsTest.tapItem(app.main.findViewById(R.id.gasProductGridView), "Petrol 92");
    }

    /**
     * Job 12: in a gas-station shop the cashier picks the fuel in the gas panel and types 100 yuan; the cart
     * holds the litres that buy (100.00 / 7.89 = 12.67) at exactly 100.00, and the cloud holds the paid order.
     */
    @Test
    public void fuelIsSoldByTheAmountTyped() throws Exception {
        gasTill();
        CashierJobsTest.tap(app.main.findViewById(R.id.gasAmtEt));
        View keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CashierJobsTest.tap(keyboard.findViewById(R.id.num1));
        CashierJobsTest.tap(keyboard.findViewById(R.id.num0));
        CashierJobsTest.tap(keyboard.findViewById(R.id.num0));
        CashierJobsTest.tap(keyboard.findViewById(R.id.confirm));
        CartProductModel line = ShopCartManager.getInstance().getGasProductModel();
        assertEquals(12.67, line.getCount(), 0.0001);
        assertEquals(10000, CartHelps.getTotalAmt(line));

        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> lastOrder() != null && lastOrder().has("payTm"));
        JsonObject fuel = lastOrder().get("detailList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(901, fuel.get("goodsId").getAsLong());
        assertEquals(12.67, fuel.get("goodsNumber").getAsDouble(), 0.0001);
        assertEquals(10000, lastOrder().get("payRecordList").getAsJsonArray().get(0).getAsJsonObject().get("payAmt").getAsLong());
    }

    /**
     * Job 12: 100 yuan typed, then 10 litres typed in count mode, then 100 yuan typed again back in amount mode:
     * the cart holds the 12.67 litres of 100.00 again, not the 10 litres.
     */
    @Test
    public void theSameAmountTypedAfterLitresSellsByAmountAgain() throws Exception {
        gasTill();
        typeGas(R.id.gasAmtEt, R.id.num1, R.id.num0, R.id.num0);
        CashierJobsTest.tap(app.main.findViewById(R.id.gasCountRb));
        typeGas(R.id.gasCountEt, R.id.num1, R.id.num0);
        assertEquals(10, ShopCartManager.getInstance().getGasProductModel().getCount(), 0.0001);
        CashierJobsTest.tap(app.main.findViewById(R.id.gasAmtRb));
        typeGas(R.id.gasAmtEt, R.id.num1, R.id.num0, R.id.num0);
        CartProductModel line = ShopCartManager.getInstance().getGasProductModel();
        assertEquals(12.67, line.getCount(), 0.0001);
        assertEquals(10000, CartHelps.getTotalAmt(line));
    }

    /** Taps the gas field, then the keys on the number keyboard it opens, then confirm. */
    private void typeGas(int field, int... keys) throws Exception {
        CashierJobsTest.tap(app.main.findViewById(field));
        View keyboard = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : keys) {
            CashierJobsTest.tap(keyboard.findViewById(key));
        }
        CashierJobsTest.tap(keyboard.findViewById(R.id.confirm));
    }

    /**
     * The gas panel's count mode: the 20-litre preset puts 20 L at 20 x 7.89 = 157.80 in the cart; back in
     * amount mode the amount field shows what those litres cost.
     */
    @Test
    public void litresChosenByCountShowTheirAmount() throws Exception {
        gasTill();
        CashierJobsTest.tap(app.main.findViewById(R.id.gasCountRb));
        SegmentTabLayout counts = app.main.findViewById(R.id.gasCountTabLayout);
        // the "20 L" tab (its title sits in the tab's inner row)
        CashierJobsTest.tap((View) counts.getTitleView(2).getParent().getParent());
        CartProductModel line = ShopCartManager.getInstance().getGasProductModel();
        assertEquals(20, line.getCount(), 0.0001);
        assertEquals(15780, CartHelps.getTotalAmt(line));
        CashierJobsTest.tap(app.main.findViewById(R.id.gasAmtRb));
        assertEquals("157.8", ((TextView) app.main.findViewById(R.id.gasAmtEt)).getText().toString());
    }
}
