package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.StockJobsTest.shownInWindow;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvatia.devices.PlateReaderStandIn;
import com.talvatia.pay.device.plate.FyPlateManager;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.PlateWriteActivity;
import com.talvatia.pay.saas.dialog.PlateDeviceDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Smart-plate job (JOBS.md 57) with the plate reader stand-in on the till's USB serial port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PlateJobsTest {
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        for (android.app.Activity activity : PrintJobsTest.OPENED) {
            activity.finish();
        }
        PrintJobsTest.OPENED.clear();
        FyPlateManager.getInstance().close();
        PlateReaderStandIn.INSTANCE.clear();
        if (app != null) {
            app.stop();
        }
    }

    /** Runs at most count tasks of the main looper (each may move its clock on to the task's time). */
    static void runTasks(int count) {
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < count && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /**
     * Job 57: with the plate switch on (plate device dialog), the function menu's plate writing screen writes a tapped
     * goods item's id (last 8 digits) to the plates lying on the reader.
     */
    @Test
    public void tappedGoodsIsWrittenToThePlates() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject plated = app.backend.store().find("products", "goodsId", 101).deepCopy();
        plated.addProperty("id", 20260057L);
        plated.addProperty("goodsId", 20260057L);
        plated.addProperty("goodsName", "Plate lunch");
        plated.addProperty("updateTime", System.currentTimeMillis());
        app.backend.store().list("products").add(plated);
        PrintJobsTest.relaunched(app);
        waitFor("the goods synced", () -> DeviceJobsTest.later(1000) && SqliteProductManager.getInstance().findProduct(20260057L) != null);
        PlateReaderStandIn.INSTANCE.putPlate("P-1", "");
        PlateReaderStandIn.INSTANCE.putPlate("P-2", "");
        PlateDeviceDialog plateSwitch = new PlateDeviceDialog(null);
        plateSwitch.show(app.main);
        idle(4);
        plateSwitch.getDialog().findViewById(R.id.checkBox).performClick();
        plateSwitch.dismiss();
        idle(2);
        FunMenuDialog menu = PrintJobsTest.openFunction(app, EnumFunctionModel.PLAT_WRITE);
        PlateWriteActivity plates = PrintJobsTest.started(menu, PlateWriteActivity.class);
        RecyclerView grid = PrintJobsTest.laidOut(plates.findViewById(R.id.productGridView), 1);
        shownInWindow(plates.getWindow(), R.id.productGridView, R.id.nextLayout);
        View item = null;
        for (int i = 0; i < grid.getAdapter().getItemCount() && item == null; i++) {
            View row = PrintJobsTest.laidOut(grid, i + 1).findViewHolderForAdapterPosition(i).itemView;
            item = AppTestSupport.visibleText(row).contains("Plate lunch") ? row : null;
        }
        ClickUtils.reset();
        item.performClick();
        // the write dialog's reader icon pulses for ever (repeatCount -1): the main looper never goes idle while it
        // shows, so its tasks are run a bounded number at a time
        android.app.Dialog write = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && !"20260057".equals(PlateReaderStandIn.INSTANCE.getGoodsId("P-2")); i++) {
            runTasks(20);
            Thread.sleep(50);
        }
        assertEquals("20260057", PlateReaderStandIn.INSTANCE.getGoodsId("P-1"));
        assertEquals("20260057", PlateReaderStandIn.INSTANCE.getGoodsId("P-2"));
        write.findViewById(R.id.closeIv).performClick();
        write.findViewById(R.id.deviceLoadIv).clearAnimation();
        runTasks(20);
    }
}
