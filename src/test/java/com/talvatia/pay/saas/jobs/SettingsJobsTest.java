package com.talvatia.pay.saas.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AppSettingActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.dialog.TableTimeManageDialog;
import com.talvatia.pay.saas.service.AppForegroundService;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * System settings and the app's background parts (JOBS.md 64, 77), after the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    /** Job 64: the top menu's settings button opens the settings; a shop switch changed there reaches the cloud. */
    @Test
    public void aShopSettingChangedOnTheSettingsScreenReachesTheCloud() throws Exception {
        app = AppTestSupport.loggedIn();
        try {
            AppSettingActivity settings = settingsAt(SettingKey.L1_CYSZ, SettingKey.L2_SYGN);
            ListView switches = settings.findViewById(R.id.listView3);
            // the three lists side by side inside the till's window
            layOut(settings.getWindow());
            Rect first = onScreen(settings.findViewById(R.id.listView1));
            Rect second = onScreen(settings.findViewById(R.id.listView2));
            Rect third = onScreen(switches);
            assertTrue(first.right <= second.left && second.right <= third.left);
            int position = positionOf(switches, SettingKey.L3_GDSRBZ);
            switches.getAdapter().getView(position, null, switches).findViewById(R.id.checkBox).performClick();
            AppTestSupport.waitFor("the setting in the cloud", () -> app.backend.store().obj("appSettings").has("L3_GDSRBZ")
                    && "true".equals(app.backend.store().obj("appSettings").get("L3_GDSRBZ").getAsString()));
        } finally {
            AppSettingManager.getInstance().putData(SettingKey.L3_GDSRBZ, false, false);
        }
    }

    /** Job 64: a number typed into a settings row (the goods' font size) is saved as the keyboard goes, and kept on reopening. */
    @Test
    public void aTypedFontSizeIsKeptAfterReopening() throws Exception {
        app = AppTestSupport.loggedIn();
        try {
            AppSettingActivity settings = goodsDisplay();
            EditText size = fontSize(settings);
            size.requestFocus();
            // (Robolectric's activity reports the focus it is told)
            shadowOf(settings).setCurrentFocus(size);
            size.setText("19");
            // the cashier taps beside the field: the keyboard goes
            long now = SystemClock.uptimeMillis();
            settings.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            settings.onBackPressed();
            assertEquals("19", fontSize(goodsDisplay()).getText().toString());
        } finally {
            AppSettingManager.getInstance().putData(SettingKey.L3_SPZTDX, SettingKey.L3_SPZTDX.defValue, false);
        }
    }

    /**
     * Job 64: the table settings' dining-time row opens the dining times (the five standard ones); 45 minutes added there
     * and saved are the shop's dining times in the cloud, 45 minutes first, and the tables' default dining time.
     */
    @Test
    public void aDiningTimeAddedInTheSettingsIsTheShops() throws Exception {
        app = AppTestSupport.loggedIn();
        try {
            AppSettingActivity settings = settingsAt(SettingKey.L1_ZTSZ, SettingKey.L2_ZTXS);
            select(settings.findViewById(R.id.listView3), SettingKey.L3_JCSCGL);
            Dialog times = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(times), times instanceof TableTimeManageDialog && times.isShowing());
            assertEquals("5" + I18nUtils.getString(R.string.tiao), ((TextView) times.findViewById(R.id.countTv)).getText().toString());
            times.findViewById(R.id.addBtn).performClick();
            AppTestSupport.waitFor("the minutes keyboard", () -> settings.getSupportFragmentManager().findFragmentByTag("InputNumDialog") != null
                    && settings.getSupportFragmentManager().findFragmentByTag("InputNumDialog").getView() != null);
            View keys = settings.getSupportFragmentManager().findFragmentByTag("InputNumDialog").getView();
            keys.findViewById(R.id.num4).performClick();
            keys.findViewById(R.id.num5).performClick();
            keys.findViewById(R.id.confirm).performClick();
            // (the dialog takes no second tap within 800 ms)
            Thread.sleep(850);
            times.findViewById(R.id.confirmBtn).performClick();
            AppTestSupport.waitFor("the dining times in the cloud", () -> app.backend.store().obj("appSettings").has("L3_JCSCGL")
                    && app.backend.store().obj("appSettings").get("L3_JCSCGL").getAsString().startsWith("[{\"timeValue\":2700000,"));
            assertEquals(45, SettingConst.diningTime);
        } finally {
            AppSettingManager.getInstance().putData(SettingKey.L3_JCSCGL, SettingKey.L3_JCSCGL.defValue, false);
            SettingConst.diningTime = 120;
        }
    }

    /** Job 64: a device row with no device set (the label printer) reads "not set", not the -1 it keeps. */
    @Test
    public void aDeviceNotSetReadsNotSet() throws Exception {
        app = AppTestSupport.loggedIn();
        AppSettingConfig.putData(SettingKey.L3_BQDYJ, SettingKey.L3_BQDYJ.defValue);
        AppSettingActivity settings = settingsAt(SettingKey.L1_DYSZ, SettingKey.L2_DYJ);
        ListView printers = settings.findViewById(R.id.listView3);
        View row = printers.getAdapter().getView(positionOf(printers, SettingKey.L3_BQDYJ), null, printers);
        assertEquals(I18nUtils.getString(R.string.wei_she_zhi), ((TextView) row.findViewById(R.id.rightTextView)).getText().toString());
    }

    /** The settings from the top menu's settings button, at the rows of the group chosen in the first two columns. */
    private AppSettingActivity settingsAt(SettingKey group, SettingKey subGroup) throws Exception {
        ClickUtils.reset();
        app.main.findViewById(R.id.settingBtn).performClick();
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class,
                AppTestSupport.nextStarted(app.main, AppSettingActivity.class)).setup().get();
        select(settings.findViewById(R.id.listView1), group);
        select(settings.findViewById(R.id.listView2), subGroup);
        return settings;
    }

    /** The settings from the top menu's settings button, at the goods display rows. */
    private AppSettingActivity goodsDisplay() throws Exception {
        AppSettingActivity settings = settingsAt(SettingKey.L1_SPSZ, SettingKey.L2_SPXS);
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** The goods font size row's field, as the third column shows it. */
    private static EditText fontSize(AppSettingActivity settings) {
        ListView rows = settings.findViewById(R.id.listView3);
        return rows.getChildAt(positionOf(rows, SettingKey.L3_SPZTDX) - rows.getFirstVisiblePosition()).findViewById(R.id.editText);
    }

    /** Job 77: the login starts the foreground service, whose lasting notification opens the main screen. */
    @Test
    public void theLoginStartsTheForegroundNotification() throws Exception {
        app = AppTestSupport.loggedIn();
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(AppForegroundService.class.getName())) {
                started = next;
            }
        }
        assertTrue("the foreground service was started", started != null);
        AppForegroundService service = Robolectric.buildService(AppForegroundService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Main2024Activity.class.getName(), open.getComponent().getClassName());
    }

    /** Lays the window out as the window manager does on the till's 1280x800 screen (mdpi). */
    static void layOut(Window window) {
        View root = window.getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
    }

    /** The view's bounds on the laid-out window, once it shows there with some size. */
    static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue(view + " shows at " + bounds, view.isShown() && bounds.width() > 0 && bounds.height() > 0
                && new Rect(0, 0, 1280, 800).contains(bounds));
        return bounds;
    }

    /** onScreen, and drawn on a background of its dialog (one of its parents below the window has one). */
    static Rect onOwnBackground(View view) {
        Rect bounds = onScreen(view);
        for (View parent = (View) view.getParent(); parent != view.getRootView(); parent = (View) parent.getParent()) {
            if (parent.getBackground() != null && parent.getId() != android.R.id.content) {
                return bounds;
            }
        }
        throw new AssertionError(view + " is drawn straight over the screen behind");
    }

    static void select(ListView list, SettingKey key) {
        int position = positionOf(list, key);
        list.performItemClick(null, position, position);
    }

    static int positionOf(ListView list, SettingKey key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextItem) list.getAdapter().getItem(i)).settingKey == key) {
                return i;
            }
        }
        throw new AssertionError(key + " is not listed");
    }
}
