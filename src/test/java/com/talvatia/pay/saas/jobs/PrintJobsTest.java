package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static com.talvatia.pay.saas.jobs.StockJobsTest.shownInWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AppSettingActivity;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.PrintSettingActivity;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.task.PrintTask;
import com.talvatia.pay.saas.activity.LabelPrintActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.PrePackageActivity;
import com.talvatia.pay.saas.dialog.PrePackageDialog;
import com.talvatia.pay.saas.dialog.InputDeviceDialog;
import com.talvatia.pay.saas.dialog.PrintPriceAndGoodsLabelDialog;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.cloud.CloudLocalTemplateStore;
import com.talvatia.pay.saas.print.cloud.CloudTicketTemplateSelectDialog;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Printing jobs (JOBS.md 38, 55, 65-69), each from the login through the function menu or the screen it starts in, to
 * the bytes the network printer stand-in receives or the records the till and the backend keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrintJobsTest {
    private AppTestSupport app;
    private NetPrinterStandIn printer;

    /** The screens a test opened; left (finish) after it, as the user leaves them (the cart screens restore the cart). */
    static final List<Activity> OPENED = new java.util.ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (Activity activity : OPENED) {
            activity.finish();
        }
        OPENED.clear();
        if (printer != null) {
            printer.close();
        }
        if (app != null) {
            app.stop();
        }
    }

    /** The main screen's "more" button, then the function menu item; returns the menu. */
    static FunMenuDialog openFunction(AppTestSupport app, EnumFunctionModel function) throws Exception {
        ClickUtils.reset();
        app.main.findViewById(R.id.moreRb).performClick();
        FunMenuDialog menu = Robolectric.buildActivity(FunMenuDialog.class,
                AppTestSupport.nextStarted(app.main, FunMenuDialog.class)).setup().get();
        GridView grid = menu.findViewById(R.id.gridView);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == function) {
                ClickUtils.reset();
                grid.performItemClick(null, i, i);
                return menu;
            }
        }
        throw new AssertionError(function + " not in the function menu");
    }

    /** Logged in, then the till started again as a logged-in till does, which loads the shop's goods. */
    static AppTestSupport loggedInWithGoods() throws Exception {
        return relaunched(AppTestSupport.loggedIn());
    }

    /** The till started again as a logged-in till does, which loads the shop's goods. */
    static AppTestSupport relaunched(AppTestSupport app) throws Exception {
        app.mainController = Robolectric.buildActivity(Main2024Activity.class).setup();
        app.main = app.mainController.get();
        AppTestSupport.grantRequested(app.main);
        waitFor("the main screen", () -> app.main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        waitFor("the goods", () -> SqliteProductManager.getInstance().getNewProduct() != null);
        return app;
    }

    static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent intent = AppTestSupport.nextStarted(from, type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        OPENED.add(activity);
        idle(10);
        return activity;
    }

    /** The dialog fragment of type shown on activity, once the main looper has committed it. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A printer the till's settings may name by its IP alone (raw port 9100), binding again while another run holds it. */
    static NetPrinterStandIn rawPortPrinter() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return new NetPrinterStandIn(NetPrinterStandIn.DEFAULT_PORT);
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Job 65: the printer tab lists the shop's printers; the host link edits one's IP and its test print reaches it. */
    @Test
    public void printerSetupSavesTheAddressAndTestPrints() throws Exception {
        app = AppTestSupport.loggedIn();
        JsonObject front = app.backend.store().find("printDevices", "UUID", "PRN-1");
        front.addProperty("printIp", "127.0.0.2");
        printer = rawPortPrinter();
        FunMenuDialog menu = openFunction(app, EnumFunctionModel.PRINT_MANAGER);
        PrintSettingActivity settings = started(menu, PrintSettingActivity.class);
        GridView grid = settings.findViewById(R.id.gridView);
        waitFor("the printers", () -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);
        View row = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppTestSupport.visibleText(grid.getChildAt(i)).contains("Front ticket printer")) {
                row = grid.getChildAt(i);
            }
        }
        // the printer as a card with worded buttons under readable tabs, inside the till's window
        SettingsJobsTest.layOut(settings.getWindow());
        SettingsJobsTest.onOwnBackground(row.findViewById(R.id.editBtn));
        SettingsJobsTest.onOwnBackground(row.findViewById(R.id.bindDishBtn));
        assertTrue(settings.findViewById(R.id.typeTabLayout).getHeight() >= 40);
        Thread.sleep(900);
        row.findViewById(R.id.hostTv).performClick();
        InputDeviceDialog dialog = shown(settings, InputDeviceDialog.class);
        SettingsJobsTest.layOut(dialog.getDialog().getWindow());
        SettingsJobsTest.onOwnBackground(dialog.findViewById(R.id.firstIpEt));
        assertEquals("no Bluetooth box on a network printer", View.GONE, dialog.findViewById(R.id.blLayout).getVisibility());
        ((IPEditView) dialog.findViewById(R.id.ipEditView)).setIpContent("127.0.0.1");
        Thread.sleep(900);
        dialog.findViewById(R.id.printTicketBtn).performClick();
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 10000);
        assertEquals(1, jobs.size());
        assertTrue(NetPrinterStandIn.text(jobs.get(0)), NetPrinterStandIn.text(jobs.get(0)).length() > 10);
        waitFor("the saved address", () -> "127.0.0.1".equals(
                app.backend.store().find("printDevices", "UUID", "PRN-1").get("printIp").getAsString()));
    }

    /** Job 65 from the settings: the ticket printer item opens the device dialog; set on the network there, it prints a test page. */
    @Test
    public void theTicketPrinterIsSetFromTheSettings() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        String type = AppSettingConfig.getString(SettingKey.L3_XPDYJ);
        try {
            ClickUtils.reset();
            app.main.findViewById(R.id.settingBtn).performClick();
            AppSettingActivity settings = started(app.main, AppSettingActivity.class);
            DeviceJobsTest.tapSetting(settings.findViewById(R.id.listView1), SettingKey.L1_DYSZ);
            DeviceJobsTest.tapSetting(settings.findViewById(R.id.listView2), SettingKey.L2_DYJ);
            DeviceJobsTest.tapSetting(settings.findViewById(R.id.listView3), SettingKey.L3_XPDYJ);
            InputDeviceDialog dialog = shown(settings, InputDeviceDialog.class);
            Thread.sleep(900);
            dialog.findViewById(R.id.deviceTypeTv).performClick();
            // the picker's rows are list rows: a finger high, in list text
            SelectListDialog<?> picker = shown(settings, SelectListDialog.class);
            SettingsJobsTest.layOut(picker.getDialog().getWindow());
            TextView row = (TextView) ((ListView) picker.findViewById(R.id.listView)).getChildAt(0);
            assertTrue(row.getHeight() + " px, " + row.getTextSize() + " px text", row.getHeight() >= 48 && row.getTextSize() >= 16);
            DeviceJobsTest.pick(settings, DeviceConnectType.NETWORK.getTitle());
            ((IPEditView) dialog.findViewById(R.id.ipEditView)).setIpContent("127.0.0.1");
            Thread.sleep(900);
            dialog.findViewById(R.id.printTicketBtn).performClick();
            List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 10000);
            assertEquals(1, jobs.size());
            assertEquals("127.0.0.1", AppSettingConfig.getString(SettingKey.L3_WLDYJ));
            // confirmed, the ticket printer's row names how it is connected, not the code it keeps
            Thread.sleep(900);
            dialog.findViewById(R.id.confirmBtn).performClick();
            ListView printers = settings.findViewById(R.id.listView3);
            SettingsJobsTest.layOut(settings.getWindow());
            View shown = printers.getChildAt(SettingsJobsTest.positionOf(printers, SettingKey.L3_XPDYJ) - printers.getFirstVisiblePosition());
            assertEquals(DeviceConnectType.NETWORK.getTitle(), ((TextView) shown.findViewById(R.id.rightTextView)).getText().toString());
        } finally {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, type);
            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
            SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** Job 65 from the settings: a ticket printer kept under a maker this till does not list is set on the network all the same. */
    @Test
    public void aTicketPrinterOfAnUnlistedMakerIsSet() throws Exception {
        app = AppTestSupport.loggedIn();
        String type = AppSettingConfig.getString(SettingKey.L3_XPDYJ);
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        AppSettingConfig.putData(SettingKey.L3_DYJCJ, "09");
        try {
            ClickUtils.reset();
            app.main.findViewById(R.id.settingBtn).performClick();
            AppSettingActivity settings = started(app.main, AppSettingActivity.class);
            DeviceJobsTest.tapSetting(settings.findViewById(R.id.listView1), SettingKey.L1_DYSZ);
            DeviceJobsTest.tapSetting(settings.findViewById(R.id.listView2), SettingKey.L2_DYJ);
            DeviceJobsTest.tapSetting(settings.findViewById(R.id.listView3), SettingKey.L3_XPDYJ);
            InputDeviceDialog dialog = shown(settings, InputDeviceDialog.class);
            ((IPEditView) dialog.findViewById(R.id.ipEditView)).setIpContent("127.0.0.1");
            Thread.sleep(900);
            dialog.findViewById(R.id.confirmBtn).performClick();
            assertEquals("127.0.0.1", AppSettingConfig.getString(SettingKey.L3_WLDYJ));
            assertEquals("09", AppSettingConfig.getString(SettingKey.L3_DYJCJ));
        } finally {
            AppSettingConfig.putData(SettingKey.L3_XPDYJ, type);
            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
            AppSettingConfig.putData(SettingKey.L3_DYJCJ, SettingKey.L3_DYJCJ.defValue);
            SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** The first goods of a product grid (BaseProductTypeFragment), tapped once the grid shows it. */
    static void tapFirstProduct(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.productGridView);
        waitFor("the goods", () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1000, 800);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                    && grid.findViewHolderForAdapterPosition(0) != null;
        });
        ClickUtils.reset();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2);
    }

    /**
     * Job 55: a label printer on the network; the label screen queues a goods label and "print" sends its TSPL job.
     * The label reads the goods' name and price, and none of the order fields of the template it shares with order
     * labels; a Latte of the Large size is priced, struck price too, at the size's price (22.00 + 3.00).
     */
    @Test
    @Config(shadows = TextKeepingCanvas.class)
    public void goodsLabelsReachTheLabelPrinter() throws Exception {
        String tspl = NetPrinterStandIn.text(largeLatteLabel("Latte", false));
        assertTrue(tspl, tspl.startsWith("SIZE 40 mm,30 mm"));
        assertTrue(tspl, tspl.contains("PRINT 1"));
        List<String> label = TextKeepingCanvas.DRAWN;
        assertTrue(label.toString(), label.contains("Latte(Large)") && label.contains("Price: ¥25.00/Cup") && label.contains("¥25.00"));
        assertFalse(label.toString(), label.contains(FieldKey.channelType.demoText) || label.contains(FieldKey.orderNo.demoText));
    }

    /**
     * Job 55: a goods label's 会员价 is the member price with the chosen size's add-on, as the till charges a member: a
     * Napoleon of 5.70, member price 5.20, its Large size +2.40, reads Price: ¥8.10/Slice and 会员价:¥7.60/Slice.
     */
    @Test
    @Config(shadows = TextKeepingCanvas.class)
    public void aGoodsLabelsMemberPriceHasTheSizesAddOn() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        JsonObject napoleon = fresh.backend.store().find("products", "goodsId", 102);
        napoleon.addProperty("goodsName", "Napoleon");
        napoleon.addProperty("price", 570);
        napoleon.addProperty("discountPrice", 570);
        napoleon.addProperty("memberPrice", 520);
        napoleon.addProperty("stockZhUnit", "Slice");
        napoleon.addProperty("hasSpecRelate", "1");
        napoleon.getAsJsonArray("specList").get(0).getAsJsonObject().getAsJsonArray("specItemList").get(1).getAsJsonObject()
                .addProperty("basePrice", 240);
        app = relaunched(fresh.logIn());
        printer = rawPortPrinter();
        labelPrinterOnLoopback();
        LabelPrintActivity labels = started(openFunction(app, EnumFunctionModel.PRINT_LABEL), LabelPrintActivity.class);
        largeChosen(labels, "Napoleon").findViewById(R.id.confirmBtn).performClick();
        idle(2);
        ClickUtils.reset();
        TextKeepingCanvas.DRAWN.clear();
        labels.findViewById(R.id.nextLayout).performClick();
        AppTestSupport.jobs(printer, 1, 10000);
        List<String> label = TextKeepingCanvas.DRAWN;
        assertTrue(label.toString(), label.contains("Price: ¥8.10/Slice") && label.contains("会员价:¥7.60/Slice"));
    }

    /**
     * Job 55: Americano queued on the label screen with a count of 2, then again with 1: the list reads one line of 3 and
     * 清空未打印[3], and 开始打印 sends those 3 labels.
     */
    @Test
    public void aGoodsQueuedTwiceIsListedAsItPrints() throws Exception {
        app = loggedInWithGoods();
        printer = rawPortPrinter();
        labelPrinterOnLoopback();
        LabelPrintActivity labels = started(openFunction(app, EnumFunctionModel.PRINT_LABEL), LabelPrintActivity.class);
        for (int add : new int[]{1, 0}) {
            StockJobsTest.tapProduct(labels, "Americano");
            Dialog count = ShadowDialog.getLatestDialog();
            for (int i = 0; i < add; i++) {
                count.findViewById(R.id.addBtn).performClick();
            }
            count.findViewById(R.id.confirmBtn).performClick();
            idle(2);
        }
        String list = AppTestSupport.visibleText(labels.findViewById(R.id.cartListView));
        assertTrue(list, list.contains("Americano | 3Cup"));
        assertEquals(I18nUtils.getString(R.string.qing_kong_wei_da_yin) + "3]", ((TextView) labels.findViewById(R.id.clearBtn)).getText().toString());
        ClickUtils.reset();
        labels.findViewById(R.id.nextLayout).performClick();
        AppTestSupport.jobs(printer, 3, 10000);
        idle(20);
        assertEquals(3, printer.getJobs().size());
    }

    /**
     * Job 55: a goods label on the label template as shipped fits its 40 x 30 mm label (320 x 240 dots): a long name
     * (Slow-braised pork belly rice bowl with pickled mustard(Large)) stays clear of the label's right margin, and the
     * barcode's bars are printed.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aGoodsLabelFitsItsLabel() throws Exception {
        fitsItsLabel(largeLatteLabel("Slow-braised pork belly rice bowl with pickled mustard", false), 9);
    }

    /**
     * Job 55: a price label on the price label template as shipped, from a price label printer on the till's USB, fits
     * its 40 x 30 mm label too: a long name of 61 characters, all its words, stays clear of the right margin, and the
     * barcode's bars and, under them, its number end above the label's end.
     */
    @Test
    @Config(shadows = KeptUsbConnection.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPriceLabelFitsItsLabel() throws Exception {
        int under = fitsItsLabel(largeLatteLabel("Slow-braised pork belly rice bowl with pickled mustard greens", true), 10);
        assertTrue(under + " dot rows under the bars", under >= 15);
    }

    /**
     * Job 55: a price label's member price has the chosen size's add-on too, as the till charges a member: the seed's
     * Latte of 22.00, member price 20.00, its Large size +3.00, from a price label printer on the till's USB.
     */
    @Test
    @Config(shadows = {TextKeepingCanvas.class, KeptUsbConnection.class})
    public void aPriceLabelsMemberPriceHasTheSizesAddOn() throws Exception {
        largeLatteLabel("Latte", true);
        List<String> label = TextKeepingCanvas.DRAWN;
        assertTrue(label.toString(), label.contains("¥25") && label.contains("¥23"));
    }

    /**
     * Checks a label job's bitmap (320 x 240 dots, a set bit is white): no dot in the label's right margin or on its
     * last dot row, the barcode's bars printed, and the given number of words on its first line (the name; blank columns
     * wider than a quarter of the line's height part words, as a small name's hyphen does); returns how far under the
     * bars' last dot row the last dot lies.
     */
    static int fitsItsLabel(byte[] job, int words) {
        String bitmap = "BITMAP 0,0,40,240,0,";
        int start = new String(job, java.nio.charset.StandardCharsets.ISO_8859_1).indexOf(bitmap) + bitmap.length();
        int barRows = 0;
        int lastBars = 0;
        int lastDots = 0;
        int top = -1;
        int end = -1;
        for (int y = 0; y < 240; y++) {
            int row = start + y * 40;
            // the row's last byte holds the right margin's 8 dots; the last row is the label's end
            for (int x = y == 239 ? 0 : 39; x < 40; x++) {
                assertEquals("dot row " + y, (byte) 0xFF, job[row + x]);
            }
            int bars = 0;
            for (int x = 1; x < 320; x++) {
                bars += (job[row + x / 8] & (0x80 >> x % 8)) == 0 && (job[row + (x - 1) / 8] & (0x80 >> (x - 1) % 8)) != 0 ? 1 : 0;
            }
            barRows += bars >= 20 ? 1 : 0;
            // a row of bars is the row above it again, a row of text (the barcode's number) seldom
            lastBars = bars >= 20 && java.util.Arrays.equals(job, row, row + 40, job, row - 40, row) ? y : lastBars;
            lastDots = bars > 0 ? y : lastDots;
            // the first line of text: from the first dot row with dots to the next one without
            top = top < 0 && bars > 0 ? y : top;
            end = top >= 0 && end < 0 && bars == 0 ? y : end;
        }
        assertTrue(barRows + " rows of bars", barRows >= 40);
        int found = 0;
        for (int x = 0, gap = 320; x < 320; x++) {
            boolean ink = false;
            for (int y = top; y < end; y++) {
                ink |= (job[start + y * 40 + x / 8] & (0x80 >> x % 8)) == 0;
            }
            found += ink && gap * 4 > end - top ? 1 : 0;
            gap = ink ? 0 : gap + 1;
        }
        assertEquals("words on the first line", words, found);
        return lastDots - lastBars;
    }

    /**
     * The label screen's goods label (or, on a price label printer, its price label) of the seed's Latte (named name
     * among the shop's goods), its Large size chosen: the TSPL job the label printer gets.
     */
    private byte[] largeLatteLabel(String name, boolean priceLabel) throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        JsonObject latte = fresh.backend.store().find("products", "goodsId", 102);
        latte.addProperty("goodsName", name);
        latte.addProperty("hasSpecRelate", "1");
        app = relaunched(fresh.logIn());
        if (priceLabel) {
            priceLabelPrinterOnUsb();
        } else {
            printer = rawPortPrinter();
            labelPrinterOnLoopback();
        }
        FunMenuDialog menu = openFunction(app, EnumFunctionModel.PRINT_LABEL);
        LabelPrintActivity labels = started(menu, LabelPrintActivity.class);
        Dialog count = largeChosen(labels, name);
        assertTrue(count instanceof PrintPriceAndGoodsLabelDialog);
        shownInWindow(count.getWindow(), R.id.printContentTv, R.id.removeBtn, R.id.printNumEt, R.id.addBtn, R.id.confirmBtn);
        count.findViewById(R.id.confirmBtn).performClick();
        idle(2);
        shownInWindow(labels.getWindow(), R.id.cartListView, R.id.nextLayout);
        ClickUtils.reset();
        TextKeepingCanvas.DRAWN.clear();
        labels.findViewById(R.id.nextLayout).performClick();
        if (priceLabel) {
            waitFor("the price label", () -> KeptUsbConnection.SENT.toString("ISO-8859-1").contains("PRINT 1"));
            return KeptUsbConnection.SENT.toByteArray();
        }
        return AppTestSupport.jobs(printer, 1, 10000).get(0);
    }

    /**
     * Job 55: a goods label whose shelf life is no number of days ("3 days") prints no expiry date, not the template's
     * example one.
     */
    @Test
    @Config(shadows = TextKeepingCanvas.class)
    public void aGoodsLabelWithAShelfLifeNotInDaysPrintsNoExpiryDate() throws Exception {
        app = loggedInWithGoods();
        printer = rawPortPrinter();
        labelPrinterOnLoopback();
        PrintField expiry = PrintTemplateManager.getTemplast().getTemplate("01").getField(FieldKey.expirationTime);
        boolean shown = expiry.show;
        expiry.show = true;
        try {
            List<LabelModel> options = new ArrayList<>();
            for (String[] option : new String[][]{{"2", "Latte"}, {"14", "2026-12-01"}, {"8", "3 days"}, {"19", "Expiry"}}) {
                LabelModel model = new LabelModel();
                model.setId(Integer.parseInt(option[0]));
                model.setVal(option[1]);
                model.setCheck(true);
                options.add(model);
            }
            TextKeepingCanvas.DRAWN.clear();
            PrintManager.getInstance().printGoodsLabel(options, SqliteProductManager.getInstance().findProductSimple(102), 1);
            AppTestSupport.jobs(printer, 1, 10000);
            List<String> label = TextKeepingCanvas.DRAWN;
            assertFalse(label.toString(), label.isEmpty());
            for (String text : label) {
                assertFalse(label.toString(), text.contains(expiry.demoText));
            }
        } finally {
            expiry.show = shown;
        }
    }

    /** The goods named name tapped on the screen, its Large size chosen in the spec dialog and 确定: the dialog that comes next. */
    private static Dialog largeChosen(Activity screen, String name) throws Exception {
        StockJobsTest.tapProduct(screen, name);
        Dialog sizes = ShadowDialog.getLatestDialog();
        RecyclerView specs = laidOut(sizes.findViewById(R.id.productSpecListView), 1);
        ClickUtils.reset();
        CashierJobsTest.specItem(specs, "Large").performClick();
        ClickUtils.reset();
        sizes.findViewById(R.id.confirmBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Lays a recycler view out so its rows exist, once it holds at least count rows. */
    static RecyclerView laidOut(RecyclerView list, int count) throws Exception {
        waitFor("the rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                    && list.findViewHolderForAdapterPosition(count - 1) != null;
        });
        return list;
    }

    /** The print settings screen from the function menu, on the tab of index tab. */
    PrintSettingActivity printSettings(int tab) throws Exception {
        FunMenuDialog menu = openFunction(app, EnumFunctionModel.PRINT_MANAGER);
        PrintSettingActivity settings = started(menu, PrintSettingActivity.class);
        ((ViewPager) settings.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        idle(4);
        return settings;
    }

    /** The till's label printer on the network at the stand-in, as the device settings keep it. */
    static void labelPrinterOnLoopback() {
        AppSettingConfig.putData(SettingKey.L3_BQDYJ, DeviceConnectType.NETWORK.getValue());
        AppSettingConfig.putData(SettingKey.L3_WLBQJ, "127.0.0.1");
        SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** A price label printer (a bulk out port) on the till's USB, granted, as the device settings keep it. */
    static void priceLabelPrinterOnUsb() {
        android.hardware.usb.UsbInterface port = new android.hardware.usb.UsbInterface(0, 0, "", 7, 1, 2);
        port.setEndpoints(new android.os.Parcelable[]{new android.hardware.usb.UsbEndpoint(0x01, 2, 512, 0)});
        android.hardware.usb.UsbConfiguration config = new android.hardware.usb.UsbConfiguration(1, "", 0, 0);
        config.setInterfaces(new android.os.Parcelable[]{port});
        android.hardware.usb.UsbDevice device = new android.hardware.usb.UsbDevice.Builder("/dev/bus/usb/001/002", 0x1fc9, 0x2016,
                0, 0, 0, "", "", "1", new android.hardware.usb.UsbConfiguration[]{config}, "", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Default());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.usb.UsbManager.class))
                .addOrUpdateUsbDevice(device, true);
        KeptUsbConnection.SENT.reset();
        AppSettingConfig.putData(SettingKey.L3_USBJQDYJ, com.talvatia.pay.device.utils.DeviceUtils.getDeviceUUID(device));
        SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** The till's own ticket printer on the network at the stand-in, as the device settings keep it. */
    static void ticketPrinterOnLoopback() {
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        AppSettingConfig.putData(SettingKey.L3_WLDYJ, "127.0.0.1");
        SSDeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Job 66: the KDS tab lists the shop's kitchen displays; binding a printer test prints there and is saved; a display
     * renamed shows its new name at once and after a pull to refresh.
     */
    @Test
    public void kitchenDisplayGetsAPrinterBound() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        PrintSettingActivity settings = printSettings(1);
        RecyclerView list = laidOut(settings.findViewById(R.id.kds_rw), 1);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppTestSupport.visibleText(card).contains("Hot kitchen"));
        SettingsJobsTest.layOut(settings.getWindow());
        SettingsJobsTest.onOwnBackground(card.findViewById(R.id.kdsNameTv));
        ClickUtils.reset();
        card.findViewById(R.id.bindPrintBtn).performClick();
        InputDeviceDialog dialog = shown(settings, InputDeviceDialog.class);
        ((IPEditView) dialog.findViewById(R.id.ipEditView)).setIpContent("127.0.0.1");
        Thread.sleep(900);
        dialog.findViewById(R.id.printTicketBtn).performClick();
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 10000);
        assertTrue(NetPrinterStandIn.text(jobs.get(0)).contains(FieldKey.kdsGoodsName.demoText));
        Thread.sleep(900);
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitFor("the bound printer", () -> "127.0.0.1".equals(
                app.backend.store().find("kdsDevices", "kdsSn", "KDS-1").get("bindPrinterIp").getAsString()));
        // renamed (编辑), its card reads the new name at once and after a pull to refresh
        ClickUtils.reset();
        laidOut(list, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editDeviceBtn).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.kdsEt)).setText("Grill & salad");
        ClickUtils.reset();
        edit.findViewById(R.id.confirmBtn).performClick();
        waitFor("the new name on the card", () -> AppTestSupport.visibleText(laidOut(list, 1).findViewHolderForAdapterPosition(0).itemView).contains("Grill & salad"));
        com.scwang.smart.refresh.layout.api.RefreshLayout pull = (com.scwang.smart.refresh.layout.api.RefreshLayout) list.getParent();
        pull.autoRefresh();
        waitFor("the pull", () -> pull.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None);
        waitFor("the refreshed list", () -> {
            // the pull ends once the list is loaded; its header closes on the main looper's clock
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        assertTrue(AppTestSupport.visibleText(laidOut(list, 1).findViewHolderForAdapterPosition(0).itemView).contains("Grill & salad"));
    }

    /**
     * Job 66: taking a display's printer off while the cloud cannot be reached keeps the printer on the till's record.
     */
    @Test
    public void aKitchenDisplayKeepsItsPrinterWhenTheUnbindFails() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().find("kdsDevices", "kdsSn", "KDS-1").addProperty("bindPrinterIp", "127.0.0.1");
        app.logIn();
        PrintSettingActivity settings = printSettings(1);
        RecyclerView list = laidOut(settings.findViewById(R.id.kds_rw), 1);
        app.backend.stop();
        int toasts = ShadowToast.shownToastCount();
        ClickUtils.reset();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deletePrintTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        waitFor("the failed call", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("127.0.0.1", SqliteProductManager.getInstance().findKDSDevices().get(0).getPrintIp());
    }

    /** The KDS tab's first display card, its printer dialog opened and set on the display's own USB printer. */
    InputDeviceDialog kdsPrinterOnUsb() throws Exception {
        PrintSettingActivity settings = printSettings(1);
        RecyclerView list = laidOut(settings.findViewById(R.id.kds_rw), 1);
        ClickUtils.reset();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bindPrintBtn).performClick();
        InputDeviceDialog dialog = shown(settings, InputDeviceDialog.class);
        Thread.sleep(900);
        dialog.findViewById(R.id.deviceTypeTv).performClick();
        DeviceJobsTest.pick(settings, I18nUtils.getString(R.string.nei_zhi_da_yin_ji_gusbda_yin_ji));
        return dialog;
    }

    /** Job 66: a display with an Epson printer, put on its own USB printer, keeps Epson as its printer's model. */
    @Test
    public void aKitchenDisplayPutOnUsbKeepsItsPrinterModel() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().find("kdsDevices", "kdsSn", "KDS-1").addProperty("tmModel", "04");
        app.logIn();
        InputDeviceDialog dialog = kdsPrinterOnUsb();
        assertEquals("Epson", ((TextView) dialog.findViewById(R.id.companyTv)).getText().toString());
        Thread.sleep(900);
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitFor("the bound printer", () -> SqliteProductManager.getInstance().findKDSDeviceInfo("KDS-1").isUsbPrinter());
        assertEquals("04", SqliteProductManager.getInstance().findKDSDeviceInfo("KDS-1").getTmModel());
    }

    /** Job 66: a display on its own USB printer, given another model for that printer alone, keeps the new model. */
    @Test
    public void aKitchenDisplayOnUsbTakesANewPrinterModel() throws Exception {
        app = AppTestSupport.freshTill();
        JsonObject kds = app.backend.store().find("kdsDevices", "kdsSn", "KDS-1");
        kds.addProperty("bindPrinterIp", "kds_usb");
        kds.addProperty("tmModel", "00");
        app.logIn();
        InputDeviceDialog dialog = kdsPrinterOnUsb();
        Thread.sleep(900);
        dialog.findViewById(R.id.companyTv).performClick();
        DeviceJobsTest.pick(dialog.getActivity(), "Epson");
        Thread.sleep(900);
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitFor("the new model", () -> "04".equals(SqliteProductManager.getInstance().findKDSDeviceInfo("KDS-1").getTmModel()));
    }

    /** Job 66: a display with no printer model on record (as the LAN host registers one) gets a network printer bound. */
    @Test
    public void aKitchenDisplayWithNoModelGetsAPrinterBound() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().find("kdsDevices", "kdsSn", "KDS-1").remove("tmModel");
        app.logIn();
        PrintSettingActivity settings = printSettings(1);
        RecyclerView list = laidOut(settings.findViewById(R.id.kds_rw), 1);
        ClickUtils.reset();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bindPrintBtn).performClick();
        InputDeviceDialog dialog = shown(settings, InputDeviceDialog.class);
        ((IPEditView) dialog.findViewById(R.id.ipEditView)).setIpContent("127.0.0.1");
        Thread.sleep(900);
        dialog.findViewById(R.id.confirmBtn).performClick();
        waitFor("the bound printer", () -> "127.0.0.1".equals(
                app.backend.store().find("kdsDevices", "kdsSn", "KDS-1").get("bindPrinterIp").getAsString()));
    }

    /**
     * Job 67: the ticket style tab shows each ticket type's templates; a template's test print reaches the ticket printer;
     * on a 1024x600 till the 结账单's preview shows its 80 mm and 58 mm tickets, wider than their columns, from their left
     * edges, scrolled sideways to their right.
     */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    public void ticketTemplateTestPrints() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        ticketPrinterOnLoopback();
        PrintSettingActivity settings = printSettings(2);
        android.widget.ListView types = settings.findViewById(R.id.templateListView);
        assertTrue(types.getAdapter().getCount() > 3);
        RecyclerView previews = laidOut(settings.findViewById(R.id.previewList), 3);
        View template = previews.findViewHolderForAdapterPosition(1).itemView;
        template.findViewById(R.id.testPrintTv).performClick();
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 10000);
        assertTrue(NetPrinterStandIn.text(jobs.get(0)).startsWith("\u001b@"));
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (I18nUtils.getString(R.string.jie_zhang_dan).equals(types.getAdapter().getItem(i))) {
                types.performItemClick(null, i, i);
            }
        }
        ClickUtils.reset();
        laidOut(previews, 3).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.emitTv).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        SettingsJobsTest.layOut(preview.getWindow());
        for (String mm : new String[]{"80", "58"}) {
            View ticket = preview.findViewById(mm.equals("80") ? R.id.template80 : R.id.template58);
            View column = preview.findViewById(mm.equals("80") ? R.id.view80 : R.id.view58);
            assertTrue(ticket.getWidth() > column.getWidth());
            assertEquals("the " + mm + " mm ticket's left edge", 0, xIn(column, ticket));
            assertTrue("the " + mm + " mm ticket scrolls sideways", ((View) ticket.getParent()).canScrollHorizontally(1));
            ((View) ticket.getParent()).scrollTo(ticket.getWidth(), 0);
            assertEquals("the " + mm + " mm ticket's right edge", column.getWidth(), xIn(column, ticket) + ticket.getWidth());
        }
    }

    /**
     * Job 67: a ticket style holding a combined field left without members still test-prints, the fields after it included.
     */
    @Test
    public void aTemplateWithAnEmptyCombinedFieldTestPrints() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        ticketPrinterOnLoopback();
        BaseTemplate template = TemplateUtils.createTemplate("07");
        template.loadTemplate(TemplateUtils.mergeDefaultTemplate("07", "{\"invoiceDetailList\":["
                + "{\"fieldId\":\"mealCode\",\"isShow\":\"1\",\"teamChildList\":[]},"
                + "{\"fieldId\":\"userMemo\",\"isShow\":\"1\"}]}"));
        PrintManager.getInstance().printTemplateTest(template);
        assertTrue(NetPrinterStandIn.text(AppTestSupport.jobs(printer, 1, 10000).get(0)).contains(FieldKey.userMemo.demoText));
    }

    /** Where the view shows in the column, its parents' sideways scrolls taken in. */
    private static int xIn(View column, View view) {
        int x = 0;
        for (View v = view; v != column; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
        }
        return x;
    }

    /**
     * Job 67: a ticket style saved without a name is refused with the name field's hint; the cloud save of the styles
     * says how many it saved; that set, chosen in the cloud list (Use, Confirm, all its styles), comes back into the
     * till's styles.
     */
    @Test
    public void ticketStylesAreSavedByName() throws Exception {
        app = AppTestSupport.loggedIn();
        PrintSettingActivity settings = printSettings(2);
        RecyclerView previews = laidOut(settings.findViewById(R.id.previewList), 3);
        ClickUtils.reset();
        previews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editTv).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ClickUtils.reset();
        edit.findViewById(R.id.submitBtn).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((TextView) save.findViewById(R.id.editText)).setText("");
        ClickUtils.reset();
        save.findViewById(R.id.confirmBtn).performClick();
        assertEquals(I18nUtils.getString(R.string.qing_shu_ru_mo_ban_ming_cheng), ShadowToast.getTextOfLatestToast());
        save.dismiss();
        edit.dismiss();
        ClickUtils.reset();
        settings.findViewById(R.id.cloudTemplateSaveBtn).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        waitFor("the styles", () -> ((RecyclerView) select.findViewById(R.id.templateRv)).getAdapter().getItemCount() > 0);
        ((android.widget.CheckBox) select.findViewById(R.id.selectAllCb)).setChecked(true);
        select.findViewById(R.id.confirmBtn).performClick();
        android.app.AlertDialog cloud = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) cloud.findViewById(R.id.templateNameEt)).setText("House style");
        String count = ((TextView) cloud.findViewById(R.id.selectedCountTv)).getText().toString();
        cloud.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the saved message", () -> (count + " templates saved locally").equals(ShadowToast.getTextOfLatestToast()));
        ClickUtils.reset();
        settings.findViewById(R.id.cloudTemplateImportBtn).performClick();
        Dialog sets = ShadowDialog.getLatestDialog();
        android.widget.ListView list = sets.findViewById(R.id.templateListView);
        waitFor("the saved set", () -> list.getAdapter().getCount() > 0
                && AppTestSupport.visibleText(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).contains("House style"));
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.downloadBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor("the set's styles", () -> ShadowDialog.getLatestDialog() instanceof CloudTicketTemplateSelectDialog);
        Dialog styles = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) styles.findViewById(R.id.selectAllCb)).setChecked(true);
        styles.findViewById(R.id.confirmBtn).performClick();
        waitFor("the applied message", () -> (count + " templates applied").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.parseInt(count), CloudLocalTemplateStore.getInstance().getTemplates(null).size());
    }

    /**
     * Job 67: the style editor's "choose template" loads a saved style: the goods label style saved as "Slim" with its
     * first field's printing turned off, chosen in the editor of the default style, turns that field off there.
     */
    @Test
    public void aChosenTemplateLoadsIntoTheEditor() throws Exception {
        app = AppTestSupport.loggedIn();
        PrintSettingActivity settings = printSettings(2);
        Dialog edit = editDefaultStyle(settings);
        boolean printed = printThisField(edit).isChecked();
        printThisField(edit).performClick();
        ClickUtils.reset();
        edit.findViewById(R.id.submitBtn).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((TextView) save.findViewById(R.id.editText)).setText("Slim");
        ClickUtils.reset();
        save.findViewById(R.id.confirmBtn).performClick();
        Dialog again = editDefaultStyle(settings);
        assertEquals(printed, printThisField(again).isChecked());
        shownInWindow(again.getWindow(), R.id.chooseBtn);
        again.findViewById(R.id.chooseBtn).performClick();
        idle(2);
        Dialog choose = ShadowDialog.getLatestDialog();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            choose = shown instanceof com.talvatia.pay.saas.dialog.SelectTemplateDialog ? shown : choose;
        }
        GridView styles = choose.findViewById(R.id.gridView);
        for (int i = 0; i < styles.getAdapter().getCount(); i++) {
            if ("Slim".contentEquals(((TextView) styles.getAdapter().getView(i, null, styles)).getText())) {
                styles.performItemClick(null, i, i);
            }
        }
        // (the chooser takes no tap within 800 ms of the last)
        Thread.sleep(850);
        choose.findViewById(R.id.confirmBtn).performClick();
        assertEquals(!printed, printThisField(again).isChecked());
    }

    /** Job 67: the chosen order ticket style (type "07"), 58 mm wide, deleted from the till's styles, leaves the ticket printing at the default 80 mm. */
    @Test
    public void aDeletedChosenStyleGivesBackTheDefault() throws Exception {
        app = AppTestSupport.loggedIn();
        BaseTemplate slim = PrintTemplateManager.getTemplast().getTemplate("07").copyTemplate();
        slim.setTicketWidth(58);
        com.talvatia.pay.saas.print.bean.TemplateBean bean = new com.talvatia.pay.saas.print.bean.TemplateBean();
        bean.setTemplateType("07");
        bean.setTemplateName("Slim");
        bean.setContent(slim.getJSON());
        TemplateUtils.saveTemplate(bean);
        assertEquals(58, PrintTemplateManager.getTemplast().getTemplate("07").getTicketWidth());
        TemplateUtils.deleteLocalTemplate(TemplateUtils.getLocalTemplates("07").get(0));
        assertEquals(80, PrintTemplateManager.getTemplast().getTemplate("07").getTicketWidth());
    }

    /** The editor of the first ticket type's default style (its "edit"), on the ticket style tab. */
    private static Dialog editDefaultStyle(PrintSettingActivity settings) throws Exception {
        RecyclerView previews = laidOut(settings.findViewById(R.id.previewList), 3);
        ClickUtils.reset();
        previews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editTv).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The editor's "print this field" box of the chosen field. */
    private static android.widget.CheckBox printThisField(Dialog editor) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        editor.findViewById(R.id.fieldItemAttrView).findViewsWithText(found, I18nUtils.getString(R.string.print_field_show), View.FIND_VIEWS_WITH_TEXT);
        return (android.widget.CheckBox) found.get(0);
    }

    /** Job 68: a print the printer refused is kept as a record; the print record tab lists it with its printer. */
    @Test
    public void printRecordsListAFailedPrint() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        printer.setRefuse(true);
        ticketPrinterOnLoopback();
        PrintManager.getInstance().testTicketPrint(null);
        waitFor("the record", () -> SqliteProductManager.getInstance().findRecordPrinter().length > 0);
        PrintSettingActivity settings = printSettings(3);
        RecyclerView records = laidOut(settings.findViewById(R.id.printRecordRy), 1);
        String row = AppTestSupport.visibleText(records.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row, row.contains(SSDeviceManager.getInstance().getNetworkTicketById(SSDeviceManager.ID_TICKET).getName()));
    }

    /** Job 68: the print record tab, opened before anything was printed, lists a print made since on a search. */
    @Test
    public void printRecordsFindAPrintMadeAfterTheTabOpenedEmpty() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        ticketPrinterOnLoopback();
        // no record yet (the database outlives one test)
        java.lang.reflect.Method db = SqliteProductManager.class.getDeclaredMethod("db");
        db.setAccessible(true);
        ((android.database.sqlite.SQLiteDatabase) db.invoke(SqliteProductManager.getInstance())).delete("print_record", null, null);
        PrintSettingActivity settings = printSettings(3);
        PrintManager.getInstance().testTicketPrint(null);
        waitFor("the record", () -> SqliteProductManager.getInstance().findRecordPrinter().length > 0);
        ClickUtils.reset();
        settings.findViewById(R.id.searchBtn).performClick();
        RecyclerView records = laidOut(settings.findViewById(R.id.printRecordRy), 1);
        String row = AppTestSupport.visibleText(records.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row, row.contains(SSDeviceManager.getInstance().getNetworkTicketById(SSDeviceManager.ID_TICKET).getName()));
    }

    /**
     * Job 68: the print record tab previews the record the cashier taps, also after a search, beside the record
     * list, the preview as wide as the ticket.
     */
    @Test
    public void printRecordsPreviewTheChosenRecord() throws Exception {
        app = AppTestSupport.loggedIn();
        printer = rawPortPrinter();
        ticketPrinterOnLoopback();
        labelPrinterOnLoopback();
        PrintManager.getInstance().testTicketPrint(null);
        AppTestSupport.jobs(printer, 1, 10000);
        PrintManager.getInstance().testLabelPrint(app.main, null);
        AppTestSupport.jobs(printer, 2, 10000);
        waitFor("the two records printed", () -> {
            List<com.talvatia.pay.saas.model.PrintRecordModel> kept = SqliteProductManager.getInstance()
                    .findPrintRecords(new com.talvatia.pay.saas.db.params.RecordParam(), new com.talvatia.pay.saas.params.PageParams());
            return kept.size() >= 2 && kept.get(0).getPrintCode() == PrintTask.CODE_SUCCESS && kept.get(1).getPrintCode() == PrintTask.CODE_SUCCESS;
        });
        PrintSettingActivity settings = printSettings(3);
        RecyclerView records = settings.findViewById(R.id.printRecordRy);
        View ticket = settings.findViewById(R.id.printReviewView);
        View label = settings.findViewById(R.id.labelImage);
        SettingsJobsTest.layOut(settings.getWindow());
        // the newest record, the label, is previewed; the cashier taps the ticket, searches, and taps the ticket again
        assertTrue("the label previewed", label.isShown());
        ClickUtils.reset();
        records.getChildAt(1).performClick();
        assertTrue("the ticket previewed", ticket.isShown() && !label.isShown());
        ClickUtils.reset();
        settings.findViewById(R.id.searchBtn).performClick();
        assertTrue("the first found, the label, previewed", label.isShown());
        ClickUtils.reset();
        records.getChildAt(1).performClick();
        assertTrue("the ticket previewed after the search", ticket.isShown() && !label.isShown());
        // the preview keeps the 85 mm its view gives it (80 mm paper): the record columns have the rest of the width
        SettingsJobsTest.layOut(settings.getWindow());
        assertEquals((int) com.talvatia.pay.saas.print.PrintUtils.mmToPx(80 + 5), SettingsJobsTest.onScreen(settings.findViewById(R.id.scrollView)).width());
    }

    /**
     * Job 68, auto reprint: a kitchen printer is down when the KDS tab's test ticket goes to it, so the ticket is kept
     * as failed; once the printer is up, the session's reprint poll (20 s) prints the kept ticket and marks it printed.
     */
    @Test
    public void aFailedTicketIsReprintedWhenThePrinterIsBack() throws Exception {
        app = AppTestSupport.freshTill();
        printer = new NetPrinterStandIn(0);
        int port = printer.getPort();
        printer.close();
        String host = "127.0.0.1:" + port;
        app.backend.store().find("printDevices", "UUID", "PRN-2").addProperty("printIp", host);
        app.backend.store().find("kdsDevices", "kdsSn", "KDS-1").addProperty("bindPrinterIp", host);
        app.logIn();
        PrintSettingActivity settings = printSettings(1);
        RecyclerView list = laidOut(settings.findViewById(R.id.kds_rw), 1);
        ClickUtils.reset();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.testPrintTv).performClick();
        waitFor("the failed ticket", () -> SqliteProductManager.getInstance().findDBTicketOrderCountNoPrint(false) == 1);
        assertEquals(PrintTask.CODE_CONNECT_FAILED,
                SqliteProductManager.getInstance().findDBTicketOrderListNoPrint(false).get(0).getState());
        printer = new NetPrinterStandIn(port);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 10000);
        assertEquals("the reprint", 1, jobs.size());
        assertTrue(NetPrinterStandIn.text(jobs.get(0)).contains(FieldKey.kdsGoodsName.demoText));
        waitFor("the printed ticket", () -> SqliteProductManager.getInstance().findDBTicketOrderCountNoPrint(false) == 0);
    }

    /** Robolectric's USB connection keeping the bytes the till sends out: what a USB printer prints. */
    @Implements(android.hardware.usb.UsbDeviceConnection.class)
    public static class KeptUsbConnection extends org.robolectric.shadows.ShadowUsbDeviceConnection {
        static final java.io.ByteArrayOutputStream SENT = new java.io.ByteArrayOutputStream();

        @Implementation
        @Override
        protected int bulkTransfer(android.hardware.usb.UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            SENT.write(buffer, 0, length);
            return length;
        }
    }

    /** Robolectric's canvas (legacy graphics, which draws no pixels) keeping each text drawn: what a label prints. */
    @Implements(Canvas.class)
    public static class TextKeepingCanvas extends ShadowLegacyCanvas {
        static final List<String> DRAWN = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** What the reading thread drew itself (a ticket may be drawn on a printer's thread meanwhile). */
        static final ThreadLocal<List<String>> DRAWN_HERE = ThreadLocal.withInitial(java.util.ArrayList::new);

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            DRAWN.add(text);
            DRAWN_HERE.get().add(text);
            super.drawText(text, x, y, paint);
        }
    }

    /**
     * Job 56: pre-packaging a goods with its count and "print now" sends its pre-package label to the label printer;
     * the label reads the shop's name.
     */
    @Test
    @Config(shadows = TextKeepingCanvas.class)
    public void prePackageLabelPrintsAtOnce() throws Exception {
        app = loggedInWithGoods();
        printer = rawPortPrinter();
        labelPrinterOnLoopback();
        FunMenuDialog menu = openFunction(app, EnumFunctionModel.PRE_PACHAGE);
        PrePackageActivity prePackage = started(menu, PrePackageActivity.class);
        tapFirstProduct(prePackage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrePackageDialog);
        shownInWindow(dialog.getWindow(), R.id.nameTv, R.id.countTv, R.id.printCountTv, R.id.printCb, R.id.confirmBtn);
        StockJobsTest.readable(dialog.findViewById(R.id.countTv).findViewById(R.id.titleTv));
        // the cashier price beside the struck selling price: the goods' price, as the cart takes it
        assertEquals(((TextView) dialog.findViewById(R.id.priceTv)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.discountPriceTv)).getText().toString());
        ((android.widget.CheckBox) dialog.findViewById(R.id.printCb)).setChecked(true);
        ((TitleTextView) dialog.findViewById(R.id.countTv)).getEditText().setText("2");
        ((TitleTextView) dialog.findViewById(R.id.printCountTv)).getEditText().setText("1");
        TextKeepingCanvas.DRAWN.clear();
        dialog.findViewById(R.id.confirmBtn).performClick();
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 10000);
        String tspl = NetPrinterStandIn.text(jobs.get(0));
        assertTrue(tspl, tspl.startsWith("SIZE") && tspl.contains("BITMAP"));
        assertTrue(TextKeepingCanvas.DRAWN.toString(), TextKeepingCanvas.DRAWN.contains("Talvatia Cafe"));
    }

    /**
     * Job 56: a Latte of the Large size (22.00 + 3.00), 2 of it pre-packaged and printed at once: the label names the
     * goods with its size and prints the price its amount is made of.
     */
    @Test
    @Config(shadows = TextKeepingCanvas.class)
    public void aPrePackageLabelNamesAndPricesTheChosenSize() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().find("products", "goodsId", 102).addProperty("hasSpecRelate", "1");
        app = relaunched(fresh.logIn());
        printer = rawPortPrinter();
        labelPrinterOnLoopback();
        Dialog dialog = largeChosen(started(openFunction(app, EnumFunctionModel.PRE_PACHAGE), PrePackageActivity.class), "Latte");
        ((android.widget.CheckBox) dialog.findViewById(R.id.printCb)).setChecked(true);
        ((TitleTextView) dialog.findViewById(R.id.printCountTv)).getEditText().setText("1");
        // (the dialog, once shown, writes the scale's count 0 into its count: the count is typed after)
        idle(2);
        ClickUtils.reset();
        WholesaleWineJobsTest.listening(dialog.findViewById(R.id.countTv)).performClick();
        CartEditJobsTest.typeOnKeyboard(R.id.num2);
        TextKeepingCanvas.DRAWN.clear();
        ClickUtils.reset();
        dialog.findViewById(R.id.confirmBtn).performClick();
        AppTestSupport.jobs(printer, 1, 10000);
        List<String> label = TextKeepingCanvas.DRAWN;
        assertTrue(label.toString(), label.contains("Latte(Large)") && label.contains("Price: ¥25.00") && label.contains("Amount: ¥50.00"));
    }
}
