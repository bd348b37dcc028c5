/*
 * Robolectric tests that drive the till's member features through its real screens on a landscape
 * 1280x800 device, then check the results in the backend store. Each test seeds JSON objects in
 * app.backend.store() before acting and reads the same objects afterwards. The static helpers
 * build on one another: tap clicks a visible view, shown finds a showing dialog fragment,
 * memberPage opens the left menu's member page, lookUp opens a member's detail from there, and
 * rechargeByTheFirstRule opens that member's recharge dialog. Every test stores its app in the
 * field so tearDown stops it, and other job tests reuse these helpers because they are static.
 */
package com.talvatia.pay.saas.jobs;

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

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ChangeMemberInfoDialog;
import com.talvatia.pay.saas.dialog.InputMemberDialog;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.dialog.MemberRechargeListDialog;
import com.talvatia.pay.saas.dialog.MergeVipDialog;
import com.talvatia.pay.saas.dialog.RegsiterCustomerDialog;
import com.talvatia.pay.saas.dialog.vipDialog.VipBuyLevelDialog;
import com.talvatia.pay.saas.dialog.vipDialog.VipRechargeDialog;
import com.talvatia.pay.saas.fragment.MemberHomeFragment;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.presentation.DefaultCartShopPresentation;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Member jobs (JOBS.md 34-36), each from the launcher through the login to the left menu's member mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberJobsTest {
    /**
     * The running till of the current test; it stays null if a test fails before AppTestSupport
     * returns one.
     */
    private AppTestSupport app;

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so one test's app never carries into the next.
        stop(app);
    }

    /**
     * Static so other job test classes can stop their own apps; the null check covers a test that
     * failed before it had an app.
     */
    static void stop(AppTestSupport app) {
        if (app != null) {
            app.stop();
        }
    }

    /** A tap as the cashier makes it (taps closer than the app's double-tap guard are dropped). */
    static void tap(View view) {
        // The guard is reset before every click, so taps in quick succession, such as addCountTv
        // and then confirmBtn, all reach their listeners.
        ClickUtils.reset();
        // A hidden view still accepts performClick, so this assertion fails the test where a
        // cashier could not have tapped.
        assertTrue(view + " shown", view.isShown());
        view.performClick();
    }

    /** The dialog fragment of type shown over the main screen. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T shown(AppTestSupport app, Class<T> type) throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals; the
        // condition stores its match here.
        final Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            // Every poll scans all fragments of the main screen; if several match, the last in the
            // list is kept.
            for (Fragment fragment : app.main.getSupportFragmentManager().getFragments()) {
                // A fragment counts only when its dialog exists and is showing, so a dismissed
                // instance still held by the manager is not returned.
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        // The cast holds because only objects that passed type.isInstance are stored.
        return (T) found[0];
    }

    /** The member page of the left menu. */
    static Fragment memberPage(AppTestSupport app) throws Exception {
        // memberRb is the left menu's member entry, and tap asserts that it is shown first.
        tap(app.main.findViewById(R.id.memberRb));
        waitFor("the member page", () -> {
            // The wait ends only when the fragment tagged "member" is a MemberHomeFragment and is
            // visible.
            Fragment page = app.main.getSupportFragmentManager().findFragmentByTag("member");
            return page instanceof MemberHomeFragment && page.isVisible();
        });
        // The fragment is looked up again because the wait's lambda cannot return it.
        return app.main.getSupportFragmentManager().findFragmentByTag("member");
    }

    /** The member page of the left menu, then the member looked up by phone as the cashier types it. */
    static MemberInfoDialog lookUp(AppTestSupport app, String phone) throws Exception {
        Fragment page = memberPage(app);
        // The page's query button opens InputMemberDialog, where the phone is typed.
        tap(page.getView().findViewById(R.id.queryBtn));
        Dialog input = shown(app, InputMemberDialog.class).getDialog();
        // The search field and its button sit inside vipSearchView; its queryBtn shares an id with
        // the page's button, so it is found from this view.
        View search = input.findViewById(R.id.vipSearchView);
        ((EditText) search.findViewById(R.id.search_et)).setText(phone);
        // Searching with the typed phone opens MemberInfoDialog for the match.
        tap(search.findViewById(R.id.queryBtn));
        MemberInfoDialog info = shown(app, MemberInfoDialog.class);
        // the dialog fills itself 300 ms after it is built
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The text of the whole window is read, and the name check confirms that the dialog holds
        // the member looked up, not an empty form.
        String text = AppTestSupport.visibleText(info.getDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("Chen"));
        return info;
    }

    /** Job 34: the member page finds a member by phone, shows the member's coupons and uses one in the cloud. */
    @Test
    public void theMemberPageFindsAMemberAndUsesACoupon() throws Exception {
        // loggedIn returns a till already past the login, on the main screen.
        app = AppTestSupport.loggedIn();
        MemberInfoDialog info = lookUp(app, "13900000001");
        View root = info.getDialog().getWindow().getDecorView();
        String text = AppTestSupport.visibleText(root);
        assertTrue(text, text.contains("5 off"));
        // The coupon's use button asks for confirmation before anything reaches the cloud.
        tap(root.findViewById(R.id.verityCouponBtn));
        // The confirmation is the most recently created dialog, so getLatestDialog finds it
        // without knowing its class.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveBtn).performClick();
        // find returns the live object in the store, so later waits see the backend's changes
        // without fetching it again.
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // Success is the member's canUseCouponList becoming empty, together with exactly one
        // usedCoupons record.
        waitFor("the coupon used", () -> member.getAsJsonArray("canUseCouponList").size() == 0);
        assertEquals(1, app.backend.store().list("usedCoupons").size());
    }

    /** Job 34: of the two "Free Americano" coupons a member holds, the cashier uses one: the cloud keeps the other. */
    @Test
    public void oneOfTwoCouponsIsUsed() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // The Americano coupon has totalSum 2 and is added to the live member before lookUp, so
        // the dialog loads it.
        JsonObject americano = new JsonObject();
        americano.addProperty("mchntCouponId", 9002);
        americano.addProperty("couponId", "CP2");
        americano.addProperty("couponName", "Free Americano");
        americano.addProperty("couponFee", 1800);
        americano.addProperty("totalSum", 2);
        americano.addProperty("expTimeStr", "2099-12-31");
        member.getAsJsonArray("canUseCouponList").add(americano);
        MemberInfoDialog info = lookUp(app, "13900000001");
        // The test expects the Americano coupon as the first row of couponListView2, and the next
        // line asserts it.
        View row = ((ListView) info.getDialog().findViewById(R.id.couponListView2)).getChildAt(0);
        assertTrue(AppTestSupport.visibleText(row), AppTestSupport.visibleText(row).contains("Free Americano"));
        tap(row.findViewById(R.id.verityCouponBtn));
        // Using this coupon opens InputNumDialog for a count; num1 then confirm enters 1.
        View keys = shown(app, InputNumDialog.class).getView();
        keys.findViewById(R.id.num1).performClick();
        keys.findViewById(R.id.confirm).performClick();
        waitFor("the coupon used", () -> app.backend.store().list("usedCoupons").size() == 1);
        // The count falls from 2 to 1, and the coupon stays in the member's list.
        assertEquals(1, americano.get("totalSum").getAsLong());
        assertTrue(member.getAsJsonArray("canUseCouponList").contains(americano));
    }

    /** Job 35: a tap on the member's points edits them in the cloud and the member shown is reloaded. */
    @Test
    public void theMembersPointsAreEdited() throws Exception {
        app = AppTestSupport.loggedIn();
        MemberInfoDialog info = lookUp(app, "13900000001");
        View root = info.getDialog().getWindow().getDecorView();
        // A tap on memberDataTv opens the points editor as a plain Dialog, which is the latest
        // one.
        tap(root.findViewById(R.id.memberDataTv));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.vipPointTv)).setText("200");
        ((TextView) edit.findViewById(R.id.editPointReasonEt)).setText("birthday");
        // Confirming sends the points of 200 and the reason to the cloud.
        tap(edit.findViewById(R.id.confirmBtn));
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // totalPoint reaching 200 shows the cloud applied the edit.
        waitFor("the points edited", () -> member.get("totalPoint").getAsLong() == 200);
        // The member dialog's text containing 200 shows it reloaded from the cloud.
        waitFor("the member reloaded", () -> AppTestSupport.visibleText(root).contains("200"));
        // The editor has closed by the time the reload is seen.
        assertFalse(edit.isShowing());
    }

    /** Job 35: the member's usable points (120 of the 300 she earned) set to 300 are saved in the cloud. */
    @Test
    public void theUsablePointsAreSetToTheEarnedTotal() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // totalPoint is raised to 300 while the usable value stays unchanged, so the form's
        // opening value must come from the usable points.
        member.addProperty("totalPoint", 300);
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().getWindow().getDecorView().findViewById(R.id.memberDataTv));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The form opens with 120, not totalPoint's 300.
        assertEquals("120", ((TextView) edit.findViewById(R.id.vipPointTv)).getText().toString());
        ((TextView) edit.findViewById(R.id.vipPointTv)).setText("300");
        tap(edit.findViewById(R.id.confirmBtn));
        // Saving 300 changes userTotalPoint, the field behind the form's value.
        waitFor("the points edited", () -> member.get("userTotalPoint").getAsLong() == 300);
    }

    /** Job 35: the edit form opens with the member's name and card number (a member without a physical card). */
    @Test
    public void theEditFormOpensWithTheMembersNameAndCard() throws Exception {
        app = AppTestSupport.loggedIn();
        // offlineCardNo is removed, so the card number field must still show 800001 without it.
        app.backend.store().find("members", "openId", "U1").remove("offlineCardNo");
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().findViewById(R.id.memberEditBtn));
        // The wait is by type because the member dialog can still be the latest until the edit
        // form is built.
        waitFor("the edit form", () -> ShadowDialog.getLatestDialog() instanceof ChangeMemberInfoDialog);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Chen", ((TextView) edit.findViewById(R.id.nameEt)).getText().toString());
        assertEquals("800001", ((TextView) edit.findViewById(R.id.cardNoEt)).getText().toString());
    }

    /** Job 35: a member registered at the till has the shop's entry level; her edit form opens with it and saves her new name. */
    @Test
    public void aMemberRegisteredAtTheTillIsEdited() throws Exception {
        app = AppTestSupport.loggedIn();
        // addBtn on the member page opens RegsiterCustomerDialog; the phone and name are typed
        // below.
        tap(memberPage(app).getView().findViewById(R.id.addBtn));
        Dialog add = CashierJobsTest.shownDialog(RegsiterCustomerDialog.class);
        ((EditText) add.findViewById(R.id.phoneEt)).setText("13755608181");
        ((EditText) add.findViewById(R.id.nameEt)).setText("Halyna");
        tap(add.findViewById(R.id.confirmBtn));
        // Registering opens the new member's MemberInfoDialog, which gets the same 300 ms idle
        // that lookUp gives it.
        MemberInfoDialog info = shown(app, MemberInfoDialog.class);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        tap(info.getDialog().findViewById(R.id.memberEditBtn));
        Dialog edit = CashierJobsTest.shownDialog(ChangeMemberInfoDialog.class);
        TextView level = edit.findViewById(R.id.levelTv);
        // The level is filled in after the form opens, so the test waits for the text Silver.
        waitFor("the entry level", () -> "Silver".equals(level.getText().toString()));
        ((EditText) edit.findViewById(R.id.nameEt)).setText("Halyna K");
        tap(edit.findViewById(R.id.submitBtn));
        // The member is found by phone because the test does not know the openId the cloud gave
        // her.
        JsonObject member = app.backend.store().find("members", "phone", "13755608181");
        // The wait ends when the stored userName becomes the edited name.
        waitFor("the new name", () -> "Halyna K".equals(member.get("userName").getAsString()));
    }

    /** Job 35: the merge dialog shows the member to be merged with its name and balance. */
    @Test
    public void theMergeDialogShowsTheOtherMember() throws Exception {
        app = AppTestSupport.loggedIn();
        // Balances are kept in hundredths, so 1200 must appear as 12.00 in the merge row.
        app.backend.store().find("members", "openId", "U2").addProperty("balance", 1200);
        MemberInfoDialog info = lookUp(app, "13900000001");
        // mergeVipTv opens the same InputMemberDialog, this time to pick the member to merge in.
        tap(info.getDialog().findViewById(R.id.mergeVipTv));
        Dialog input = shown(app, InputMemberDialog.class).getDialog();
        View search = input.findViewById(R.id.vipSearchView);
        ((EditText) search.findViewById(R.id.search_et)).setText("13900000002");
        tap(search.findViewById(R.id.queryBtn));
        waitFor("the merge dialog", () -> ShadowDialog.getLatestDialog() instanceof MergeVipDialog);
        Dialog merge = ShadowDialog.getLatestDialog();
        RecyclerView accounts = merge.findViewById(R.id.customerRy);
        // laidOut lays out the list so that a view holder exists at position 0.
        PrintJobsTest.laidOut(accounts, 1);
        String row = AppTestSupport.visibleText(accounts.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row, row.contains("Li") && row.contains("12.00"));
    }

    /**
     * Job 35: the member's forgotten pay password is set anew from the member edit's find-password, with the code the
     * cloud texted to the member's phone. The edit form's and the dialog's password fields hide what is typed.
     */
    @Test
    public void aForgottenPasswordIsSetAnew() throws Exception {
        app = AppTestSupport.loggedIn();
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().findViewById(R.id.memberEditBtn));
        Dialog edit = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ChangeMemberInfoDialog.class);
        // The three password fields of the edit form are checked before anything is typed.
        hidesTheDigits(edit, R.id.oldPassWordEt, R.id.passWordEt, R.id.passWordCfEt);
        tap(edit.findViewById(R.id.findNewPwdIv));
        Dialog forget = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ForgetMemberPwdDialog.class);
        hidesTheDigits(forget, R.id.pwdEt, R.id.cfPwdEt);
        // The code button makes the backend record a code under the member's phone in the smsCodes
        // object.
        tap(forget.findViewById(R.id.smsCodeBtn));
        JsonObject codes = app.backend.store().obj("smsCodes");
        waitFor("the code texted", () -> codes.has("13900000001"));
        ((EditText) forget.findViewById(R.id.smsCodeEt)).setText(codes.get("13900000001").getAsString());
        ((EditText) forget.findViewById(R.id.pwdEt)).setText("222222");
        ((EditText) forget.findViewById(R.id.cfPwdEt)).setText("222222");
        tap(forget.findViewById(R.id.confirmBtn));
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // The store holds the MD5 of the pay password, so the wait compares it with Backend.md5 of
        // the typed password.
        waitFor("the new password in the cloud", () -> com.talvatia.backend.Backend.md5("222222").equals(member.get("payPwd").getAsString()));
        waitFor("the dialog closed", () -> !forget.isShowing());
    }

    /**
     * Each field must use PasswordTransformationMethod, and a failure names the field by its
     * resource entry name; no ids means nothing is checked.
     */
    private static void hidesTheDigits(Dialog dialog, int... passwords) {
        for (int id : passwords) {
            EditText field = dialog.findViewById(id);
            assertTrue(field.getResources().getResourceEntryName(id),
                    field.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        }
    }

    /**
     * Job 35: the point exchange's two tabs read what each exchanges, coupon packs and goods; the shop's Coffee pack is
     * exchanged for the member's 100 points; the dialog left open then reads the 20 left and refuses the pack again.
     */
    @Test
    public void theMembersPointsBuyACouponPack() throws Exception {
        app = AppTestSupport.loggedIn();
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().findViewById(R.id.exchangeBtn));
        Dialog exchange = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.vipDialog.MemberPointExchangeDialog.class);
        // The two tab labels must equal the till's own string resources read through I18nUtils.
        assertEquals(com.talvatia.pay.translate.I18nUtils.getString(R.string.dui_huan_quan_bao), ((TextView) exchange.findViewById(R.id.exchangeCuponCb)).getText().toString());
        assertEquals(com.talvatia.pay.translate.I18nUtils.getString(R.string.dui_huan_shang_pin), ((TextView) exchange.findViewById(R.id.exchangeGoodsCb)).getText().toString());
        tap(exchange.findViewById(R.id.exchangeCuponCb));
        RecyclerView packs = exchange.findViewById(R.id.giftPackRw);
        // The wait ends when the pack list holds its single pack.
        waitFor("the Coffee pack", () -> packs.getAdapter().getItemCount() == 1);
        tap(exchange.findViewById(R.id.confirmBtn));
        // The exchange goes through only after the confirmation's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // totalPoint falling to 20 shows the pack's price was taken in the cloud.
        waitFor("the points paid", () -> member.get("totalPoint").getAsLong() == 20);
        TextView points = exchange.findViewById(R.id.giftPackTv);
        // The still-open dialog must read the available-points prefix followed by 20.
        waitFor("the dialog's points after the exchange", () -> points.getText().toString().equals(
                com.talvatia.pay.translate.I18nUtils.getString(R.string.dang_qian_ke_yong_ji_fen_b) + "20"));
        tap(exchange.findViewById(R.id.confirmBtn));
        // With 20 points left, a second confirm must end in the toast from R.string.ji_fen_bu_zu.
        assertEquals(com.talvatia.pay.translate.I18nUtils.getString(R.string.ji_fen_bu_zu), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 35: the point exchange opens with the coupon pack tab marked; on the goods tab the Lavender soap's card (90
     * points) counts up and down, two are more than the member's 110 points, and one is exchanged: 20 points left,
     * none earned, no money paid.
     */
    @Test
    public void theMembersPointsBuyGoods() throws Exception {
        // freshTill starts without a login, so the product and the points can be seeded before the
        // till first loads them.
        app = AppTestSupport.freshTill();
        // The soap costs 90 points (memberPoints) and sells for 1650 in hundredths.
        app.backend.store().list("products").add(com.google.gson.JsonParser.parseString("{\"id\":120,\"goodsId\":120,"
                + "\"typeId\":\"1\",\"goodsName\":\"Lavender soap\",\"price\":1650,\"discountPrice\":1650,\"memberPoints\":90,"
                + "\"stockZhUnit\":\"Pc\",\"goodsCount\":100,\"isSellOut\":\"0\",\"sellState\":\"1\",\"updateTime\":1700000000000}"));
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // totalPoint and userTotalPoint are both 110: enough for one soap at 90, not for two at
        // 180.
        member.addProperty("totalPoint", 110);
        member.addProperty("userTotalPoint", 110);
        app.logIn();
        // The wait ends when the till's local product table holds id 120 after login.
        waitFor("the soap on the till", () -> com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProduct(120) != null);
        tap(lookUp(app, "13900000001").getDialog().findViewById(R.id.exchangeBtn));
        Dialog exchange = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.vipDialog.MemberPointExchangeDialog.class);
        // The coupon pack tab is checked before any tap.
        assertTrue(((android.widget.RadioButton) exchange.findViewById(R.id.exchangeCuponCb)).isChecked());
        tap(exchange.findViewById(R.id.exchangeGoodsCb));
        // Laying out the window builds the cards, so the first card can be read as a child.
        SettingsJobsTest.layOut(exchange.getWindow());
        View card = ((RecyclerView) exchange.findViewById(R.id.giftPackRw)).getChildAt(0);
        TextView subtotal = card.findViewById(R.id.exchangeTotalPointTv);
        SettingsJobsTest.onScreen(card.findViewById(R.id.addCountTv));
        // One tap on addCountTv takes the count from 1 to 2, and the subtotal becomes 2 × 90 =
        // 180.
        tap(card.findViewById(R.id.addCountTv));
        assertTrue(subtotal.getText().toString(), subtotal.getText().toString().contains("180"));
        tap(exchange.findViewById(R.id.confirmBtn));
        // 180 is more than 110, so confirm is refused with the insufficient-points toast.
        assertEquals(com.talvatia.pay.translate.I18nUtils.getString(R.string.ji_fen_bu_zu), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        SettingsJobsTest.onScreen(card.findViewById(R.id.removeCountTv));
        // Back to one soap, and the subtotal becomes 90.
        tap(card.findViewById(R.id.removeCountTv));
        assertTrue(subtotal.getText().toString(), subtotal.getText().toString().contains("90"));
        tap(exchange.findViewById(R.id.confirmBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        // The exchange is done when the store holds an order with orderState 03.
        waitFor("the exchange paid", () -> app.backend.store().find("orders", "orderState", "03") != null);
        JsonObject order = app.backend.store().find("orders", "orderState", "03");
        // 110 − 90 = 20 points left.
        assertEquals(20, member.get("totalPoint").getAsLong());
        assertTrue(order.get("pointExchange").getAsBoolean());
        // An empty payRecordList means the order took no money.
        assertEquals(0, order.getAsJsonArray("payRecordList").size());
    }

    /** The member's recharge dialog, opened from the member detail, with the shop's first rule chosen. */
    static Dialog rechargeByTheFirstRule(AppTestSupport app) throws Exception {
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().findViewById(R.id.memberChargeBtn));
        waitFor("the recharge dialog", () -> ShadowDialog.getLatestDialog() instanceof VipRechargeDialog);
        Dialog recharge = ShadowDialog.getLatestDialog();
        GridView rules = recharge.findViewById(R.id.ruleGirdView);
        // Idling lets the rule grid fill its adapter before position 0 is read.
        ShadowLooper.idleMainLooper();
        // A view built for position 0 stands in for the grid's own, and performItemClick runs the
        // grid's item listener for that position.
        rules.performItemClick(rules.getAdapter().getView(0, null, rules), 0, 0);
        // Idling again lets the dialog act on the chosen rule before the caller taps a pay type.
        ShadowLooper.idleMainLooper();
        return recharge;
    }

    /** Job 36: the member is recharged by a rule in cash; the cloud adds the charge, the rule's gift and its times card. */
    @Test
    public void theMemberIsRechargedByARule() throws Exception {
        app = AppTestSupport.loggedIn();
        // The test relies on the rule with id 1 being the grid's first rule, so the times card
        // added to it comes with the recharge.
        JsonObject card = new JsonObject();
        card.addProperty("timesCardId", 7);
        card.addProperty("cardName", "Ten coffees");
        card.addProperty("totalTimes", "10");
        card.addProperty("freeSum", 1);
        card.addProperty("expTimeStr", "2099-12-31");
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        cards.add(card);
        app.backend.store().find("rechargeRules", "id", 1).add("timesCardList", cards);
        Dialog recharge = rechargeByTheFirstRule(app);
        RecyclerView payTypes = recharge.findViewById(R.id.payTypeRw);
        // The first pay type is tapped, which this test treats as cash.
        tap(payTypes.getChildAt(0));
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // 500.00 held, 100.00 charged and the rule's 10.00 gift
        waitFor("the recharge", () -> member.get("balance").getAsLong() == 61000);
        waitFor("the dialog closed", () -> !recharge.isShowing());
        // the member reloaded with the rule's times card among its cards
        View root = shown(app, MemberInfoDialog.class).getDialog().getWindow().getDecorView();
        // The reloaded MemberInfoDialog must list the rule's times card by name.
        waitFor("the times card shown", () -> AppTestSupport.visibleText(root).contains("Ten coffees"));
    }

    /**
     * Job 36: the member's recharge records: each record one row, its values under the column titles of the
     * list's header, and the list closes.
     */
    @Test
    public void theRechargeRecordsAreRowsUnderTheirHeaders() throws Exception {
        app = AppTestSupport.loggedIn();
        // A recharge record for the member is seeded with amounts in hundredths: 10000 charged and
        // 61000 as the balance.
        JsonObject recharge = new JsonObject();
        recharge.addProperty("rechargeNo", "R9");
        recharge.addProperty("openId", "U1");
        recharge.addProperty("chargeAmt", 10000);
        recharge.addProperty("freeAmt", 1000);
        recharge.addProperty("freePoint", 10);
        recharge.addProperty("balance", 61000);
        recharge.addProperty("payType", "CASH");
        recharge.addProperty("crtTime", com.talvatia.backend.Store.now());
        app.backend.store().list("recharges").add(recharge);
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().findViewById(R.id.chargeRecordBtn));
        MemberRechargeListDialog records = shown(app, MemberRechargeListDialog.class);
        RecyclerView list = records.getDialog().findViewById(R.id.listView);
        android.view.ViewGroup header = records.getDialog().findViewById(R.id.headerView);
        // The wait needs both the one record and the built header columns, which may arrive apart.
        waitFor("the record", () -> list.getAdapter().getItemCount() == 1 && header.getChildCount() > 0);
        // Layout is needed for the on-screen rectangles compared below.
        SettingsJobsTest.layOut(records.getDialog().getWindow());
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(0);
        // column advances only for visible cells of nonzero width, so a hidden cell takes no
        // header title.
        int column = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            View value = row.getChildAt(i);
            if (value.getVisibility() == View.VISIBLE && value.getWidth() > 0) {
                // on the row's one line (its middle: the action column stacks reprint and invoice), under its own title
                android.graphics.Rect at = SettingsJobsTest.onScreen(value);
                android.graphics.Rect title = SettingsJobsTest.onScreen(header.getChildAt(column++));
                // A value's left and right edges must be within 1 pixel of its title's, and it
                // must sit below the title.
                assertTrue(at + " under " + title, Math.abs(at.left - title.left) <= 1 && Math.abs(at.right - title.right) <= 1 && at.top > title.bottom);
                // Each value must be vertically centred on the row within 1 pixel.
                assertTrue(Math.abs(at.centerY() - SettingsJobsTest.onScreen(row).centerY()) <= 1);
            }
        }
        // Every header title must have been matched by one visible value.
        assertEquals(header.getChildCount(), column);
        String text = AppTestSupport.visibleText(row);
        // 10000 shows as 100.00 and 61000 as 610.00, next to the label the list gives the CASH pay
        // type.
        assertTrue(text, text.contains("R9") && text.contains("100.00") && text.contains("610.00") && text.contains("现金支付"));
        tap(records.getDialog().findViewById(R.id.closeIv));
        // Closing may either dismiss the dialog or leave one that is not showing, and both pass.
        waitFor("the records closed", () -> records.getDialog() == null || !records.getDialog().isShowing());
    }

    /**
     * Job 36: where the customer display shows the shop's pay code (L3_FPXSSKM), a recharge paid by scan shows its pay
     * link there with the member, amount and order number; the customer scans it and pays on the phone: the cloud
     * recharges, and the till's dialog closes with the display's code.
     */
    @Test
    public void theCustomerPaysARechargeByScanningTheCustomerDisplay() throws Exception {
        // An external display flagged FLAG_PRESENTATION is added before the app starts, so the
        // till has a second screen for the customer display.
        int id = org.robolectric.shadows.ShadowDisplayManager.addDisplay("w800dp-h480dp", android.view.Display.TYPE_EXTERNAL);
        org.robolectric.Shadows.shadowOf(((android.hardware.display.DisplayManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.DISPLAY_SERVICE)).getDisplay(id)).setFlags(android.view.Display.FLAG_PRESENTATION);
        // The setting is turned on before login, and the finally block turns it off again so later
        // tests in the process do not inherit it.
        AppSettingConfig.putData(SettingKey.L3_FPXSSKM, true);
        try {
            app = AppTestSupport.loggedIn();
            waitFor("the customer display", () -> FyScreenManager.getInstance().isSecondScreenShowing());
            // The customer display is a Presentation dialog, found like the others by its class.
            Dialog screen = CashierJobsTest.shownDialog(DefaultCartShopPresentation.class);
            Dialog recharge = rechargeByTheFirstRule(app);
            RecyclerView payTypes = recharge.findViewById(R.id.payTypeRw);
            for (int i = 0; i < payTypes.getChildCount(); i++) {
                // The loop taps every pay type labelled Scan pay and does not stop at the first.
                if ("Scan pay".contentEquals(((TextView) payTypes.getChildAt(i)).getText())) {
                    tap(payTypes.getChildAt(i));
                }
            }
            View code = screen.findViewById(R.id.vipChargeFl);
            // The wait ends when the charge panel on the customer display is shown.
            waitFor("the pay link on the customer display", code::isShown);
            String shown = AppTestSupport.visibleText(code);
            // The panel must show the member's name, 100.00, and an order number of the form
            // charge followed by digits.
            assertTrue(shown, shown.matches(".*Chen.*100\\.00.*Order No\\.:charge\\d+.*"));
            // The QR image's pixels are read and decoded with zxing; PURE_BARCODE tells the reader
            // the image is the code alone.
            android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) screen.findViewById(R.id.vipChargeCodeIv)).getDrawable()).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            String link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                    java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText();
            // the customer's phone opens the link and pays
            java.net.HttpURLConnection phone = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
            // The decoded link is called over real HTTP with a POST body, playing the customer's
            // phone.
            phone.setDoOutput(true);
            phone.getOutputStream().write("pay=1".getBytes());
            assertEquals(200, phone.getResponseCode());
            JsonObject member = app.backend.store().find("members", "openId", "U1");
            // The cloud has added the recharge by the time the HTTP call returns, before the till
            // learns of it.
            assertEquals(61000, member.get("balance").getAsLong());
            // the till asks the cloud every 2 s
            waitFor("the dialog closed with the code on the display", () -> {
                // Each poll moves the main looper on 2 seconds, so the till's next query to the
                // cloud runs.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                // Both the till's dialog and the display's charge panel must close.
                return !recharge.isShowing() && !code.isShown();
            });
        } finally {
            // Reset even when an assertion fails.
            AppSettingConfig.putData(SettingKey.L3_FPXSSKM, false);
        }
    }

    /** Job 36: a Silver member buys the Gold level in cash from the member detail; the cloud moves the member to it. */
    @Test
    public void theMemberBuysALevel() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject member = app.backend.store().find("members", "openId", "U1");
        // The member is made level 1, Silver, so Gold is the level above to buy.
        member.addProperty("levelValue", 1);
        member.addProperty("levelName", "Silver");
        MemberInfoDialog info = lookUp(app, "13900000001");
        tap(info.getDialog().findViewById(R.id.buyLevelBtn));
        waitFor("the level dialog", () -> ShadowDialog.getLatestDialog() instanceof VipBuyLevelDialog);
        Dialog buy = ShadowDialog.getLatestDialog();
        View levels = buy.findViewById(R.id.vipLevelBenefitRw);
        // The wait ends when the level list offers Gold.
        waitFor("the Gold level offered", () -> AppTestSupport.visibleText(levels).contains("Gold"));
        RecyclerView payTypes = buy.findViewById(R.id.payTypeRw);
        // Idling lets the pay type list fill before its first child is tapped.
        ShadowLooper.idleMainLooper();
        tap(payTypes.getChildAt(0));
        // levelValue reaching 2 shows the cloud moved the member to Gold.
        waitFor("the level bought", () -> member.get("levelValue").getAsLong() == 2);
        // the cloud's answer closes the dialog; the purchase is recorded before it answers
        waitFor("the dialog closed", () -> !buy.isShowing());
        // Exactly one levelPurchases record is expected for the single purchase.
        assertEquals(1, app.backend.store().list("levelPurchases").size());
    }
}
