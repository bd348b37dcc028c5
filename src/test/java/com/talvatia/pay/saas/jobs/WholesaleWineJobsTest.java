/*
 * Drives the wholesale sales and wine cupboard screens under Robolectric on a landscape 1280x800
 * mdpi screen. Each test logs in with AppTestSupport.loggedIn(), then seeds or reads JSON lists in
 * the backend store ("wholesaleOrders", "wineRecords", "smsCodes"). It taps through the function
 * menu with helpers from StockJobsTest and CartEditJobsTest and waits for the store or the screen
 * to change. The two SMS-code tests switch the code checkbox on and turn it off again in finally.
 * listening and firstEdit walk view trees to find the view that takes a tap or text, and tearDown
 * stops whatever app a test assigned.
 */
package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.StockJobsTest.clickFunction;
import static com.talvatia.pay.saas.jobs.StockJobsTest.clickRow;
import static com.talvatia.pay.saas.jobs.StockJobsTest.dialogWith;
import static com.talvatia.pay.saas.jobs.StockJobsTest.openMenu;
import static com.talvatia.pay.saas.jobs.StockJobsTest.start;
import static com.talvatia.pay.saas.jobs.StockJobsTest.tap;
import static com.talvatia.pay.saas.jobs.StockJobsTest.tapProduct;
import static com.talvatia.pay.saas.jobs.StockJobsTest.showRow;
import static com.talvatia.pay.saas.jobs.StockJobsTest.shownInWindow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.StoreWineActivity;
import com.talvatia.pay.saas.activity.WholesaleSaleActivity;
import com.talvatia.pay.saas.activity.WineCupboradActivity;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Wholesale sales orders and the wine cupboard (JOBS.md 58-60), from the login through the function menu, checked
 * on what the cloud stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WholesaleWineJobsTest {
    /**
     * Set by each test from AppTestSupport.loggedIn(); it stays null if that call throws, which is
     * why tearDown checks it.
     */
    private AppTestSupport app;

    @After
    public void tearDown() {
        // Skips stop when a test failed before app was assigned, so teardown does not add a
        // NullPointerException on top of the real failure.
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Job 58: a wholesale sales order of 2 Americano and 4 Croissants for Hotel Bay at the prices the customer agreed
     * (15.00 and 10.00), saved and approved: the goods leave the stock, and the order list shows it approved.
     */
    @Test
    public void wholesaleOrderIsSavedAndApproved() throws Exception {
        app = AppTestSupport.loggedIn();
        // Stock of goods 101 and 104 before the sale, the baseline from which the closing asserts
        // expect 2 and 4 to be taken.
        double americano = StockJobsTest.goodsCount(app, 101);
        double croissants = StockJobsTest.goodsCount(app, 104);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WHOLESALE_SALE);
        Activity sale = start(menu, WholesaleSaleActivity.class);
        tap(sale.findViewById(R.id.addOrderBtn));
        Dialog order = dialogWith(R.id.chooseGoodsButton);
        // the titled filters read on their title blocks
        StockJobsTest.readable(sale.findViewById(R.id.customerFilter).findViewById(R.id.titleTv));
        StockJobsTest.readable(order.findViewById(R.id.customerFilter).findViewById(R.id.titleTv));
        // The customer filter's outer view may not hold the click listener, so listening finds the
        // nested view that does before the tap.
        tap(listening(order.findViewById(R.id.customerFilter)));
        Dialog customer = dialogWith(R.id.searchBtn);
        shownInWindow(customer.getWindow(), R.id.searchEt, R.id.recyclerView, R.id.confirmBtn);
        // Picks the first customer row; the saved order's custId is later expected to be 1.
        clickRow(customer.findViewById(R.id.recyclerView), 0);
        tap(customer.findViewById(R.id.confirmBtn));
        tap(order.findViewById(R.id.chooseGoodsButton));
        Dialog goods = dialogWith(R.id.productRecycler);
        shownInWindow(goods.getWindow(), R.id.typeRecycler, R.id.productRecycler, R.id.submitButton);
        RecyclerView picks = goods.findViewById(R.id.productRecycler);
        clickRow(picks, 0);
        clickRow(picks, 3);
        tap(goods.findViewById(R.id.submitButton));
        RecyclerView lines = order.findViewById(R.id.goodsRecycler);
        clickRow(lines, 1);
        shownInWindow(order.getWindow(), R.id.customerFilter, R.id.chooseGoodsButton, R.id.goodsRecycler, R.id.saveButton);
        // Shipped counts are 2 on the first line and 4 on the second, matching the stock drops of
        // 2 and 4 asserted below.
        outCount(lines.getChildAt(0), R.id.num2);
        outCount(lines.getChildAt(1), R.id.num4);
        tap(order.findViewById(R.id.saveButton));
        // The save is confirmed in the message dialog that follows it.
        tap(dialogWith(R.id.messageTv).findViewById(R.id.confirmBtn));
        // Polls until exactly one order exists and its auditState is "01", the approved state this
        // test waits for.
        waitFor("the approved order", () -> app.backend.store().list("wholesaleOrders").size() == 1
                && "01".equals(app.backend.store().list("wholesaleOrders").get(0).getAsJsonObject().get("auditState").getAsString()));
        JsonObject saved = app.backend.store().list("wholesaleOrders").get(0).getAsJsonObject();
        assertEquals(1, saved.get("custId").getAsLong());
        JsonArray detail = saved.getAsJsonArray("detailList");
        // Prices are kept in hundredths: 1500 and 1000 are the agreed 15.00 and 10.00.
        assertEquals(1500, detail.get(0).getAsJsonObject().get("wholesalePrice").getAsDouble(), 0);
        assertEquals(1000, detail.get(1).getAsJsonObject().get("wholesalePrice").getAsDouble(), 0);
        // orderAmt follows from the lines: 2 x 1500 + 4 x 1000 = 3000 + 4000 = 7000.
        assertEquals(7000, saved.get("orderAmt").getAsDouble(), 0);
        assertEquals(americano - 2, StockJobsTest.goodsCount(app, 101), 0);
        assertEquals(croissants - 4, StockJobsTest.goodsCount(app, 104), 0);
        shownInWindow(sale.getWindow(), R.id.addOrderBtn, R.id.settleBtn, R.id.orderRecycler);
        RecyclerView orders = sale.findViewById(R.id.orderRecycler);
        // Row 0 is brought into view first, since a RecyclerView only has a child view for a row
        // that is laid out.
        showRow(orders, 0);
        // Polls the row's visible text for the localized yi_shen_he string, so the check holds in
        // whatever language I18nUtils returns.
        waitFor("the order approved in the list", () -> AppTestSupport.visibleText(orders.getChildAt(0)).contains(I18nUtils.getString(R.string.yi_shen_he)));
    }

    /**
     * Job 58: Hotel Bay's approved order of 70.00 settled in cash for the whole 70.00: the cloud takes it as settled
     * and the loading dialog goes from the sales screen.
     */
    @Test
    public void aWholesaleOrderSettledInCashLeavesTheScreenFree() throws Exception {
        app = AppTestSupport.loggedIn();
        // The seeded order owes 7000 with nothing paid (paidAmt 0, freeAmt 0), with auditState
        // "01" and settleState "00", so the cash typed must cover all 7000.
        JsonObject approved = JsonParser.parseString("{orderNo: 'W900', orderDate: '2026-01-05 10:00:00', custId: 1,"
                + " custName: 'Hotel Bay', auditState: '01', settleState: '00', orderState: '01', orderAmt: 7000,"
                + " paidAmt: 0, freeAmt: 0, detailList: []}").getAsJsonObject();
        // The same JsonObject stays in the local approved variable and is polled below, so that
        // wait passes only if the backend updates the stored order in place.
        app.backend.store().list("wholesaleOrders").add(approved);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WHOLESALE_SALE);
        Activity sale = start(menu, WholesaleSaleActivity.class);
        clickRow(sale.findViewById(R.id.orderRecycler), 0);
        tap(sale.findViewById(R.id.settleBtn));
        Dialog settle = dialogWith(R.id.payFilter);
        // As with the customer filter, the tap goes to the nested view that owns the listener.
        tap(listening(settle.findViewById(R.id.payFilter)));
        // Keys 7 then 0 type 70, which in hundredths is 7000, the whole amount owed.
        CartEditJobsTest.typeOnKeyboard(R.id.num7, R.id.num0);
        tap(settle.findViewById(R.id.confirmBtn));
        // settleState going from "00" to "01" on the seeded object is what this test counts as
        // settled.
        waitFor("the order settled in the cloud", () -> "01".equals(approved.get("settleState").getAsString()));
        // Passes only once no ProgressDialog among Robolectric's shown dialogs is still showing;
        // dismissed dialogs stay in that list, hence the isShowing check.
        waitFor("no loading dialog left over the sales screen", () -> {
            for (Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (shown instanceof android.app.ProgressDialog && shown.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Job 58: a line of an approved order that came without a cost price shows in the order's goods, all its price as margin. */
    @Test
    public void aLineWithoutACostPriceShowsItsMargin() throws Exception {
        app = AppTestSupport.loggedIn();
        // The line carries wholesalePrice 1500 for 2 units (goodsAmt 3000 = 2 x 1500) and no cost
        // price field at all.
        app.backend.store().list("wholesaleOrders").add(JsonParser.parseString("{orderNo: 'W901', orderDate: '2026-01-05 10:00:00',"
                + " custId: 1, custName: 'Hotel Bay', auditState: '01', settleState: '00', orderState: '01', orderAmt: 3000,"
                + " paidAmt: 0, freeAmt: 0, detailList: [{goodsId: 101, goodsName: 'Americano', sourceCount: 2, cfmCount: 2,"
                + " cfmGiftCount: 0, wholesalePrice: 1500, goodsAmt: 3000}]}").getAsJsonObject());
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WHOLESALE_SALE);
        Activity sale = start(menu, WholesaleSaleActivity.class);
        clickRow(sale.findViewById(R.id.orderRecycler), 0);
        RecyclerView goods = sale.findViewById(R.id.goodsRecycler);
        showRow(goods, 0);
        // The margin text is compared against fourFormatMoney(100), so the expected string follows
        // that helper's formatting rather than a fixed literal.
        assertEquals(com.talvatia.pay.saas.utils.StringHelp.fourFormatMoney(100),
                ((TextView) goods.getChildAt(0).findViewById(R.id.tvProfitRate)).getText().toString());
    }

    /** Types the shipped count of an order line on the number keyboard that pops up. */
    private static void outCount(View line, int key) throws Exception {
        // The tap must open a fresh popup keyboard: getLatestPopupWindow returns the most recent
        // popup shown, so a tap that opens none would leave an older popup or null here.
        tap(line.findViewById(R.id.editOutCount));
        View keyboard = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(keyboard.findViewById(key));
        tap(keyboard.findViewById(R.id.confirm));
    }

    /** Job 60: a member's 2 bottles stored in Cabinet 1 for 30 days. */
    @Test
    public void storeWineKeepsARecord() throws Exception {
        app = AppTestSupport.loggedIn();
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WINE_CUPBOARD);
        Activity cupboard = start(menu, WineCupboradActivity.class);
        tap(cupboard.findViewById(R.id.newStoreWineBtn));
        Activity store = start(cupboard, StoreWineActivity.class);
        tapProduct(store, "Americano");
        Dialog count = dialogWith(R.id.num2);
        shownInWindow(count.getWindow(), R.id.num2, R.id.confirm);
        // The 2 typed here is the bottle count that the saved record's totalRemainNumber is
        // expected to equal.
        tap(count.findViewById(R.id.num2));
        tap(count.findViewById(R.id.confirm));
        tap(store.findViewById(R.id.choosePlaceTv));
        Dialog place = dialogWith(R.id.winePlaceRw);
        // The first place row is expected to be "Cabinet 1", the keepPlace checked on the saved
        // record.
        clickRow(place.findViewById(R.id.winePlaceRw), 0);
        shownInWindow(place.getWindow(), R.id.winePlaceRw, R.id.addBtn, R.id.confirmBtn);
        tap(place.findViewById(R.id.confirmBtn));
        shownInWindow(store.getWindow(), R.id.cartListView, R.id.choosePlaceTv, R.id.next_step);
        tap(store.findViewById(R.id.next_step));
        Dialog params = dialogWith(R.id.dayEt);
        shownInWindow(params.getWindow(), R.id.countryPhoneView, R.id.dayEt, R.id.submitBtn);
        // countryPhoneView is a compound view, so firstEdit finds the EditText inside it to hold
        // the phone number.
        firstEdit(params.findViewById(R.id.countryPhoneView)).setText("13900000001");
        ((EditText) params.findViewById(R.id.dayEt)).setText("30");
        tap(params.findViewById(R.id.submitBtn));
        // The record appears in wineRecords only after submit, and exactly one is expected.
        waitFor("the wine record", () -> app.backend.store().list("wineRecords").size() == 1);
        JsonObject record = app.backend.store().list("wineRecords").get(0).getAsJsonObject();
        assertEquals("Cabinet 1", record.get("keepPlace").getAsString());
        assertEquals("13900000001", record.get("phone").getAsString());
        assertEquals(2, record.get("totalRemainNumber").getAsDouble(), 0);
    }

    /** Job 59: the member's stored bottles are found by phone and one is taken out. */
    @Test
    public void takeWineFromTheCupboard() throws Exception {
        app = AppTestSupport.loggedIn();
        // kept earlier: 2 bottles of Americano for member 13900000001 (as the store-wine call leaves them)
        JsonObject record = JsonParser.parseString("{keepNo: 501, phone: '13900000001', countryCode: '86',"
                + " keepPlace: 'Cabinet 1', keepTime: '2026-12-01 10:00:00', expireTime: '2099-12-31 23:59:59', expired: false,"
                + " totalRemainNumber: 2, keepWineDetail: [{detailNo: 9001, goodsId: 101, goodsName: 'Americano',"
                + " goodsUnit: 'Cup', keepNumber: 2, takenNumber: 0, remainNumber: 2}]}").getAsJsonObject();
        // The seeded record has 2 kept, 0 taken and 2 remaining, with expired false; the same
        // object is polled below for the change.
        app.backend.store().list("wineRecords").add(record);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WINE_CUPBOARD);
        Activity cupboard = start(menu, WineCupboradActivity.class);
        ((TextView) cupboard.findViewById(R.id.search_et)).setText("13900000001");
        tap(cupboard.findViewById(R.id.queryTv));
        RecyclerView wines = cupboard.findViewById(R.id.wineDetailsList);
        clickRow(wines, 0);
        // One tap on addCountTv in the first detail row sets one bottle to take; the waits then
        // expect remaining 2 to 1 and taken 0 to 1.
        tap(wines.getChildAt(0).findViewById(R.id.addCountTv));
        shownInWindow(cupboard.getWindow(), R.id.wineRecordList, R.id.wineDetailsList, R.id.newStoreWineBtn, R.id.changeTimeBtn, R.id.takeWinBtn);
        tap(cupboard.findViewById(R.id.takeWinBtn));
        waitFor("the bottle taken", () -> record.get("totalRemainNumber").getAsDouble() == 1);
        assertEquals(1, record.getAsJsonArray("keepWineDetail").get(0).getAsJsonObject().get("takenNumber").getAsDouble(), 0);
    }

    /**
     * Job 59: where taking wine needs the customer's SMS code, the code goes to the phone the record was kept under,
     * even after the search box was cleared; with it the bottle is taken.
     */
    @Test
    public void theTakeCodeGoesToTheRecordsPhone() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject record = JsonParser.parseString("{keepNo: 502, phone: '13900000001', countryCode: '86',"
                + " keepPlace: 'Cabinet 1', keepTime: '2026-12-01 10:00:00', expireTime: '2099-12-31 23:59:59', expired: false,"
                + " totalRemainNumber: 2, keepWineDetail: [{detailNo: 9002, goodsId: 101, goodsName: 'Americano',"
                + " goodsUnit: 'Cup', keepNumber: 2, takenNumber: 0, remainNumber: 2}]}").getAsJsonObject();
        app.backend.store().list("wineRecords").add(record);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WINE_CUPBOARD);
        Activity cupboard = start(menu, WineCupboradActivity.class);
        android.widget.CheckBox needSms = cupboard.findViewById(R.id.checkBox);
        // Turns on the SMS-code requirement; the finally block turns it off again even if a wait
        // or assertion throws.
        needSms.setChecked(true);
        try {
            ((TextView) cupboard.findViewById(R.id.search_et)).setText("13900000001");
            tap(cupboard.findViewById(R.id.queryTv));
            RecyclerView wines = cupboard.findViewById(R.id.wineDetailsList);
            clickRow(wines, 0);
            tap(wines.getChildAt(0).findViewById(R.id.addCountTv));
            // Clears the search box before the code is requested, so the code can reach the phone
            // only through the selected record, not through the typed text.
            tap(cupboard.findViewById(R.id.search_iv_delete));
            tap(cupboard.findViewById(R.id.getCheckCodeBtn));
            // smsCodes maps a phone to its code; the test waits for the record's phone to appear
            // and types that code back.
            JsonObject codes = app.backend.store().obj("smsCodes");
            waitFor("the code sent to the record's phone", () -> codes.has("13900000001"));
            ((TextView) cupboard.findViewById(R.id.checkCodeEt)).setText(codes.get("13900000001").getAsString());
            tap(cupboard.findViewById(R.id.takeWinBtn));
            waitFor("the bottle taken", () -> record.get("totalRemainNumber").getAsDouble() == 1);
        } finally {
            needSms.setChecked(false);
        }
    }

    /**
     * Job 59: where taking wine needs the customer's SMS code, a record kept with no phone, found by the customer's
     * name, shows no code row, and its bottle is taken without a code.
     */
    @Test
    public void aRecordWithNoPhoneIsTakenWithoutACode() throws Exception {
        app = AppTestSupport.loggedIn();
        // phone is the empty string, so the record is found by customer name instead.
        JsonObject record = JsonParser.parseString("{keepNo: 503, phone: '', customerName: 'Mr Lin',"
                + " keepPlace: 'Cabinet 1', keepTime: '2026-12-01 10:00:00', expireTime: '2099-12-31 23:59:59', expired: false,"
                + " totalRemainNumber: 2, keepWineDetail: [{detailNo: 9003, goodsId: 101, goodsName: 'Americano',"
                + " goodsUnit: 'Cup', keepNumber: 2, takenNumber: 0, remainNumber: 2}]}").getAsJsonObject();
        app.backend.store().list("wineRecords").add(record);
        Activity menu = openMenu(app);
        clickFunction(menu, EnumFunctionModel.WINE_CUPBOARD);
        Activity cupboard = start(menu, WineCupboradActivity.class);
        android.widget.CheckBox needSms = cupboard.findViewById(R.id.checkBox);
        needSms.setChecked(true);
        try {
            ((TextView) cupboard.findViewById(R.id.search_et)).setText("Mr Lin");
            tap(cupboard.findViewById(R.id.queryTv));
            RecyclerView wines = cupboard.findViewById(R.id.wineDetailsList);
            clickRow(wines, 0);
            tap(wines.getChildAt(0).findViewById(R.id.addCountTv));
            // With no phone on the record, the code row checkCodeLl must be INVISIBLE (not GONE)
            // before the take.
            assertEquals(View.INVISIBLE, cupboard.findViewById(R.id.checkCodeLl).getVisibility());
            tap(cupboard.findViewById(R.id.takeWinBtn));
            waitFor("the bottle taken", () -> record.get("totalRemainNumber").getAsDouble() == 1);
        } finally {
            needSms.setChecked(false);
        }
    }

    /** The part of a compound field that takes the tap (TitleTextView passes its listener to an inner view). */
    static View listening(View view) {
        // Walks depth first, parent before children, and searches a child's whole subtree before
        // the next child; returns the first view with a click listener, or null when the tree has
        // none.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = listening(((ViewGroup) view).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same depth-first walk as listening and returns the first EditText at or under view,
     * or null when there is none.
     */
    static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = firstEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }
}
