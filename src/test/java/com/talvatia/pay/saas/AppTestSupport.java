package com.talvatia.pay.saas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.backend.Backend;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.PrintTask;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.service.KDSDataService;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.MessageCenterActivity;
import com.talvatia.pay.saas.lan.FyAppLanManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintMakeupManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.PrintQueueTask;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * What job tests share: the backend replacement on loopback, a fresh logged-out till whose own address is
 * loopback, the login as the cashier types it, and the main screen reached from the launcher.
 */
public class AppTestSupport {
    public static final String ACCOUNT = "13800000001";
    public static final String PASSWORD = "123456";

    public final Backend backend;
    public ActivityController<Main2024Activity> mainController;
    public Main2024Activity main;

    private AppTestSupport(Backend backend) {
        this.backend = backend;
    }

    /** The backend on loopback and a logged-out till pointed at it (singletons outlive one test in Robolectric). */
    public static AppTestSupport freshTill() throws Exception {
        AppTestSupport app = new AppTestSupport(Backend.start(0));
        LMAppConfig.setServerUrl(app.backend.getUrl());
        LoginCtrl.getInstance().setLogin(false);
        // the tickets an earlier test's till kept unprinted (a paid order's kitchen tickets; the database outlives
        // one test) are not this till's to print again
        for (DBTicketModel kept : SqliteProductManager.getInstance().findDBTicketOrderListNoPrint(true)) {
            kept.setState(NetTicketTask.STATE_PRINTED);
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(kept);
        }
        // nor are the orders it kept: each test's cloud numbers its orders from the same start, so an earlier
        // test's order would stand in the till's and LAN server's stores under this test's order number
        SqliteProductManager.getInstance().clearOrderData();
        ServerDBManager.getInstance().clearOrderData();
        // and the LAN server's tables are this test's cloud's, all free: a row an earlier test left taken would hold an
        // order cleared above, which the host resets and uploads at its next order's sync, keeping the cloud's answers
        // to the host's own table actions off that table's order until the upload is done
        for (MealTableInfoModel table : ServerDBManager.getInstance().findMealTableList()) {
            table.reset();
            table.setNeedSync(false);
            ServerDBManager.getInstance().saveOrUpdateTableInfo(table);
        }
        // nor its print states, kept by order number (an order's labels print by themselves once)
        Method db = SqliteProductManager.class.getDeclaredMethod("db");
        db.setAccessible(true);
        ((SQLiteDatabase) db.invoke(SqliteProductManager.getInstance())).delete("print_state", null, null);
        // and it has no label printer, which an earlier test may have set (a paid order's labels would print on it)
        AppSettingConfig.putData(SettingKey.L3_BQDYJ, SettingKey.L3_BQDYJ.defValue);
        // and this till has made no MQTT makeup yet (one a minute: an earlier test's would hold back this login's)
        Field makeup = MqttMakeupManager.class.getDeclaredField("lastTimeMakeupMqtt");
        makeup.setAccessible(true);
        makeup.setLong(MqttMakeupManager.getInstance(), 0);
        I18nUtils.removeSavedLanguage(RuntimeEnvironment.getApplication());
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        shadowOf(wifiManager).setConnectionInfo(info);
        return app;
    }

    /** freshTill, then the launcher, the login with the seeded cashier, and the main screen shown. */
    public static AppTestSupport loggedIn() throws Exception {
        return freshTill().logIn();
    }

