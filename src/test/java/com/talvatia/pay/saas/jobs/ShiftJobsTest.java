package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.MemberJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.task.PrintRecordHelper;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.test.TestActivity;
import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.dialog.AddCashierProxyReceiptDialog;
import com.talvatia.pay.saas.dialog.CashierProxyReceiptDialog;
import com.talvatia.pay.saas.dialog.CheckInEmployeeDialog;
import com.talvatia.pay.saas.dialog.ConfirmShiftDialog;
import com.talvatia.pay.saas.dialog.InputTextDialog;
import com.talvatia.pay.saas.dialog.JpCashInventoryDialog;
import com.talvatia.pay.saas.dialog.ManualWithdrawDialog;
import com.talvatia.pay.saas.dialog.ShopCashRecordDialog;
import com.talvatia.pay.saas.fragment.EmployeeCheckInFragment;
import com.talvatia.pay.saas.fragment.ShiftChangeFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.print.task.OrderTicketQueueTask;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Shift, cash and function-menu jobs (JOBS.md 37, 39, 40, 61, 78), each from the launcher through the login to the left menu's shift
 * mode or the function menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShiftJobsTest {
    private AppTestSupport app;
    /** When this test began (the till's print records outlive a test). */
    private final long began = System.currentTimeMillis();

    @After
    public void tearDown() {
        MemberJobsTest.stop(app);
    }

    /** The left menu's "more" opens the function menu; a tap on function there. */
    static FunMenuDialog function(AppTestSupport app, EnumFunctionModel function) throws Exception {
        tap(app.main.findViewById(R.id.moreRb));
        FunMenuDialog menu = Robolectric.buildActivity(FunMenuDialog.class,
                AppTestSupport.nextStarted(app.main, FunMenuDialog.class)).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == function) {
                com.talvatia.pay.saas.utils.ClickUtils.reset();
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                AppTestSupport.idle(2);
                return menu;
            }
        }
        throw new AssertionError(function + " not in the function menu");
    }

    /** The dialog fragment of type shown over activity. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The drawer of the cashier's open shift in the cloud starts with amt (fen) of opening fund. */
    static void openingFund(AppTestSupport app, long amt) {
        app.backend.store().obj("cash").addProperty("leaveImprestAmt", amt);
        for (JsonElement shift : app.backend.store().list("shifts")) {
            shift.getAsJsonObject().addProperty("imprestAmt", amt);
        }
    }

    /** Job 39: the function menu's manual withdrawal takes cash out of the drawer in the cloud. */
    @Test
    public void cashIsWithdrawnByHand() throws Exception {
        app = AppTestSupport.loggedIn();
        openingFund(app, 50000);
        FunMenuDialog menu = function(app, EnumFunctionModel.MANUAL_WITHDRAW);
        Dialog records = shown(menu, ShopCashRecordDialog.class).getDialog();
        tap(records.findViewById(R.id.withdrawBtn));
        Dialog withdraw = shown(menu, ManualWithdrawDialog.class).getDialog();
        waitFor("the drawer's cash", () -> ((TextView) withdraw.findViewById(R.id.cashBalanceTv)).getText().toString().contains("500.00"));
        ((TextView) withdraw.findViewById(R.id.editText)).setText("10");
        tap(withdraw.findViewById(R.id.reason1Rb));
        tap(withdraw.findViewById(R.id.confirmBtn));
        JsonArray cash = app.backend.store().list("cashRecords");
        waitFor("the withdrawal", () -> cash.size() == 1);
        assertEquals(1000, cash.get(0).getAsJsonObject().get("withdrawAmt").getAsLong());
    }

    /** Job 40: the function menu's proxy receipts add a receipt in the cloud, its ticket naming its type; listed as valid, it is then cancelled. */
    @Test
    public void aProxyReceiptIsAdded() throws Exception {
        app = AppTestSupport.loggedIn();
        FunMenuDialog menu = function(app, EnumFunctionModel.DEBT_ACCOUNTING);
        Dialog list = shown(menu, CashierProxyReceiptDialog.class).getDialog();
        tap(list.findViewById(R.id.addBtn));
        Dialog add = shown(menu, AddCashierProxyReceiptDialog.class).getDialog();
        assertEquals("代管款", ((TextView) add.findViewById(R.id.typeRb04)).getText().toString());
        tap(add.findViewById(R.id.typeRb05));
        ((TextView) add.findViewById(R.id.amtTv)).setText("12.50");
        ((TextView) add.findViewById(R.id.remarkEt)).setText("parcel");
        tap(add.findViewById(R.id.printCb));
        // the ticket names the type as the list row does
        String ticket = printedPage(add.findViewById(R.id.confirmBtn));
        assertTrue(ticket, ticket.matches("(?s).*Collect/pay +" + I18nUtils.getString(R.string.other) + "\\s.*"));
        JsonArray receipts = app.backend.store().list("proxyReceipts");
        waitFor("the receipt", () -> receipts.size() == 1);
        JsonObject receipt = receipts.get(0).getAsJsonObject();
        assertEquals(1250, receipt.get("amt").getAsLong());
        assertEquals("05", receipt.get("receiptType").getAsString());
        assertEquals("parcel", receipt.get("remark").getAsString());
        View row = PrintJobsTest.laidOut(list.findViewById(R.id.listView), 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(I18nUtils.getString(R.string.normal), ((TextView) row.findViewById(R.id.statusTv)).getText().toString());
        assertTrue(row.findViewById(R.id.cancelBtn).isEnabled());
        // the list's pull-to-refresh settles (on the screen's clock) while the cashier reads it
        DeviceJobsTest.later(2000);
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        row.findViewById(R.id.cancelBtn).performClick();
        tap(CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.AlertDialog.class).findViewById(R.id.confirmBtn));
        Dialog reason = CashierJobsTest.shownDialog(InputTextDialog.class);
        ((TextView) reason.findViewById(R.id.editText)).setText("wrong parcel");
        tap(reason.findViewById(R.id.confirmBtn));
        waitFor("the receipt cancelled", () -> "1".equals(receipt.get("status").getAsString()));
        waitFor("the row cancelled", () -> DeviceJobsTest.later(300) && I18nUtils.getString(R.string.yi_che_xiao).equals(((TextView) PrintJobsTest.laidOut(
                list.findViewById(R.id.listView), 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.statusTv)).getText().toString()));
    }

    /** Job 40: an artist typed under 消费入账, then the type changed to 公共消费: the receipt added names no artist. */
    @Test
    public void aProxyReceiptOfAnotherTypeNamesNoArtist() throws Exception {
        app = AppTestSupport.loggedIn();
        FunMenuDialog menu = function(app, EnumFunctionModel.DEBT_ACCOUNTING);
        tap(shown(menu, CashierProxyReceiptDialog.class).getDialog().findViewById(R.id.addBtn));
        Dialog add = shown(menu, AddCashierProxyReceiptDialog.class).getDialog();
        tap(add.findViewById(R.id.typeRb01));
        ((TextView) add.findViewById(R.id.artistIdEt)).setText("A7");
        tap(add.findViewById(R.id.typeRb03));
        ((TextView) add.findViewById(R.id.amtTv)).setText("23.75");
        tap(add.findViewById(R.id.confirmBtn));
        JsonArray receipts = app.backend.store().list("proxyReceipts");
        waitFor("the receipt", () -> receipts.size() == 1);
        assertEquals("03", receipts.get(0).getAsJsonObject().get("receiptType").getAsString());
        assertEquals("", receipts.get(0).getAsJsonObject().get("artistId").getAsString());
    }

    /** Job 37: the shift page shows the shift's figures and hands over: the cloud closes the shift and the till logs out. */
    @Test
    public void theShiftIsHandedOver() throws Exception {
        app = AppTestSupport.loggedIn();
        openingFund(app, 50000);
        tap(app.main.findViewById(R.id.shiftRb));
        waitFor("the shift page", () -> {
            Fragment page = app.main.getSupportFragmentManager().findFragmentByTag("shift");
            return page instanceof ShiftChangeFragment && page.isVisible();
        });
        View page = app.main.getSupportFragmentManager().findFragmentByTag("shift").getView();
        JsonObject shift = app.backend.store().list("shifts").get(0).getAsJsonObject();
        waitFor("the shift's start", () -> AppTestSupport.visibleText(page).contains(shift.get("loginTime").getAsString()));
        tap(page.findViewById(R.id.logoutBtn));
        tap(shown(app.main, ConfirmShiftDialog.class).getDialog().findViewById(R.id.confirmBtn));
        // the shop's cloud shift printer gets the ticket first; the handover follows 2 s later
        AppTestSupport.idle(10);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("the shift closed", () -> !shift.get("logoutTime").getAsString().isEmpty());
        AppTestSupport.nextStarted(app.main, LoginActivity.class);
        assertFalse(LoginCtrl.getInstance().isLogin());
    }

    /**
     * Job 37 with the cash count at the handover (交接班开钱箱现金盘点 at its total-only choice): 交班并退出 opens the
     * count as a card, its field and keypad on it right of the left menu; a wrong count without a reason is refused,
     * the right one (the drawer's 500.00) typed on its keypad hands the shift over.
     */
    @Test
    public void theHandoverCountsTheCashOnItsCard() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_JJBKQXJPD, "2");
        try {
            app = AppTestSupport.loggedIn();
            openingFund(app, 50000);
            View page = shiftPage(R.id.rb_businessOverview);
            tap(page.findViewById(R.id.logoutBtn));
            Dialog count = shown(app.main, JpCashInventoryDialog.class).getDialog();
            SettingsJobsTest.layOut(count.getWindow());
            SettingsJobsTest.onOwnBackground(count.findViewById(R.id.totalAmountInputTv));
            assertTrue("the keypad right of the left menu", SettingsJobsTest.onOwnBackground(count.findViewById(R.id.num7)).left
                    > SettingsJobsTest.onScreen(app.main.findViewById(R.id.shiftRb)).right);
            tap(count.findViewById(R.id.finishBtn));
            assertEquals(I18nUtils.getString(R.string.cash_inventory_diff_reason), ShadowToast.getTextOfLatestToast());
            for (int key : new int[]{R.id.num5, R.id.num0, R.id.num0}) {
                tap(count.findViewById(key));
            }
            tap(count.findViewById(R.id.finishBtn));
            tap(shown(app.main, ConfirmShiftDialog.class).getDialog().findViewById(R.id.confirmBtn));
            AppTestSupport.idle(10);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            JsonObject shift = app.backend.store().list("shifts").get(0).getAsJsonObject();
            waitFor("the shift closed", () -> !shift.get("logoutTime").getAsString().isEmpty());
            AppTestSupport.nextStarted(app.main, LoginActivity.class);
        } finally {
            AppSettingConfig.putData(SettingKey.L3_JJBKQXJPD, SettingKey.L3_JJBKQXJPD.defValue);
        }
    }

    /** Job 37: the goods-sales page's group filter lists the shop's groups as cards inside the till's window; a tap unchecks one. */
    @Test
    public void theGoodsSalesGroupFilterShowsTheGroups() throws Exception {
        app = AppTestSupport.loggedIn();
        tap(app.main.findViewById(R.id.shiftRb));
        waitFor("the shift page", () -> {
            Fragment page = app.main.getSupportFragmentManager().findFragmentByTag("shift");
            return page instanceof ShiftChangeFragment && page.isVisible();
        });
        View page = app.main.getSupportFragmentManager().findFragmentByTag("shift").getView();
        // the statistics pages come with the shift's figures from the cloud
        waitFor("the shift's figures", () -> ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter() != null);
        tap(page.findViewById(R.id.rb_commoditySales));
        waitFor("the goods-sales page", () -> page.findViewById(R.id.groupFilterBtn) != null && page.findViewById(R.id.groupFilterBtn).isShown());
        AppTestSupport.idle(5);
        tap(page.findViewById(R.id.groupFilterBtn));
        Dialog filter = ShadowDialog.getLatestDialog();
        SettingsJobsTest.layOut(filter.getWindow());
        RecyclerView groups = filter.findViewById(R.id.specRv);
        assertEquals("Coffee, Tea, Bakery and the ungrouped goods", 4, groups.getChildCount());
        View first = groups.getChildAt(0);
        SettingsJobsTest.onOwnBackground(first);
        SettingsJobsTest.onOwnBackground(groups.getChildAt(3));
        SettingsJobsTest.onOwnBackground(filter.findViewById(R.id.submit));
        assertTrue("the checked group is marked", first.isSelected() && first.getBackground() != null);
        tap(first);
        SettingsJobsTest.layOut(filter.getWindow());
        assertFalse(groups.getChildAt(0).isSelected());
        tap(filter.findViewById(R.id.submit));
        assertFalse(filter.isShowing());
    }

    /**
     * Job 37: after an Americano and a Croissant sold in cash, 商品销售 shows the Croissant's count and 小计 in its row
     * under the titles 数量 and 小计, its ticket (打印商品销售单) the Croissant under Goods name, and 时段统计 the hour's 订单数
     * and 金额 under theirs.
     */
    @Test
    public void theGoodsSalesAndHoursReadUnderTheirTitles() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Croissant");
        payInCash(app);
        View page = shiftPage(R.id.rb_commoditySales);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the two goods", () -> (list[0] = page.findViewById(R.id.salesGoodsListRv)) != null && list[0].isShown()
                && list[0].getChildCount() == 2);
        RecyclerView goods = list[0];
        View croissant = goods.getChildAt(1);
        assertEquals("Croissant", ((TextView) croissant.findViewById(R.id.goodsNameSalesGoodsItem)).getText().toString());
        under(goods, R.string.shu_liang, croissant.findViewById(R.id.numSalesGoodsItem), "1");
        under(goods, R.string.xiao_ji, croissant.findViewById(R.id.totalSalesGoodsItem), "12.00");
        String ticket = printedPage(page.findViewById(R.id.logoutBtn));
        assertTrue(ticket, ticket.matches("(?s).*Goods name +Qty .*Croissant +1 .*"));
        tap(page.findViewById(R.id.rb_periodStatistics));
        waitFor("the hour", () -> (list[0] = page.findViewById(R.id.periodGoodsListRv)) != null && list[0].isShown()
                && list[0].getChildCount() == 1);
        RecyclerView hours = list[0];
        under(hours, R.string.ding_dan_shu, hours.getChildAt(0).findViewById(R.id.ddCountTv), "1");
        under(hours, R.string.jin_e, hours.getChildAt(0).findViewById(R.id.priceTv), "30.00");
    }

    /** The value reads text, drawn in the column of the title (a string) of list's page, below it (one of the page's titles of that text). */
    private static void under(RecyclerView list, int title, TextView value, String text) {
        assertEquals(text, value.getText().toString());
        java.util.ArrayList<View> named = new java.util.ArrayList<>();
        ((View) list.getParent()).findViewsWithText(named, I18nUtils.getString(title), View.FIND_VIEWS_WITH_TEXT);
        TextView found = null;
        for (View view : named) {
            if (view.isShown() && I18nUtils.getString(title).equals(((TextView) view).getText().toString())
                    && (found == null || SettingsJobsTest.onScreen(view).left == SettingsJobsTest.onScreen(value).left)) {
                found = (TextView) view;
            }
        }
        assertTrue(I18nUtils.getString(title) + " titles a column", found != null);
        android.graphics.Rect head = SettingsJobsTest.onScreen(found);
        android.graphics.Rect cell = SettingsJobsTest.onScreen(value);
        assertTrue(text + " at " + cell + " under " + I18nUtils.getString(title) + " at " + head, cell.left == head.left && cell.top >= head.bottom);
    }

    /**
     * Job 37 with 16: three Americanos (54.00) paid with a Meituan voucher (36.00) and 18.00 in cash: the shift page's
     * 收款概览 counts the voucher, 54.00 in all with a voucher row of 36.00, its strip showing all its figures, and its 时段统计 54.00.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theShiftReportCountsAVoucher() throws Exception {
        app = CashierJobsTest.cashier();
        for (int i = 0; i < 3; i++) {
            CashierJobsTest.tapProduct(app, "Americano");
        }
        com.talvatia.pay.saas.dialog.PayCouponDialog voucher = CouponJobsTest.verify(app, "MT0001");
        CouponJobsTest.redeem(voucher);
        tap(voucher.findViewById(R.id.rsDoneBtn));
        payInCash(app);
        View page = shiftPage(R.id.rb_collection_overview);
        waitFor("the total with the voucher", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_collection_title))
                .contains(I18nUtils.getString(R.string.zong_jiao_yi_jin_e) + " | ¥54.00"));
        RecyclerView strip = page.findViewById(R.id.ry_collection_title);
        assertTrue("all the strip's figures inside it", strip.getChildCount() == strip.getAdapter().getItemCount()
                && strip.getChildAt(strip.getChildCount() - 1).getRight() <= strip.getWidth());
        assertEquals("36.00", payRow(page, "Meituan voucher"));
        tap(page.findViewById(R.id.rb_periodStatistics));
        waitFor("the voucher in the hours", () -> AppTestSupport.visibleText(page).contains("| 54.00 |"));
    }

    /** Job 37: after one sale in cash, 收款概览's card of 收款单数（退款单数） reads 1（0笔）, its bracket closed. */
    @Test
    public void theCollectionOverviewsCountsCloseTheirBracket() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        payInCash(app);
        View page = shiftPage(R.id.rb_collection_overview);
        waitFor("the counts' card", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_collection_title))
                .contains(I18nUtils.getString(R.string.shou_kuan_dan_shu_tui_kuan_dan_shu) + " | 1（0笔）"));
    }

    /** Job 37: the member's Americano paid 16.00 from the balance, a Croissant 12.00 in cash: 收款概览's 营业收款 splits them. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theCollectionOverviewSplitsTheMembersBalance() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CheckoutJobsTest.memberAtCheckout(app);
        CouponJobsTest.notADoubleTap();
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Member balance");
        tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("the balance paid", () -> app.backend.store().list("orders").size() == 1
                && app.backend.store().list("orders").get(0).getAsJsonObject().has("payTm"));
        CashierJobsTest.tapProduct(app, "Croissant");
        payInCash(app);
        View page = shiftPage(R.id.rb_collection_overview);
        waitFor("the total", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_collection_title))
                .contains(I18nUtils.getString(R.string.zong_jiao_yi_jin_e) + " | ¥28.00"));
        assertEquals("¥12.00", payRow(page, I18nUtils.getString(R.string.bu_ji_chu_zhi)));
        assertEquals("¥16.00", payRow(page, I18nUtils.getString(R.string.hui_yuan_chu_zhi)));
    }

    /**
     * Job 37: two Americanos and a Green tea at 20 % off (cups, 48.00) and a Croissant (a piece, 12.00) sold in cash:
     * 单位统计 lists a row per unit, its count and amount, and their sums beneath.
     */
    @Test
    public void theUnitPageListsTheUnitsSold() throws Exception {
        app = CashierJobsTest.cashier();
        for (String goods : new String[]{"Americano", "Americano", "Green tea", "Croissant"}) {
            CashierJobsTest.tapProduct(app, goods);
        }
        payInCash(app);
        View page = shiftPage(R.id.rb_unitStatistics);
        waitFor("the unit page", () -> page.findViewById(R.id.unitGoodsListRv) != null);
        RecyclerView units = PrintJobsTest.laidOut(page.findViewById(R.id.unitGoodsListRv), 2);
        assertEquals("Cup | 3 | 48.00 | Piece | 1 | 12.00 | ", AppTestSupport.visibleText(units));
        assertTrue(AppTestSupport.visibleText(page.findViewById(R.id.bottomTLl)).contains("4.0 | " + I18nUtils.getString(R.string.he_ji_jin_e_b) + " | 60.00"));
    }

    /**
     * Job 37 in a table shop: table A1's order (two Americanos and a Latte, 61.00) paid in cash: 桌台销售 lists A1 with its
     * order, guests, original amount, received and average under their titles.
     */
    @Test
    public void theTableSalesPageListsTheTables() throws Exception {
        app = AppTestSupport.freshTill();
        CartActionJobsTest.openTableOrder(app);
        LanJobsTest.payInCash(app);
        waitFor("A1's order paid", () -> app.backend.store().find("orders", "orderNo", 24070101L).has("payTm"));
        View page = shiftPage(R.id.rb_tableSales);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("A1's row", () -> (list[0] = page.findViewById(R.id.tableGoodsListRv)) != null && list[0].isShown()
                && list[0].getChildCount() == 1);
        View a1 = list[0].getChildAt(0);
        assertEquals("A1 | 1 | 2 | 61.00 | 61.00 | 61.00 | ", AppTestSupport.visibleText(a1));
        under(list[0], R.string.jiu_can_ren_shu, a1.findViewById(R.id.tableGuestCountTv), "2");
        under(list[0], R.string.shi_shou_jin_e, a1.findViewById(R.id.tableFactAmtTv), "61.00");
    }

    /** The left menu's shift page on its tab (e.g. R.id.rb_collection_overview), once the shift's figures are in. */
    private View shiftPage(int tab) throws Exception {
        tap(app.main.findViewById(R.id.shiftRb));
        waitFor("the shift page", () -> app.main.getSupportFragmentManager().findFragmentByTag("shift") instanceof ShiftChangeFragment);
        View page = app.main.getSupportFragmentManager().findFragmentByTag("shift").getView();
        waitFor("the shift's figures", () -> ((ViewPager2) page.findViewById(R.id.viewPager)).getAdapter() != null);
        tap(page.findViewById(tab));
        return page;
    }

    /** The amount of 收款概览's row of the pay type payName. */
    private static String payRow(View page, String payName) throws Exception {
        java.util.List<String> drawn = drawn(page.findViewById(R.id.ry_collection_content));
        return drawn.get(drawn.indexOf(payName) + 1);
    }

    /** The texts of the shift page's columns list (its columns are drawn on a canvas), its first two columns laid out. */
    private static java.util.List<String> drawn(RecyclerView columns) throws Exception {
        PrintJobsTest.TextKeepingCanvas.DRAWN_HERE.get().clear();
        PrintJobsTest.laidOut(columns, 2).draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1000, 2000, android.graphics.Bitmap.Config.ARGB_8888)));
        return PrintJobsTest.TextKeepingCanvas.DRAWN_HERE.get();
    }

    /**
     * Two cash sales, an Americano (18.00) and a Croissant (12.00), and the Croissant's order refunded from the order
     * list (job 25); then the shift page on its tab.
     */
    private View twoSalesAndARefund(int tab) throws Exception {
        app = CashierJobsTest.cashier();
        twoSalesAndARefund(app);
        return shiftPage(tab);
    }

    /** At app's cashier, an Americano (18.00) and a Croissant (12.00) sold in cash, the Croissant's order refunded from the order list. */
    static void twoSalesAndARefund(AppTestSupport app) throws Exception {
        JsonArray orders = app.backend.store().list("orders");
        for (String goods : new String[]{"Americano", "Croissant"}) {
            CashierJobsTest.tapProduct(app, goods);
            payInCash(app);
        }
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        app.main.findViewById(R.id.orderListRb).performClick();
        CheckoutJobsTest.refundFromTheOrderList(app, orders.get(1).getAsJsonObject());
    }

    /** Job 37 after a refund (job 25): 收款概览's Cash row is net of the Croissant's refund, 18.00 as its total. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theShiftReportsPayRowsAreNetOfRefunds() throws Exception {
        View page = twoSalesAndARefund(R.id.rb_collection_overview);
        waitFor("the total less the refund", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_collection_title))
                .contains(I18nUtils.getString(R.string.zong_jiao_yi_jin_e) + " | ¥18.00"));
        assertEquals("18.00", payRow(page, "Cash"));
    }

    /** Job 37 after a refund (job 25): 营业概览 reads the refunded goods, 12.00, and 实收金额 18.00, as 收款概览 does. */
    @Test
    public void theShiftsBusinessOverviewTakesOffTheRefundedGoods() throws Exception {
        View page = twoSalesAndARefund(R.id.rb_businessOverview);
        waitFor("the refunded goods", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.history_order_refund_goods_amt_2) + ": | ¥12.00"));
        assertTrue(AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.shi_shou_jin_e) + ": | ¥18.00"));
    }

    /**
     * Job 37 with 17: the member's Americano at the member price, 18.00 less 2.00, paid 16.00 in cash: 营业概览 reads the
     * member discount, 2.00, and 实收金额 16.00, what was taken in, its strip showing all its cards.
     */
    @Test
    public void theShiftsBusinessOverviewReadsTheMemberDiscount() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        CheckoutJobsTest.memberAtCheckout(app);
        payInCash(app);
        View page = shiftPage(R.id.rb_businessOverview);
        waitFor("the member discount", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.vip_discont_amt) + ": | ¥2.00"));
        assertTrue(AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.shi_shou_jin_e) + ": | ¥16.00"));
        RecyclerView strip = page.findViewById(R.id.ry_business_title);
        assertTrue("all the strip's cards inside it", strip.getChildCount() == strip.getAdapter().getItemCount()
                && strip.getChildAt(strip.getChildCount() - 1).getRight() <= strip.getWidth());
    }

    /** Job 37: petty cash 150.00 and an Americano in cash (18.00): 营业概览's 应缴现金 is the drawer's 168.00, as the cash count's. */
    @Test
    public void theShiftsBusinessOverviewReadsTheCashDue() throws Exception {
        app = CashierJobsTest.cashier();
        openingFund(app, 15000);
        CashierJobsTest.tapProduct(app, "Americano");
        payInCash(app);
        View page = shiftPage(R.id.rb_businessOverview);
        waitFor("the cash due", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.ying_jiao_xian_jin_b) + ": | ¥168.00"));
    }

    /**
     * Job 37 with 40: petty cash 150.00, a 公共消费 of 23.75 and an Other of 6.40 into the cash box (计入钱箱): 营业概览's
     * 代收记账 reads the 6.40 in the box, and 应缴现金 the drawer's 156.40 with it.
     */
    @Test
    public void theShiftsBusinessOverviewReadsTheProxyReceiptsInTheCashBox() throws Exception {
        app = AppTestSupport.loggedIn();
        openingFund(app, 15000);
        FunMenuDialog menu = function(app, EnumFunctionModel.DEBT_ACCOUNTING);
        addProxyReceipt(menu, R.id.typeRb03, "23.75", "", false);
        addProxyReceipt(menu, R.id.typeRb05, "6.40", "", true);
        View page = shiftPage(R.id.rb_businessOverview);
        String cash = I18nUtils.getString(R.string.ying_jiao_xian_jin_b) + ": | ¥156.40 | " + I18nUtils.getString(R.string.xian_jin_shou_kuan_b)
                + ": | ¥0.00 | " + I18nUtils.getString(R.string.dai_shou_ji_zhang) + ": | ¥6.40";
        waitFor(cash, () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title)).contains(cash));
    }

    /**
     * Job 37 with 40: a 公共消费 of 23.75, a 消费入账 of 5.00 for the artist A7 and a 代管款 of 3.00: 代收统计's rows name
     * their type, and the artist.
     */
    @Test
    public void theProxyReceiptPageNamesTheTypes() throws Exception {
        app = AppTestSupport.loggedIn();
        FunMenuDialog menu = function(app, EnumFunctionModel.DEBT_ACCOUNTING);
        addProxyReceipt(menu, R.id.typeRb03, "23.75", "", false);
        addProxyReceipt(menu, R.id.typeRb01, "5.00", "A7", false);
        addProxyReceipt(menu, R.id.typeRb04, "3.00", "", false);
        View page = shiftPage(R.id.rb_proxyReceipt);
        waitFor("the 代收统计 page", () -> page.findViewById(R.id.behalfListRv) != null);
        assertEquals("1 | " + I18nUtils.getString(R.string.gong_gong_xiao_fei) + " | -- | ¥23.75 | 2 | " + I18nUtils.getString(R.string.xiao_fei_ru_zhang)
                + " | A7 | ¥5.00 | 3 | 代管款 | -- | ¥3.00 | ", AppTestSupport.visibleText(PrintJobsTest.laidOut(page.findViewById(R.id.behalfListRv), 3)));
    }

    /** In the function menu's proxy receipts, a 代收 added: its type's button (e.g. R.id.typeRb03), amount, artist and 计入钱箱. */
    private void addProxyReceipt(FunMenuDialog menu, int type, String amt, String artist, boolean intoCashBox) throws Exception {
        tap(shown(menu, CashierProxyReceiptDialog.class).getDialog().findViewById(R.id.addBtn));
        Dialog add = shown(menu, AddCashierProxyReceiptDialog.class).getDialog();
        tap(add.findViewById(type));
        ((TextView) add.findViewById(R.id.amtTv)).setText(amt);
        ((TextView) add.findViewById(R.id.artistIdEt)).setText(artist);
        if (intoCashBox) {
            tap(add.findViewById(R.id.countCashDrawerCb));
        }
        tap(add.findViewById(R.id.confirmBtn));
        waitFor("the receipt added", () -> !add.isShowing());
    }

    /**
     * Job 37 with 36: petty cash 150.00 and the member's 100.00 recharged in cash: the handover ticket's cash due is the
     * 应缴现金 营业概览 shows, the drawer's 250.00.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theHandoverTicketReadsTheCashDue() throws Exception {
        app = AppTestSupport.loggedIn();
        openingFund(app, 15000);
        recharge("Cash");
        View page = shiftPage(R.id.rb_businessOverview);
        waitFor("the cash due", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.ying_jiao_xian_jin_b) + ": | ¥250.00"));
        String ticket = handoverTicket(page);
        assertTrue(ticket, ticket.contains("Opening fund | ¥150.00 | Cash due | ¥250.00"));
    }

    /**
     * Job 37 with 36: the member recharged twice under the rule "Charge 100, get 10", once in cash and once by bank
     * card: 营业概览's 会员充值 reads 200.00 in 2 recharges with 20.00 given, a row per pay type; the handover ticket lists
     * each pay type with its count.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theShiftCountsTheRechargesByPayType() throws Exception {
        app = AppTestSupport.loggedIn();
        recharge("Cash");
        recharge("Bank card");
        View page = shiftPage(R.id.rb_businessOverview);
        String recharges = I18nUtils.getString(R.string.hui_yuan_chong_zhi) + " | " + I18nUtils.getString(R.string.chong_zhi_jin_e) + " | "
                + I18nUtils.getString(R.string.bi_shu) + " | " + I18nUtils.getString(R.string.zeng_song) + " | 200.00 | 2 | 20.00 | " + heads()
                + " | Cash | 1 | ¥100.00 | Bank card | 1 | ¥100.00";
        waitFor(recharges, () -> String.join(" | ", drawn(page.findViewById(R.id.ry_business_content))).contains(recharges));
        String ticket = handoverTicket(page);
        assertTrue(ticket, ticket.matches("(?s).*Recharge payment +Orders\\n.*\\WCash +1\\n.*\\WBank card +1\\n.*"));
    }

    /** The member recharged from the member detail under the shop's first rule ("Charge 100, get 10"), paid by payName. */
    private void recharge(String payName) throws Exception {
        Dialog recharge = MemberJobsTest.rechargeByTheFirstRule(app);
        tap(CartActionJobsTest.item(recharge.findViewById(R.id.payTypeRw), payName));
        waitFor("the recharge", () -> !recharge.isShowing());
    }

    /**
     * The shift handed over from the shift page's 交班并退出, its 打印交接班单 ticked, on the till's ticket printer on the
     * network; waits for the till at its login. The handover ticket's lines as drawn (its lines holding ¥ print as
     * images), then as printed.
     */
    private String handoverTicket(View page) throws Exception {
        try (NetPrinterStandIn printer = new NetPrinterStandIn(0)) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
            PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
            tap(page.findViewById(R.id.printCb));
            tap(page.findViewById(R.id.logoutBtn));
            tap(shown(app.main, ConfirmShiftDialog.class).getDialog().findViewById(R.id.confirmBtn));
            assertEquals("the handover ticket", 1, AppTestSupport.jobs(printer, 1, 15000).size());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            AppTestSupport.nextStarted(app.main, LoginActivity.class);
            return String.join(" | ", PrintJobsTest.TextKeepingCanvas.DRAWN) + "\n" + NetPrinterStandIn.text(printer.getJobs().get(0));
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, SettingKey.L3_XPDYJ.defValue);
        }
    }

    /**
     * Job 37 with 15: an Americano paid by scan pay (18.00) and a Croissant in cash (12.00): 营业概览's 收入统计 lists the
     * scan pay under 平台收款 and the cash under 其他收款, 30.00 in all as 实收金额; its fifth card reads the 2 orders,
     * 15.00 an order and 15.00 a guest (a counter sale's one guest).
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theShiftsBusinessOverviewListsWhatWasTakenIn() throws Exception {
        app = CashierJobsTest.cashier();
        scanAndCashSales(app);
        View page = shiftPage(R.id.rb_businessOverview);
        waitFor("what was taken in", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.shi_shou_jin_e) + ": | ¥30.00"));
        assertTrue(AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title)).contains(I18nUtils.getString(R.string.ding_dan_shu) + ": | 2 | "
                + I18nUtils.getString(R.string.dan_jun_jia_b) + ": | ¥15.00 | " + I18nUtils.getString(R.string.ren_jun_jia) + ": | ¥15.00"));
        String income = String.join(" | ", drawn(page.findViewById(R.id.ry_business_content)));
        assertTrue(income, income.contains(I18nUtils.getString(R.string.ping_tai_shou_kuan) + " | ¥18.00 | " + heads() + " | Scan pay | 1 | 18.00 | "
                + I18nUtils.getString(R.string.qi_ta_shou_kuan) + " | ¥12.00 | " + heads() + " | Cash | 1 | 12.00"));
    }

    /** At app's cashier, an Americano paid by scan pay (18.00), then a Croissant in cash (12.00). */
    static void scanAndCashSales(AppTestSupport app) throws Exception {
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Scan pay");
        CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ScanQrcodeDialog.class);
        com.talvatia.pay.saas.manager.InputScannerManager.getInstance().onScanResult("134567890123456789");
        CashierJobsTest.tapProduct(app, "Croissant");
        payInCash(app);
    }

    /** The heads of 营业概览's tables: name, count, amount. */
    private static String heads() {
        return I18nUtils.getString(R.string.ming_cheng) + " | " + I18nUtils.getString(R.string.bi_shu) + " | " + I18nUtils.getString(R.string.amount);
    }

    /** Job 37 with 8: two Americanos (36.00) with a 10 % order discount, 32.40 in cash: 营业概览's 菜品优惠 lists the order discount, 3.60. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theShiftsBusinessOverviewListsTheDiscounts() throws Exception {
        app = CashierJobsTest.cashier();
        orderDiscountSale(app);
        View page = shiftPage(R.id.rb_businessOverview);
        waitFor("what was taken in", () -> AppTestSupport.visibleText(page.findViewById(R.id.ry_business_title))
                .contains(I18nUtils.getString(R.string.shi_shou_jin_e) + ": | ¥32.40"));
        String columns = String.join(" | ", drawn(page.findViewById(R.id.ry_business_content)));
        assertTrue(columns, columns.contains(I18nUtils.getString(R.string.cai_pin_you_hui) + " | " + heads() + " | Order discount | 1 | 3.60"));
    }

    /**
     * Job 37 with 8: two Americanos (36.00) with a 10 % order discount, 32.40 in cash, and a Croissant, 12.00 in cash:
     * 订单来源's 堂食小计 reads the 2 orders, 48.00 before their discount, 44.40 taken in, 22.20 an order and 3.60 off.
     */
    @Test
    public void theOrderSourcesEatInSubtotalReadsTheOrders() throws Exception {
        app = CashierJobsTest.cashier();
        orderDiscountSale(app);
        CashierJobsTest.tapProduct(app, "Croissant");
        payInCash(app);
        View page = shiftPage(R.id.rb_commodityOrder);
        waitFor("the 订单来源 page", () -> page.findViewById(R.id.ry_commodity_order_content) != null);
        RecyclerView rows = page.findViewById(R.id.ry_commodity_order_content);
        waitFor("the eat-in subtotal", () -> rows.getChildCount() > 0 && rows.getChildAt(0).isShown());
        StringBuilder read = new StringBuilder();
        for (int id : new int[]{R.id.orderChannelTv, R.id.orderCountTv, R.id.orderAmtTv, R.id.payAmtTv, R.id.avgAmt, R.id.discountAmtTv}) {
            read.append(((TextView) rows.getChildAt(0).findViewById(id)).getText()).append(" | ");
        }
        assertEquals(I18nUtils.getString(R.string.tang_shi_xiao_ji) + " | 2 | ¥48.00 | ¥44.40 | ¥22.20 | ¥3.60 | ", read.toString());
    }

    /** Job 37 with 8: two Americanos (36.00) at 10 % off, 32.40 in cash: 订单来源's 堂食小计 row reads its figures under the list's titles. */
    @Test
    public void theOrderSourcesRowsReadUnderTheirTitles() throws Exception {
        app = CashierJobsTest.cashier();
        orderDiscountSale(app);
        View page = shiftPage(R.id.rb_commodityOrder);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the eat-in subtotal", () -> (list[0] = page.findViewById(R.id.ry_commodity_order_content)) != null
                && list[0].getChildCount() > 0 && list[0].getChildAt(0).isShown());
        View row = list[0].getChildAt(0);
        under(list[0], R.string.ding_dan_shu, row.findViewById(R.id.orderCountTv), "1");
        under(list[0], R.string.yuan_dan_jia_ge, row.findViewById(R.id.orderAmtTv), "¥36.00");
        under(list[0], R.string.you_hui_jin_e, row.findViewById(R.id.discountAmtTv), "¥3.60");
        under(list[0], R.string.shi_shou_jin_e, row.findViewById(R.id.payAmtTv), "¥32.40");
        under(list[0], R.string.dan_jun_jia_b, row.findViewById(R.id.avgAmt), "¥32.40");
    }

    /** Job 37: after an Americano sold in cash (no take-out order), 打印订单来源 prints 堂食小计, POS and 外卖小计, no nameless line. */
    @Test
    public void theOrderSourcesTicketNamesEachLine() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        payInCash(app);
        View page = shiftPage(R.id.rb_commodityOrder);
        waitFor("the eat-in subtotal", () -> page.findViewById(R.id.ry_commodity_order_content) != null
                && ((RecyclerView) page.findViewById(R.id.ry_commodity_order_content)).getChildCount() > 0);
        String ticket = printedPage(page.findViewById(R.id.logoutBtn));
        assertTrue(ticket, ticket.matches("(?s).*  POS +1 +18\\.00\\n.*" + I18nUtils.getString(R.string.wai_mai_xiao_ji) + " +0 +0\\.00\\n.*"));
        assertFalse(ticket, ticket.contains("null"));
    }

    /** Job 37: after an Americano sold in cash, 时段统计 and its ticket read the sale's hour as the range it starts, e.g. 09-10. */
    @Test
    public void thePeriodPageReadsTheHourAsARange() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        payInCash(app);
        int hour = Integer.parseInt(app.backend.store().list("orders").get(0).getAsJsonObject().get("payTm").getAsString().substring(11, 13));
        String range = String.format("%02d-%02d", hour, hour + 1);
        View page = shiftPage(R.id.rb_periodStatistics);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the hour", () -> (list[0] = page.findViewById(R.id.periodGoodsListRv)) != null && list[0].isShown()
                && list[0].getChildCount() == 1);
        assertEquals(range, ((TextView) list[0].getChildAt(0).findViewById(R.id.tdNameTv)).getText().toString());
        String ticket = printedPage(page.findViewById(R.id.logoutBtn));
        assertTrue(ticket, ticket.matches("(?s).*\\W" + range + " +1 +1\\.0 +18\\.00\\n.*"));
    }

    /** A print button (a shift page's 打印订单来源, 打印时段统计..., 代收's confirm) tapped with the till's ticket printer on the network; the ticket as printed. */
    private String printedPage(View button) throws Exception {
        // each sale's receipt is first handed to the ticket printer as it was (not set), or it could reach the stand-in late
        RecordParam receipts = new RecordParam();
        receipts.ticketType = PrintRecordHelper.printTypeName(OrderTicketQueueTask.TYPE_RECEIPT);
        receipts.startTime = began;
        waitFor("the sales' receipts", () -> SqliteProductManager.getInstance().findPrintRecords(receipts, null).stream()
                .filter(record -> record.getPrintCode() != -1).count() == app.backend.store().list("orders").size());
        try (NetPrinterStandIn printer = new NetPrinterStandIn(0)) {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
            SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
            tap(button);
            return NetPrinterStandIn.text(AppTestSupport.jobs(printer, 1, 15000).get(0));
        } finally {
            SSDeviceManager.getInstance().networkTicketPrintHost("");
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, SettingKey.L3_XPDYJ.defValue);
        }
    }

    /** At app's cashier, two Americanos (36.00) with the pay panel's 10 % order discount, paid 32.40 in cash. */
    static void orderDiscountSale(AppTestSupport app) throws Exception {
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Americano");
        android.app.Dialog rate = CartEditJobsTest.orderDiscount(app);
        for (int key : new int[]{R.id.num1, R.id.num0, R.id.confirm}) {
            tap(rate.findViewById(key));
        }
        payInCash(app);
    }

    /** At app's cashier, the cart paid in cash from the pay panel, the amount confirmed; waits for the order paid in the cloud. */
    static void payInCash(AppTestSupport app) throws Exception {
        JsonArray orders = app.backend.store().list("orders");
        int before = orders.size();
        CouponJobsTest.notADoubleTap();
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        waitFor("the paid order", () -> orders.size() > before && orders.get(orders.size() - 1).getAsJsonObject().has("payTm"));
    }

    /** The employee check-in page opened from the function menu of a logged-in till. */
    private View checkInPage() throws Exception {
        app = AppTestSupport.loggedIn();
        function(app, EnumFunctionModel.EMPLOYEE_CHECK_IN);
        waitFor("the check-in page", () -> {
            Fragment page = app.main.getSupportFragmentManager().findFragmentByTag("checkIn");
            return page instanceof EmployeeCheckInFragment && page.isVisible();
        });
        return app.main.getSupportFragmentManager().findFragmentByTag("checkIn").getView();
    }

    /** A card read on the check-in page, once its work after opening has settled. */
    private static void readCard(View page, String cardNo) throws Exception {
        AppTestSupport.idle(10);
        EditText card = page.findViewById(R.id.cardInputEt);
        card.setText(cardNo);
        card.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Job 61: the function menu's employee check-in checks in the employee whose card is read. */
    @Test
    public void anEmployeeChecksInByCard() throws Exception {
        View page = checkInPage();
        readCard(page, "C1002");
        JsonArray attendance = app.backend.store().list("attendance");
        waitFor("the check-in", () -> attendance.size() == 1);
        assertEquals("1002", attendance.get(0).getAsJsonObject().get("employeeId").getAsString());
        waitFor("today's count", () -> "1".equals(((TextView) page.findViewById(R.id.todayTimesTv)).getText().toString()));
    }

    /**
     * Job 61: Ben's card read again within the minute is refused with the cloud's word; his own card opens no
     * new-employee form, and he is checked in once.
     */
    @Test
    public void aCardReadTwiceWithinAMinuteIsRefused() throws Exception {
        View page = checkInPage();
        // both reads in the same minute of the cloud's clock
        waitFor("early in a minute", () -> java.time.LocalTime.now().getSecond() < 45);
        readCard(page, "C1002");
        JsonArray attendance = app.backend.store().list("attendance");
        waitFor("the check-in", () -> attendance.size() == 1);
        Thread.sleep(600); // the page drops the same card read again within 500 ms
        readCard(page, "C1002");
        waitFor("the refusal", () -> "already clocked in just now".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.idle(10);
        assertTrue("no new-employee form", app.main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof CheckInEmployeeDialog));
        assertEquals(1, attendance.size());
    }

    /**
     * Job 61: a card no employee holds opens the check-in dialog; its first tab adds the named employee with the card,
     * who is checked in; the till's staff list finds them by the card.
     */
    @Test
    public void aNewCardAddsAnEmployeeWhoChecksIn() throws Exception {
        View page = checkInPage();
        assertTrue("the page's tabs in the top bar", app.main.findViewById(R.id.checkInTabRg).isShown());
        readCard(page, "C2001");
        Dialog dialog = shown(app.main, CheckInEmployeeDialog.class).getDialog();
        EditText name = dialog.findViewById(R.id.nameEt);
        tap(dialog.findViewById(R.id.confirmBtn));
        assertEquals("the empty name is asked for", name.getHint().toString(), String.valueOf(name.getError()));
        assertFalse(name.getHint().toString().isEmpty());
        name.setText("Dora");
        tap(dialog.findViewById(R.id.confirmBtn));
        JsonArray attendance = app.backend.store().list("attendance");
        waitFor("the check-in", () -> attendance.size() == 1);
        assertEquals("Dora", attendance.get(0).getAsJsonObject().get("employeeName").getAsString());
        assertEquals("C2001", attendance.get(0).getAsJsonObject().get("cardNo").getAsString());
        waitFor("today's count", () -> "1".equals(((TextView) page.findViewById(R.id.todayTimesTv)).getText().toString()));
        android.widget.Spinner staff = page.findViewById(R.id.employeeSpinner);
        waitFor("the employees reloaded", () -> staff.getAdapter().getCount() == 1 + app.backend.store().list("staff").size());
        JsonObject added = app.backend.store().find("staff", "cashierName", "Dora");
        assertEquals(added.get("cashierId").getAsString(), attendance.get(0).getAsJsonObject().get("employeeId").getAsString());
        assertEquals("C2001", added.get("bindCardNo").getAsString());
        staffTab(page);
        ((EditText) page.findViewById(R.id.cardSearchEt)).setText("C2001");
        View row = PrintJobsTest.laidOut(page.findViewById(R.id.manageRv), 1).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppTestSupport.visibleText(row).contains("Dora"));
    }

    /**
     * Job 61: the page's tabs in the top bar: after Ben checks in by card, the records tab lists his check-in and the
     * staff tab the shop's staff, each in place of the other.
     */
    @Test
    public void theTabsShowTheRecordsAndTheStaff() throws Exception {
        View page = checkInPage();
        readCard(page, "C1002");
        waitFor("the check-in", () -> app.backend.store().list("attendance").size() == 1);
        tap(app.main.findViewById(R.id.tabRecordRb));
        RecyclerView records = page.findViewById(R.id.recordRv);
        waitFor("the records", () -> records.isShown() && records.getAdapter().getItemCount() == 1);
        View record = PrintJobsTest.laidOut(records, 1).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppTestSupport.visibleText(record).contains("Ben"));
        assertEquals("the persons checked in", "1", ((android.widget.TextView) page.findViewById(R.id.totalPersonsTv)).getText().toString());
        staffTab(page);
        RecyclerView staff = page.findViewById(R.id.manageRv);
        assertTrue(staff.isShown() && staff.getAdapter().getItemCount() == app.backend.store().list("staff").size());
        assertFalse(records.isShown() || page.findViewById(R.id.checkInView).isShown());
    }

    /** The staff tab in the top bar tapped, once the staff it loads are in (their names fill the records' employee choice anew). */
    private void staffTab(View page) throws Exception {
        android.widget.Spinner employees = page.findViewById(R.id.employeeSpinner);
        Object before = employees.getAdapter();
        tap(app.main.findViewById(R.id.tabManageRb));
        waitFor("the staff loaded", () -> employees.getAdapter() != before);
    }

    /** Job 78: the function menu's test screen clears the till's stored orders. */
    @Test
    public void theTestScreenClearsTheStoredOrders() throws Exception {
        app = AppTestSupport.loggedIn();
        int before = SqliteProductManager.getInstance().findOrders().size();
        OrderModel order = new OrderModel();
        order.setOrderNo(9001);
        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
        assertEquals(before + 1, SqliteProductManager.getInstance().findOrders().size());
        FunMenuDialog menu = function(app, EnumFunctionModel.TEST);
        TestActivity test = Robolectric.buildActivity(TestActivity.class, AppTestSupport.nextStarted(menu, TestActivity.class)).setup().get();
        tap(test.findViewById(R.id.clearsqlOrderBtn));
        assertTrue(SqliteProductManager.getInstance().findOrders().isEmpty());
    }
}
