package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.devices.ScaleStandIn;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.dialog.WeightDeviceDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Device jobs (JOBS.md 10, 70) with the scale stand-in on the till's serial port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeviceJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() {
        ScaleStandIn.INSTANCE.reset();
        if (app != null) {
            app.stop();
        }
    }

    /** Lets the main looper's clock run on by ms (the screens post delayed work), then true. */
    static boolean later(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        return true;
    }

    /** Picks the item whose text is text in the list dialog shown on activity. */
    static void pick(FragmentActivity activity, String text) throws Exception {
        SelectListDialog<?> dialog = PrintJobsTest.shown(activity, SelectListDialog.class);
        ListView list = dialog.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppTestSupport.visibleText(row).contains(text)) {
                list.performItemClick(row, i, i);
                idle(2);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /**
     * Job 70 (scale): the scale dialog picks the serial scale type and its port; connecting opens the scale stand-in
     * and the dialog shows the weight it answers, and the port is kept in the device settings.
     */
    @Test
    public void serialScaleIsSetUpAndWeighs() throws Exception {
        app = AppTestSupport.loggedIn();
        ScaleStandIn.INSTANCE.setWeight(1.25, true);
        WeightDeviceDialog dialog = new WeightDeviceDialog(null);
        dialog.show(app.main);
        idle(2);
        Thread.sleep(900);
        dialog.findViewById(R.id.deviceTypeTv).performClick();
        pick(app.main, WeightManager.BALANCE_TYPES[1].getDes());
        Thread.sleep(900);
        dialog.findViewById(R.id.usbInfoTv).performClick();
        pick(app.main, "/dev/ttyS1");
        Thread.sleep(900);
        dialog.findViewById(R.id.confirmBtn).performClick();
        TextView weight = dialog.findViewById(R.id.weightEt);
        waitFor("the weight", () -> later(100) && weight.getVisibility() == View.VISIBLE && weight.getText().toString().contains("1.25"));
        assertEquals("/dev/ttyS1", WeightManager.getInstance().getWeightDeviceSerial());
    }

    /**
     * Job 10: with the serial scale the device settings keep, the cashier screen's weight panel shows the scale's
     * weight, and its tare button tares the scale.
     */
    @Test
    public void cashierWeightPanelReadsAndTaresTheScale() throws Exception {
        app = AppTestSupport.loggedIn();
        ScaleStandIn.INSTANCE.setWeight(0.5, true);
        WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        WeightManager.getInstance().setWeightDeviceSerial("/dev/ttyS1");
        Main2024Activity main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(main);
        waitFor("the main screen", () -> main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        TextView weight = main.findViewById(R.id.weightCountTv);
        waitFor("the weight", () -> later(100) && weight.isShown() && weight.getText().toString().contains("0.50"));
        Thread.sleep(900);
        main.findViewById(R.id.weightTareBtn).performClick();
        waitFor("the tare", () -> later(100) && ScaleStandIn.INSTANCE.getTare() == 0.5);
    }
}
