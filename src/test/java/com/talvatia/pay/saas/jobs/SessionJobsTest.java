/*
 * Robolectric tests that drive the till from launch through the login to its main screen, one
 * startup or session job per test. Each test sets the shared app field through
 * AppTestSupport.loggedIn or freshTill, seeds the fake backend's store where needed, then builds
 * activities from the intents they start. Results are polled with waitFor rather than checked at
 * once, since the work runs asynchronously. tearDown stops whatever app the test left. The
 * petty-cash tests switch a global setting on and restore it in finally, and the static helpers
 * are shared with other job tests.
 */
package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.LockScreenActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.fragment.OrderListFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Startup and session jobs (JOBS.md 1-6), each from the launcher through the login to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SessionJobsTest {
    /**
     * Kept in a field so tearDown can stop it even when a test fails after the app is up; it stays
     * null if the failure comes before it is assigned.
     */
    private AppTestSupport app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    /** Job 1: a till that is logged in opens straight on the main screen and loads the shop's products. */
    @Test
    public void aLoggedInTillStartsOnTheMainScreen() throws Exception {
        app = AppTestSupport.loggedIn();
        Main2024Activity again = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(again);
        // The welcome image going GONE is the sign that the main screen has finished starting.
        waitFor("the main screen", () -> again.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        // Drains every intent the activity started; the loop ends when getNextStartedActivity
        // returns null, and any WelcomeActivity among the intents fails the test.
        for (android.content.Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse("no welcome screen for a logged-in till",
                    next.getComponent().getClassName().equals(WelcomeActivity.class.getName()));
        }
        // A non-null getNewProduct is taken as proof that the shop's products reached the local
        // database.
        waitFor("the products", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        assertTrue(again.findViewById(R.id.leftMenuView).isShown());
    }

    /** Job 2: a newer version holds the welcome screen on its prompt; ignoring it goes on to the login. */
    @Test
    public void theWelcomeScreenOffersANewerVersionBeforeTheLogin() throws Exception {
        app = AppTestSupport.freshTill();
        // The backend now offers versionCode 999, which must count as newer than the installed
        // build; "9.9.9" is the text the prompt is awaited by.
        app.backend.store().obj("appVersion").addProperty("versionCode", 999);
        app.backend.store().obj("appVersion").addProperty("versionName", "9.9.9");
        Main2024Activity main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(main);
        // The welcome screen is built from the very intent the main screen started, so it gets
        // that intent's extras.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                AppTestSupport.nextStarted(main, WelcomeActivity.class)).setup().get();
        AppTestSupport.grantRequested(welcome);
        waitFor("the version prompt", () -> dialogText().contains("9.9.9"));
        for (android.content.Intent next; (next = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            // The component null check skips implicit intents, which name no class.
            assertFalse("no login while the prompt is open", next.getComponent() != null
                    && next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        }
        // The negative button is the "ignore" choice; only after it may the login start.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn).performClick();
        AppTestSupport.nextStarted(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    /**
     * Job 2: the newer version taken on the welcome screen's prompt is downloaded, and the installer opens on it
     * through a content link it may read (a file link is refused on current Android releases).
     */
    @Test
    public void theNewerVersionTakenOpensTheInstallerOnItsDownload() throws Exception {
        app = AppTestSupport.freshTill();
        // These bytes become the downloadable file: Base64-encoded under "content" with id
        // build-999, and the version's downloadUrl points at files/build-999, so the download must
        // return exactly them.
        byte[] build = "the 9.9.9 build".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        JsonObject file = new JsonObject();
        file.addProperty("id", "build-999");
        file.addProperty("content", java.util.Base64.getEncoder().encodeToString(build));
        app.backend.store().list("files").add(file);
        app.backend.store().obj("appVersion").addProperty("versionCode", 999);
        app.backend.store().obj("appVersion").addProperty("versionName", "9.9.9");
        app.backend.store().obj("appVersion").addProperty("downloadUrl", app.backend.getUrl() + "files/build-999");
        Main2024Activity main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(main);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                AppTestSupport.nextStarted(main, WelcomeActivity.class)).setup().get();
        AppTestSupport.grantRequested(welcome);
        waitFor("the version prompt", () -> dialogText().contains("9.9.9"));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        // A one-element array lets the lambda hand back the intent, since a captured local must
        // stay effectively final.
        android.content.Intent[] install = new android.content.Intent[1];
        waitFor("the installer", () -> {
            // Polls the application rather than the activity, so an installer started from either
            // context is seen; the last ACTION_VIEW intent wins.
            for (android.content.Intent next; (next = shadowOf(welcome.getApplication()).getNextStartedActivity()) != null; ) {
                if (android.content.Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        assertEquals("content", install[0].getData().getScheme());
        assertTrue((install[0].getFlags() & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the link through the content resolver proves it serves the downloaded bytes, not
        // just that it has the right scheme and read flag.
        try (java.io.InputStream in = welcome.getContentResolver().openInputStream(install[0].getData())) {
            assertEquals(new String(build, java.nio.charset.StandardCharsets.UTF_8),
                    new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Job 3: with the petty-cash setting on, the first login asks for it and the amount reaches the shift. */
    @Test
    public void theFirstLoginAsksForThePettyCash() throws Exception {
        // Turned on before the login so the first login sees it; the finally turns it off again,
        // because the setting is global and would reach later tests.
        AppSettingManager.getInstance().putData(SettingKey.L3_BYJ, true, true);
        try {
            app = AppTestSupport.loggedIn();
            // The fragment exists before its view is created, so both must be present before the
            // keys can be tapped.
            waitFor("the petty-cash prompt", () -> imprestDialog() != null && imprestDialog().getView() != null);
            View keys = imprestDialog().getView();
            // The amount field must be laid out and drawn on the dialog's own background, not
            // straight over the main screen.
            SettingsJobsTest.layOut(imprestDialog().getDialog().getWindow());
            SettingsJobsTest.onOwnBackground(keys.findViewById(R.id.editText));
            keys.findViewById(R.id.num8).performClick();
            keys.findViewById(R.id.num8).performClick();
            keys.findViewById(R.id.confirm).performClick();
            // Typing 88 must store 8800 on the open shift, a factor of 100 between the keys and
            // the stored amount.
            waitFor("the petty cash saved", () -> shiftImprest() == 8800);
        } finally {
            AppSettingManager.getInstance().putData(SettingKey.L3_BYJ, false, true);
        }
    }

    /** Job 4: a notice from the phone (MQTT) shows as an urgent alert on the main screen. */
    @Test
    public void aNoticeShowsAsAnAlert() throws Exception {
        app = AppTestSupport.loggedIn();
        // Hands the JSON straight to the MQTT default handler, as a received phone message would
        // arrive.
        MQTTManager.getInstance().getDefaultHandler().phoneMsg(new JSONObject().put("text", "Table 5 needs water"));
        waitFor("the alert", () -> dialogText().contains("Table 5 needs water"));
        Dialog alert = ShadowDialog.getLatestDialog();
        SettingsJobsTest.layOut(alert.getWindow());
        SettingsJobsTest.onOwnBackground(alert.findViewById(R.id.messageTv));
        SettingsJobsTest.onOwnBackground(alert.findViewById(R.id.confirmBtn));
        alert.findViewById(R.id.confirmBtn).performClick();
        assertFalse(alert.isShowing());
    }

    /**
     * Job 5: the lock screen opens only with the cashier's password (nothing in the first commit starts it, so it
     * is started here as a caller would, over the main screen).
     */
    @Test
    public void theLockScreenOpensWithTheCashiersPassword() throws Exception {
        app = AppTestSupport.loggedIn();
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // 1001 is the logged-in cashier, the same id shiftImprest looks for.
        assertTrue(AppTestSupport.visibleText(lock.getWindow().getDecorView()).contains("1001"));
        // the password and its button in the middle of the window
        SettingsJobsTest.layOut(lock.getWindow());
        SettingsJobsTest.onScreen(lock.findViewById(R.id.passWordEt));
        android.graphics.Rect unlock = SettingsJobsTest.onScreen(lock.findViewById(R.id.submitBtn));
        // The button's centre must lie within 40 px of 640, the middle of the 1280-wide window,
        // and the button within 200 to 600 of the 800 px height.
        assertTrue(unlock.toString(), Math.abs(unlock.centerX() - 640) < 40 && unlock.top > 200 && unlock.bottom < 600);
        lock.findViewById(R.id.submitBtn).performClick();
        assertEquals("an empty password is asked for", lock.getString(R.string.qing_shu_ru_mi_ma), ShadowToast.getTextOfLatestToast());
        ((EditText) lock.findViewById(R.id.passWordEt)).setText("000000");
        lock.findViewById(R.id.submitBtn).performClick();
        // A wrong password brings a toast and leaves the lock screen open; only
        // AppTestSupport.PASSWORD finishes it.
        waitFor("the refusal", () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lock.isFinishing());
        ((EditText) lock.findViewById(R.id.passWordEt)).setText(AppTestSupport.PASSWORD);
        lock.findViewById(R.id.submitBtn).performClick();
        waitFor("the unlock", lock::isFinishing);
    }

    /** Job 6: the left menu's "more" opens the function menu; its order-list item switches the main screen. */
    @Test
    public void theFunctionMenuSwitchesTheMainScreen() throws Exception {
        app = AppTestSupport.loggedIn();
        app.main.findViewById(R.id.moreRb).performClick();
        FunMenuDialog menu = Robolectric.buildActivity(FunMenuDialog.class,
                AppTestSupport.nextStarted(app.main, FunMenuDialog.class)).setup().get();
        clickFunction(menu, EnumFunctionModel.ORDER_LIST);
        // The order list is found by its fragment tag "orderList" in the main screen's fragment
        // manager.
        waitFor("the order list", () -> app.main.getSupportFragmentManager().findFragmentByTag("orderList") instanceof OrderListFragment);
        assertTrue(menu.isFinishing());
    }

    /** Taps function in the function menu (after the menu's double-tap guard). */
    static void clickFunction(FunMenuDialog menu, EnumFunctionModel function) throws InterruptedException {
        GridView grid = menu.findViewById(R.id.gridView);
        // Compares adapter items by identity, which works because the functions are enum
        // constants; an AssertionError is thrown when the function is not offered.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == function) {
                Thread.sleep(450);
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(function + " is not in the function menu");
    }

    /** The main screen's "more", then function in the menu: the menu (the screen it starts is its next started). */
    static FunMenuDialog openFunction(AppTestSupport app, EnumFunctionModel function) throws Exception {
        // The same 450 ms pause as in clickFunction, here before the more button, so openFunction
        // can be called again right after an earlier tap.
        Thread.sleep(450);
        app.main.findViewById(R.id.moreRb).performClick();
        FunMenuDialog menu = Robolectric.buildActivity(FunMenuDialog.class,
                AppTestSupport.nextStarted(app.main, FunMenuDialog.class)).setup().get();
        clickFunction(menu, function);
        return menu;
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when there is no dialog or the latest one is closed, so the contains checks in
        // waitFor simply keep polling.
        return dialog == null || !dialog.isShowing() ? "" : AppTestSupport.visibleText(dialog.getWindow().getDecorView());
    }

    /**
     * Job 3: the petty-cash prompt still open when the main screen is recreated (a configuration change, or the app
     * brought back after the system ended it) closes; the till goes on instead of crashing on the restore.
     */
    @Test
    public void thePettyCashPromptClosesWhenTheMainScreenIsRecreated() throws Exception {
        AppSettingManager.getInstance().putData(SettingKey.L3_BYJ, true, true);
        try {
            app = AppTestSupport.loggedIn();
            waitFor("the petty-cash prompt", () -> imprestDialog() != null && imprestDialog().getView() != null);
            // Recreating through the controller yields a new activity, so app.main is replaced for
            // the later lookups; idle(2) lets the posted restore work run before the prompt is
            // checked to be gone.
            app.main = app.mainController.recreate().get();
            AppTestSupport.idle(2);
            assertNull(imprestDialog());
            assertTrue(app.main.findViewById(R.id.leftMenuView).isShown());
        } finally {
            AppSettingManager.getInstance().putData(SettingKey.L3_BYJ, false, true);
        }
    }

    private InputNumDialog imprestDialog() {
        // Returns null while no fragment carries the tag.
        return (InputNumDialog) app.main.getSupportFragmentManager().findFragmentByTag("InputNumDialog");
    }

    private long shiftImprest() {
        for (JsonElement item : app.backend.store().list("shifts")) {
            JsonObject shift = item.getAsJsonObject();
            // An empty logoutTime marks cashier 1001's open shift; the first such shift gives the
            // amount.
            if ("1001".equals(shift.get("cashierId").getAsString()) && shift.get("logoutTime").getAsString().isEmpty()) {
                return shift.get("imprestAmt").getAsLong();
            }
        }
        // -1 never equals 8800, so waitFor keeps polling until the shift appears.
        return -1;
    }
}
