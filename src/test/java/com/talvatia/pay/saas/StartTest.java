/*
 * Drives one logged-out start from end to end under Robolectric. A fresh till is set up before the
 * test and stopped after it, so its servers, printers and backend do not carry into the next test.
 * Robolectric launches nothing by itself, so each screen is built from the intent that the
 * previous screen started. The test goes through the welcome and login screens to the main screen.
 * A wrong password is tried before the seeded one. The main screen is measured, drawn and written
 * out only after the shop's goods have arrived.
 */
package com.talvatia.pay.saas;

import static com.talvatia.pay.saas.AppTestSupport.grantRequested;
import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.nextStarted;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the backend replacement on loopback, then the app from its launcher as a user goes through it
 * (permissions granted, version check, login with a shop account the backend holds) to the main screen,
 * whose text is printed and whose picture is saved as target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private AppTestSupport app;

    /**
     * freshTill clears the orders, tickets and tables that the shared database kept from earlier
     * tests, and points the till at this test's backend.
     */
    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.freshTill();
    }

    /**
     * stop frees the fixed ports held by the LAN and KDS servers and shuts the backend.
     */
    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void fromTheLauncherToTheMainScreen() throws Exception {
        // A logged-out main screen starts the welcome screen; nextStarted below waits for that
        // intent.
        ActivityController<Main2024Activity> mainController = Robolectric.buildActivity(Main2024Activity.class).setup();
        Main2024Activity main = mainController.get();
        grantRequested(main);

        // logged out: welcome (permissions, overlay, version check), then login
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                nextStarted(main, WelcomeActivity.class)).setup();
        grantRequested(welcome.get());
        // Building from the started intent hands the next screen whatever that intent carries.
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class,
                nextStarted(welcome.get(), LoginActivity.class)).setup();
        LoginActivity login = loginController.get();

        // a wrong password shows the backend's error and stays
        app.login(login, AppTestSupport.ACCOUNT, "000000");
        // The refusal shows as a toast. Waiting for it keeps the assertion from running before the
        // backend's answer has come back on a worker thread.
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertTrue(!LoginCtrl.getInstance().isLogin() && !login.isFinishing());

        // The same login screen is used again, as a cashier retyping after a refusal.
        app.login(login, AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD);
        waitFor("the login", () -> LoginCtrl.getInstance().isLogin() && login.isFinishing());
        // The assertion expects the backend to hold cashier "1001" for ACCOUNT.
        assertEquals("the seeded cashier of that account", "1001", LoginCtrl.getInstance().getUserModel().getCashierId());
        // The main activity already exists, so the login's intent reaches it through newIntent and
        // resume, and no second main screen is built.
        mainController.newIntent(nextStarted(login, Main2024Activity.class)).resume();
        // The welcome image is hidden once the main screen's start is over.
        waitFor("the main screen", () -> main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        waitFor("the shop's goods", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        // This is 20 rounds of 50 ms, about one second, for the login's follow-up work.
        idle(20);

        View root = main.getWindow().getDecorView();
        System.out.println("main screen: " + AppTestSupport.visibleText(root));
        // An exact 1280 x 800 matches the w1280dp-h800dp qualifier at mdpi, where one dp is one
        // pixel, so the layout fills the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE this draws real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-main.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(main.findViewById(R.id.leftMenuView));
        assertTrue(file.length() > 0);
    }
}