    /** The launcher, the login with the seeded cashier, and the main screen shown (after the test set up the cloud). */
    public AppTestSupport logIn() throws Exception {
        AppTestSupport app = this;
        app.mainController = Robolectric.buildActivity(Main2024Activity.class).setup();
        app.main = app.mainController.get();
        grantRequested(app.main);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        app.login(login.get(), ACCOUNT, PASSWORD);
        waitFor("the login", () -> LoginCtrl.getInstance().isLogin() && login.get().isFinishing());
        app.mainController.newIntent(new Intent(app.main, Main2024Activity.class)).resume();
        waitFor("the main screen", () -> app.main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        idle(20);
        // the login's follow-up work (LoginActivity's login message) ends with the unread notices (with the
        // petty-cash setting on, after its prompt, which the test answers)
        if (!com.talvatia.pay.saas.setting.SSAppConfig.getGeneralConfig().isPrettyCashMark()) {
            app.noticesOpened(0);
        }
        // the welcome screen the logged-out launch asked for is behind us (the queue is the whole app's)
        shadowOf(app.main).clearNextStartedActivities();
        return app;
    }

    /**
     * A logged-in till's start work ends by opening the message centre over the main screen when the shop has
     * unread notices (MainActivityCtrl.queryNotReadMessage). A touch on the main screen while it opens is lost
     * (an activity starting another cancels its pending input), so a test goes on once it has opened, as a
     * person reads the notices before selling. The clock goes on by stepMillis a round (a logged-in start's
     * follow-up work is 2 s on).
     */
    public void noticesOpened(long stepMillis) throws Exception {
        boolean unread = false;
        for (com.google.gson.JsonElement notice : backend.store().list("messages")) {
            unread |= "00".equals(notice.getAsJsonObject().get("readStatus").getAsString());
        }
        if (unread) {
            waitFor("the message centre over the started till", () -> {
                ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(MessageCenterActivity.class.getName());
            });
        }
    }

    /** Types account and password into the login screen and taps login. */
    public void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.accountEt)).setText(account);
        ((EditText) login.findViewById(R.id.passWordEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    /**
     * Ends what the test started: the main screen (so that it no longer takes the app's events), the LAN
     * server, KDS WebSocket, LAN broadcast, MQTT makeup and ticket reprint the logged-in till runs (their ports are fixed),
     * and the backend.
     */
    public void stop() {
        if (mainController != null && !main.isDestroyed()) {
            try {
                mainController.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen left half-open by the test is gone with the test anyway
            }
        }
        MqttMakeupManager.getInstance().setEnableSync(false);
        PrintMakeupManager.getInstance().setEnablePrint(false);
        try {
            printingDone();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the screens a test started and left open (on a device they go with the app) hear no later test's
        // events: only screens, views and dialogs subscribe, and the next test's register anew
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FyAppLanManager.getInstance().stop();
        OfflineServerManager.getInstance().stopServer();
        KDSDataService.getInstance().exit();
        try {
            // the LAN server reports its stop on the main looper (up to 3 s on while a client's kept-alive
            // connection is open): let it do so within this test
            waitFor("the LAN server to stop", () -> !answers(16868) && !answers(9691)
                    && OfflineServerManager.getInstance().getBaseUrl() == null);
            idle(4);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            backend.stop();
        }
    }

    /**
     * Waits until the till has printed what the test gave it: the print queue's work, then each printer's queue with
     * its retries (a ticket still retrying would reach the next test's printer on the shared raw port 9100).
     */
    private static void printingDone() throws Exception {
        CountDownLatch queued = new CountDownLatch(1);
        PrintManager.getInstance().addTask(new PrintQueueTask() {
            @Override
            public void work() {
                queued.countDown();
            }
        });
        if (!queued.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("timed out waiting for the print queue");
        }
        SSDeviceManager devices = SSDeviceManager.getInstance();
        Field executor = PrintTask.class.getDeclaredField("executor");
        executor.setAccessible(true);
        for (PrintTask task : new PrintTask[]{devices.getTicketTask(), devices.getNetTicketTask(), devices.getLabelTask(), devices.getTsplLabelTask()}) {
            ((ExecutorService) executor.get(task)).submit(() -> { }).get(20, TimeUnit.SECONDS);
        }
    }

    private static boolean answers(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until check holds (the cloud answers on worker threads). */
    public static void waitFor(String what, Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (check.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Waits until printer holds count jobs or ms passed, running the main looper meanwhile (the till queues a ticket
     * there once the cloud has answered); returns the jobs kept.
     */
    public static java.util.List<byte[]> jobs(com.talvatia.devices.NetPrinterStandIn printer, int count, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (printer.getJobs().size() < count && System.currentTimeMillis() < end) {
            idle(1);
        }
        return printer.getJobs();
    }

    /** Lets the main looper and the workers run for rounds * 50 ms. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Grants what the screen asked for, as a user tapping "allow". */
    public static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The next activity started from activity, once it is of the expected class. */
    public static Intent nextStarted(Activity activity, Class<?> expected) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName(), () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                intent[0] = next;
            }
            return intent[0] != null;
        });
        return intent[0];
    }

    /** The text of every visible TextView under view, joined by " | ". */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
