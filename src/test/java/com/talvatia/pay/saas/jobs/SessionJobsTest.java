package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Startup and session jobs (JOBS.md 1-6), each from the launcher through the login to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SessionJobsTest {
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
        waitFor("the main screen", () -> again.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        for (android.content.Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse("no welcome screen for a logged-in till",
                    next.getComponent().getClassName().equals(WelcomeActivity.class.getName()));
        }
        waitFor("the products", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        assertTrue(again.findViewById(R.id.leftMenuView).isShown());
    }
}
