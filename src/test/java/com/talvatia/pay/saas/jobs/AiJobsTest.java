package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.devices.AiPlugInStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AppSettingActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.AiProductSettingDialog;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.views.ProductMatchView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * AI product recognition (JOBS.md 11), from the login on; the recognition plug-in app is AiPlugInStandIn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AiJobsTest {
    /**
     * The till this test started, which tearDown passes to endTill.
     */
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        // the settings and the device manager are the process's: the next test's till starts without AI
        AppSettingConfig.putData(SettingKey.L3_AISBSP, "");
        AppSettingConfig.putData(SettingKey.L3_KQAISBSP, false);
        SSDeviceManager.getInstance().aiMathchRelease();
        AiPlugInStandIn.INSTANCE.clear();
        CashierJobsTest.endTill(app);
    }

    /**
     * Job 11: the AI setting connects the installed plug-in and saves the company; back on the cashier the
     * match panel offers the goods the plug-in recognised, a tap puts them into the cart; the plug-in's
     * removal releases it (its results no longer reach the till).
     */
    @Test
    public void recognisedGoodsAreOfferedOnTheCashierAndGoIntoTheCart() throws Exception {
        // The match panel stays hidden until recognition is turned on in the settings.
        app = CashierJobsTest.cashier();
        PackageInfo plugIn = new PackageInfo();
        plugIn.packageName = AiPlugInStandIn.PACKAGE;
        plugIn.versionName = "1.0.0";
        // Only the package name and a version are needed for the till to find the plug-in
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugIn);
        ProductMatchView panel = app.main.findViewById(R.id.productMatchView);
        assertEquals(View.GONE, panel.getVisibility());

        // The settings button starts AppSettingActivity, and nextStarted supplies the intent it
        // was started with so Robolectric can build it.
        CashierJobsTest.tap(app.main.findViewById(R.id.settingBtn));
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class,
                AppTestSupport.nextStarted(app.main, AppSettingActivity.class)).setup().get();
        // Each select opens the entry for one key, going down from the section to the AI
        // recognition setting that shows the dialog.
        select(settings.findViewById(R.id.listView1), SettingKey.L1_WSSZ);
        select(settings.findViewById(R.id.listView2), SettingKey.L2_WSSB);
        select(settings.findViewById(R.id.listView3), SettingKey.L3_KQAISBSP);
        AiProductSettingDialog dialog = PrintJobsTest.shown(settings, AiProductSettingDialog.class);
        // Ticks the enable box, opens the company list, picks the company by its translated name,
        // then confirms.
        CashierJobsTest.tap(dialog.findViewById(R.id.checkBox));
        CashierJobsTest.tap(dialog.findViewById(R.id.companyTv));
        SelectListDialog<?> companies = PrintJobsTest.shown(settings, SelectListDialog.class);
        CashierJobsTest.tapItem(companies.findViewById(R.id.listView), I18nUtils.getString(R.string.yuan_mang));
        CashierJobsTest.tap(dialog.findViewById(R.id.confirmBtn));
        // The setting is saved asynchronously, so the test waits for it before reading the stored
        // company.
        waitFor("the AI setting saved", () -> SSAppConfig.getDeviceConfig().isOpenMatchProduct());
        assertEquals("yuanmang", SSAppConfig.getDeviceConfig().getAiMatchCompany());
        settings.onBackPressed();
        CashierJobsTest.settle();
        // Back on the cashier, the panel shows once recognition is on.
        assertEquals(View.VISIBLE, panel.getVisibility());

        AiPlugInStandIn.INSTANCE.put(101);
        AiPlugInStandIn.INSTANCE.recognize(RuntimeEnvironment.getApplication());
        RecyclerView offered = panel.findViewById(R.id.matchProductGridView);
        waitFor("the offered goods", () -> offered(offered).contains("Americano"));
        assertEquals(1, offered.getChildCount());
        CashierJobsTest.tap(offered.getChildAt(0));
        // The tap adds exactly one new cart line, carrying the recognised goods id.
        assertEquals(1, ShopCartManager.getInstance().getNewProductList().size());
        assertEquals(101, ShopCartManager.getInstance().getNewProductList().get(0).getGoodsId());

        // Removing the package alone sends nothing, so the test looks up the manifest's receiver
        // for the removal intent and calls it directly with that intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(AiPlugInStandIn.PACKAGE);
        // the system's removal broadcast, to the receivers the manifest declares for it
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + AiPlugInStandIn.PACKAGE));
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance())
                .onReceive(RuntimeEnvironment.getApplication(), removed);
        CashierJobsTest.settle();
        // Clears the queue, then recognises id 102. If the plug-in were still connected, Latte
        // would appear. Americano stays because the panel keeps what it showed before.
        AiPlugInStandIn.INSTANCE.clear();
        AiPlugInStandIn.INSTANCE.put(102);
        AiPlugInStandIn.INSTANCE.recognize(RuntimeEnvironment.getApplication());
        CashierJobsTest.settle();
        assertFalse(offered(offered).contains("Latte"));
        assertTrue(offered(offered).contains("Americano"));
    }

    /** The text of the goods the match panel offers, laid out as on the screen. */
    private static String offered(RecyclerView offered) {
        // Measures and lays out the grid at 400 by 800 so the RecyclerView creates its item views
        // before their text is read.
        offered.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        offered.layout(0, 0, 400, 800);
        return AppTestSupport.visibleText(offered);
    }

    /**
     * Clicks the item whose settingKey matches, by its position, and fails the test when no item
     * of the list carries the key.
     */
    private static void select(ListView list, SettingKey key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextItem) list.getAdapter().getItem(i)).settingKey == key) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(key + " is not listed");
    }
}
