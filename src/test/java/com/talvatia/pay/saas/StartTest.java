package com.talvatia.pay.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.backend.Backend;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;

/**
 * The start: the backend replacement on loopback, then the app from its launcher as a user goes through it
 * (permissions granted, version check, login with a shop account the backend holds) to the main screen,
 * whose text is printed and whose picture is saved as target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    static final String ACCOUNT = "13800000001";
    static final String PASSWORD = "123456";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        LMAppConfig.setServerUrl(backend.getUrl());
        // A fresh till: no session, the system's language (singletons outlive one test in Robolectric).
        LoginCtrl.getInstance().setLogin(false);
        I18nUtils.removeSavedLanguage(RuntimeEnvironment.getApplication());
        // The till's own address (LAN server, scans) is loopback.
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the main looper until check holds (the cloud answers on worker threads). */
    static void waitFor(String what, java.util.concurrent.Callable<Boolean> check) throws Exception {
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

    /** Grants what the screen asked for, as a user tapping "allow". */
    static void grantRequested(Activity activity) {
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

    static Intent nextStarted(Activity activity, Class<?> expected) throws Exception {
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

    static void collectText(View view, StringBuilder out) {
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

    @Test
    public void fromTheLauncherToTheMainScreen() throws Exception {
        ActivityController<Main2024Activity> mainController = Robolectric.buildActivity(Main2024Activity.class).setup();
        Main2024Activity main = mainController.get();
        grantRequested(main);

        // logged out: welcome (permissions, overlay, version check), then login
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                nextStarted(main, WelcomeActivity.class)).setup();
        grantRequested(welcome.get());
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class,
                nextStarted(welcome.get(), LoginActivity.class)).setup();
        LoginActivity login = loginController.get();

        // a wrong password shows the backend's error and stays
        ((EditText) login.findViewById(R.id.accountEt)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.passWordEt)).setText("000000");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertTrue(!LoginCtrl.getInstance().isLogin() && !login.isFinishing());

        ((EditText) login.findViewById(R.id.passWordEt)).setText(PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("the login", () -> LoginCtrl.getInstance().isLogin() && login.isFinishing());
        assertEquals("the seeded cashier of that account", "1001", LoginCtrl.getInstance().getUserModel().getCashierId());
        mainController.newIntent(nextStarted(login, Main2024Activity.class)).resume();
        waitFor("the main screen", () -> main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("main screen: " + text);
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-main.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(main.findViewById(R.id.leftMenuView));
        assertTrue(file.length() > 0);
    }
}
