/*
 * Drives the till's device setup and weighing flows under Robolectric, with ScaleStandIn,
 * PoleDisplayStandIn and FyPlateManager on serial port paths and a shadowed NFC adapter. One test
 * walks the settings screen's three columns to the peripheral list and sets up the scale, customer
 * display, plate reader and NFC card-id reading through their dialogs. The other two tests put a
 * scale type and port into WeightManager, then check the cashier screen's weight panel, its tare
 * button and a weighed-goods sale. Device settings outlive each test in the process, so tearDown
 * resets the scale, closes the plate reader and puts the job-70 keys back to their defaults.
 * later() is chained with && inside waitFor conditions, so each poll advances the main looper's
 * clock.
 */
package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.devices.PoleDisplayStandIn;
import com.talvatia.devices.ScaleStandIn;
import com.talvatia.pay.device.plate.FyPlateManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.saas.activity.AppSettingActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.activity.NFCReadActivity;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.dialog.LcdDeviceDialog;
import com.talvatia.pay.saas.dialog.NfcSettingDialog;
import com.talvatia.pay.saas.dialog.PlateDeviceDialog;
import com.talvatia.pay.saas.dialog.WeightDeviceDialog;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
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

/**
 * Device jobs (JOBS.md 10, 70) with the device stand-ins on the till's serial ports (scale, pole display, plate reader)
 * and Robolectric's NFC adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeviceJobsTest {
    /**
     * The till of the running test, assigned by each test and handed to CashierJobsTest.endTill in
     * tearDown.
     */
    private AppTestSupport app;

    @After
    public void tearDown() throws Exception {
        // ScaleStandIn is reset first, so each test's readings come from its own setWeight call.
        ScaleStandIn.INSTANCE.reset();
        // the scale a test set up goes (the device settings outlive the test)
        WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.NONE);
        WeightManager.getInstance().setWeightDeviceSerial("");
        // Closes the plate reader link that the settings test opens with the plate dialog's
        // checkbox, where it waits for isConnect().
        FyPlateManager.getInstance().close();
        // L3_DZC is not among the keys unsetDevices resets; the scale is dropped above through
        // WeightManager instead.
        unsetDevices();
        CashierJobsTest.endTill(app);
    }

    /** Lets the main looper's clock run on by ms (the screens post delayed work), then true. */
    static boolean later(long ms) {
        // Only the main looper's scheduled time moves on, running the tasks that fall due; no
        // wall-clock time passes, which is why the tests also call Thread.sleep.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        // Always true, so it can head a condition such as later(100) && weight.isShown(), moving
        // the clock 100 ms before each check.
        return true;
    }

    /** Picks the item whose text is text in the list dialog shown on activity. */
    static void pick(FragmentActivity activity, String text) throws Exception {
        SelectListDialog<?> dialog = PrintJobsTest.shown(activity, SelectListDialog.class);
        ListView list = dialog.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView and no recycled view, then matched on its
            // visible text.
            View row = list.getAdapter().getView(i, null, list);
            // The first row containing text wins, so "/dev/ttyS1" would also match a "/dev/ttyS10"
            // row listed before it.
            if (AppTestSupport.visibleText(row).contains(text)) {
                list.performItemClick(row, i, i);
                idle(2);
                return;
            }
        }
        // Reached only when no row in the adapter contains text.
        throw new AssertionError(text + " not offered");
    }

    /** The settings live on in this process (earlier tests set devices up): the devices of job 70 go back to unset. */
    static void unsetDevices() {
        // Each of these eight keys gets its defValue written back through
        // AppSettingConfig.putData.
        for (SettingKey key : new SettingKey[]{SettingKey.L3_ZDSMKXP, SettingKey.L3_KXPDK, SettingKey.L3_KXPBTL,
                SettingKey.L3_KQZNCP, SettingKey.L3_USBZNCP, SettingKey.L3_NFCDQKID, SettingKey.L3_NFCDQKIDSZ, SettingKey.L3_DKQSQ}) {
            AppSettingConfig.putData(key, key.defValue);
        }
    }

    /** The row of key in a settings column, clicked as the user taps it. */
    static void tapSetting(ListView list, SettingKey key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item must be a TextItem for this cast, and keys are compared by
            // identity; the first matching row is clicked.
            if (((TextItem) list.getAdapter().getItem(i)).settingKey == key) {
                // The click passes a null view, so only the position reaches the list's item click
                // listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(key + " is not listed");
    }

    /**
     * Job 70: the settings' peripheral devices (外设设备) open their dialogs: the scale connects to the scale stand-in
     * and weighs; the customer display keeps its port and shows the test amount on the pole display stand-in; the smart
     * plate switch connects the plate reader stand-in; the NFC card-id read shows the id of a tag the system hands to
     * NFCReadActivity. Each keeps its settings.
     */
    @Test
    public void peripheralsAreSetUpFromTheSettings() throws Exception {
        // Runs before freshTill, so device settings from earlier tests are gone when the till
        // starts.
        unsetDevices();
        app = AppTestSupport.freshTill();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // NfcAdapter.getDefaultAdapter returns null on a device without FEATURE_NFC, so the
        // feature is declared before the adapter is looked up below.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
        app.logIn();
        ClickUtils.reset();
        app.main.findViewById(R.id.settingBtn).performClick();
        // Robolectric does not launch started activities itself: nextStarted gives the intent the
        // main screen sent, and the activity is built and set up from it here.
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class,
                AppTestSupport.nextStarted(app.main, AppSettingActivity.class)).setup().get();
        // Column 1's L1_WSSZ row opens column 2, whose L2_WSSB row fills column 3 with the device
        // rows.
        tapSetting(settings.findViewById(R.id.listView1), SettingKey.L1_WSSZ);
        tapSetting(settings.findViewById(R.id.listView2), SettingKey.L2_WSSB);
        ListView devices = settings.findViewById(R.id.listView3);

        // The weight is set before the dialog opens, so 1.25 is what a connected scale should
        // report.
        ScaleStandIn.INSTANCE.setWeight(1.25, true);
        tapSetting(devices, SettingKey.L3_DZC);
        WeightDeviceDialog scale = PrintJobsTest.shown(settings, WeightDeviceDialog.class);
        SettingsJobsTest.layOut(scale.getDialog().getWindow());
        SettingsJobsTest.onOwnBackground(scale.findViewById(R.id.deviceTypeTv));
        SettingsJobsTest.onOwnBackground(scale.findViewById(R.id.confirmBtn));
        // Lets real time pass between taps; later() only moves the looper's clock.
        Thread.sleep(900);
        scale.findViewById(R.id.deviceTypeTv).performClick();
        // Chooses the entry labelled with the description of BALANCE_TYPES[1] in the list dialog
        // the type field opens.
        pick(settings, WeightManager.BALANCE_TYPES[1].getDes());
        Thread.sleep(900);
        scale.findViewById(R.id.usbInfoTv).performClick();
        pick(settings, "/dev/ttyS1");
        Thread.sleep(900);
        // After this confirm the weight field must turn visible with 1.25, and the chosen port
        // must be saved under L3_DZC.
        scale.findViewById(R.id.confirmBtn).performClick();
        TextView weight = scale.findViewById(R.id.weightEt);
        waitFor("the weight", () -> later(100) && weight.getVisibility() == View.VISIBLE && weight.getText().toString().contains("1.25"));
        assertEquals("/dev/ttyS1", AppSettingConfig.getString(SettingKey.L3_DZC));
        Thread.sleep(900);
        // Confirm is pressed a second time once the weight is showing.
        scale.findViewById(R.id.confirmBtn).performClick();
        idle(2);

        tapSetting(devices, SettingKey.L3_ZDSMKXP);
        LcdDeviceDialog lcd = PrintJobsTest.shown(settings, LcdDeviceDialog.class);
        SettingsJobsTest.layOut(lcd.getDialog().getWindow());
        SettingsJobsTest.onOwnBackground(lcd.findViewById(R.id.testBtn));
        SettingsJobsTest.onOwnBackground(lcd.findViewById(R.id.confirmBtn));
        Thread.sleep(900);
        lcd.findViewById(R.id.portTv).performClick();
        // After port /dev/ttyS3 is chosen, the amount field is filled with 12.50 directly, ahead
        // of the Test button.
        pick(settings, "/dev/ttyS3");
        ((TextView) lcd.findViewById(R.id.amtTv)).setText("12.50");
        Thread.sleep(900);
        lcd.findViewById(R.id.testBtn).performClick();
        // The pole display text must equal "12.50" exactly; the port is then expected in the
        // device config's LCD path, with L3_ZDSMKXP switched on.
        waitFor("the pole display", () -> later(100) && "12.50".equals(PoleDisplayStandIn.INSTANCE.getText()));
        assertEquals("/dev/ttyS3", SSAppConfig.getDeviceConfig().getLcdPath());
        assertTrue(AppSettingConfig.getBoolean(SettingKey.L3_ZDSMKXP));
        Thread.sleep(900);
        lcd.findViewById(R.id.confirmBtn).performClick();
        idle(2);

        tapSetting(devices, SettingKey.L3_ZNCP);
        PlateDeviceDialog plate = PrintJobsTest.shown(settings, PlateDeviceDialog.class);
        SettingsJobsTest.layOut(plate.getDialog().getWindow());
        SettingsJobsTest.onOwnBackground(plate.findViewById(R.id.checkBox));
        // Ticking the checkbox alone connects the reader; this dialog has no confirm step.
        plate.findViewById(R.id.checkBox).performClick();
        TextView plateState = plate.findViewById(R.id.msgTv);
        // Both the live connection and the success message text must hold before the saved
        // isOpenPlate flag is checked.
        waitFor("the plate reader", () -> FyPlateManager.getInstance().isConnect()
                && plateState.getText().toString().equals(I18nUtils.getString(R.string.zhi_neng_can_pan_guan_lian_cheng_gong_i)));
        assertTrue(SSAppConfig.getDeviceConfig().isOpenPlate());
        // the plate dialog has no buttons: back closes it
        plate.getDialog().onBackPressed();
        idle(2);

        tapSetting(devices, SettingKey.L3_NFCDQKID);
        NfcSettingDialog nfc = PrintJobsTest.shown(settings, NfcSettingDialog.class);
        SettingsJobsTest.layOut(nfc.getDialog().getWindow());
        SettingsJobsTest.onOwnBackground(nfc.findViewById(R.id.checkBox));
        SettingsJobsTest.onOwnBackground(nfc.findViewById(R.id.confirmBtn));
        // Card-id reading is switched on before any tag arrives.
        nfc.findViewById(R.id.checkBox).performClick();
        // Built the way the system delivers a discovered tag: ACTION_TAG_DISCOVERED carrying the
        // Tag in EXTRA_TAG.
        Intent tagged = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(0x11, 0x22, 0x33, 0x44));
        tagged.setPackage(context.getPackageName());
        // With the package set, resolution uses only this app's manifest filters, and the
        // assertion below requires that they route the tag to NFCReadActivity.
        ResolveInfo reader = context.getPackageManager().resolveActivity(tagged, 0);
        assertEquals(NFCReadActivity.class.getName(), reader.activityInfo.name);
        tagged.setClassName(context, reader.activityInfo.name);
        // Setting up the activity with the tag intent is what updates the open dialog's valueTv.
        Robolectric.buildActivity(NFCReadActivity.class, tagged).setup();
        // Worked case: tag id bytes 11 22 33 44 must show as "44332211", the same bytes in reverse
        // order as hex.
        assertEquals("44332211", ((TextView) nfc.findViewById(R.id.valueTv)).getText().toString());
        Thread.sleep(900);
        nfc.findViewById(R.id.confirmBtn).performClick();
        idle(2);
        // Only after confirm is the card-id setting expected in the device config.
        assertTrue(SSAppConfig.getDeviceConfig().isNfcCardId());
    }

    /** A tag (NfcA) with id, as the NFC service hands it over. */
    static Tag tag(int... id) throws Exception {
        byte[] bytes = new byte[id.length];
        for (int i = 0; i < id.length; i++) {
            // The cast keeps the low 8 bits of each int, so 0x11 becomes 17 and 0x1FF would become
            // -1.
            bytes[i] = (byte) id[i];
        }
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[]{4, 0});
        // Tag.createMockTag is not part of the public SDK, so it is called by reflection with one
        // technology entry and a matching extras Bundle holding sak and atqa.
        return (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, bytes, new int[]{1}, new Bundle[]{nfcA}, 0L);
    }

    /**
     * Job 10: with the serial scale the device settings keep, the cashier screen's weight panel shows the scale's
     * weight, and its tare button tares the scale.
     */
    @Test
    public void cashierWeightPanelReadsAndTaresTheScale() throws Exception {
        app = AppTestSupport.loggedIn();
        ScaleStandIn.INSTANCE.setWeight(0.5, true);
        // Scale type and port are set before Main2024Activity is built, so the screen starts with
        // this scale configured.
        WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        WeightManager.getInstance().setWeightDeviceSerial("/dev/ttyS1");
        Main2024Activity main = Robolectric.buildActivity(Main2024Activity.class).setup().get();
        AppTestSupport.grantRequested(main);
        // The main screen counts as ready once its welcome image is gone.
        waitFor("the main screen", () -> main.findViewById(R.id.welcomeImageView).getVisibility() == View.GONE);
        TextView weight = main.findViewById(R.id.weightCountTv);
        // A 0.5 kg reading must appear on the panel as "0.50".
        waitFor("the weight", () -> later(100) && weight.isShown() && weight.getText().toString().contains("0.50"));
        Thread.sleep(900);
        main.findViewById(R.id.weightTareBtn).performClick();
        // The tare must end at 0.5, the weight on the scale when the button was tapped.
        waitFor("the tare", () -> later(100) && ScaleStandIn.INSTANCE.getTare() == 0.5);
    }

    /** The shop's weighed goods Cherries, 73.20 a kilogram. */
    private static com.google.gson.JsonObject cherries() {
        com.google.gson.JsonObject goods = new com.google.gson.JsonObject();
        goods.addProperty("id", 108);
        goods.addProperty("goodsId", 108);
        goods.addProperty("goodsName", "Cherries");
        goods.addProperty("typeId", "3");
        // Amounts are whole cents: 7320 is 73.20 a kilogram.
        goods.addProperty("price", 7320);
        goods.addProperty("discountPrice", 7320);
        goods.addProperty("stockUnit", "kg");
        goods.addProperty("stockZhUnit", "Kilogram");
        goods.addProperty("goodsCount", 50);
        // The flags are the strings "1" and "0", not booleans.
        goods.addProperty("isWeighGoods", "1");
        goods.addProperty("sellState", "1");
        goods.addProperty("isSellOut", "0");
        return goods;
    }

    /**
     * Job 10 from the cashier: Cherries tapped with 0.750 kg on the scale open their count dialog, which takes the
     * scale's weight; confirmed, the cart line holds 0.75 kg at 54.90 and keeps it while the scale moves on and
     * empties, and the paid order holds that weight and amount. Tapped again with nothing on the scale, the dialog
     * says the weight cannot be 0 and the cart takes nothing.
     */
    @Test
    public void weighedGoodsAreSoldAtTheScalesWeight() throws Exception {
        // The scale is configured before the cashier screen is built from these goods.
        ScaleStandIn.INSTANCE.setWeight(0.75, true);
        WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        WeightManager.getInstance().setWeightDeviceSerial("/dev/ttyS1");
        app = CashierJobsTest.cashier(cherries());
        CashierJobsTest.tapProduct(app, "Cherries");
        com.talvatia.pay.saas.dialog.ProductCountDialog weigh = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ProductCountDialog.class);
        TextView count = ((com.talvatia.pay.saas.views.TitleEditView) weigh.findViewById(R.id.discountProductNumTe)).getEditText();
        // The count dialog fills its quantity from the scale, shown as "0.75".
        waitFor("the scale's weight", () -> later(100) && count.getText().toString().equals("0.75"));
        CashierJobsTest.tap(weigh.findViewById(R.id.confirmBtn));
        assertEquals(1, com.talvatia.pay.saas.cart.ShopCartManager.getInstance().getNewProductList().size());
        com.talvatia.pay.saas.model.CartProductModel line = com.talvatia.pay.saas.cart.ShopCartManager.getInstance().getNewProductList().get(0);
        assertEquals(0.75, line.getCount(), 0);
        // 0.75 kg at 7320 cents a kilogram gives 5490 cents, 54.90.
        assertEquals(5490, com.talvatia.pay.saas.cart.CartHelps.getTotalAmt(line));
        TextView panel = app.main.findViewById(R.id.weightCountTv);
        // The panel then follows the scale to 0.82 and to "0.000" (three decimals).
        ScaleStandIn.INSTANCE.setWeight(0.82, true);
        waitFor("the panel at 0.82", () -> later(100) && panel.getText().toString().contains("0.82"));
        ScaleStandIn.INSTANCE.setWeight(0, true);
        waitFor("the panel at 0", () -> later(100) && panel.getText().toString().equals("0.000"));
        // The cart line still holds 0.75, the weight taken at confirm, not the live reading.
        assertEquals(0.75, line.getCount(), 0);

        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        // Cash is picked, then the amount dialog's confirm completes the payment.
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        com.google.gson.JsonArray orders = app.backend.store().list("orders");
        // The order counts as paid once it carries payTm; its line weight and payment amount must
        // match the cart's 0.75 and 5490.
        waitFor("the paid order", () -> orders.size() == 1 && orders.get(0).getAsJsonObject().has("payTm"));
        com.google.gson.JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(0.75, order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("goodsNumber").getAsDouble(), 0);
        assertEquals(5490, order.getAsJsonArray("payRecordList").get(0).getAsJsonObject().get("payAmt").getAsLong());

        // The cart must be empty after payment before the goods are tapped again.
        waitFor("the emptied cart", () -> com.talvatia.pay.saas.cart.ShopCartManager.getInstance().getNewProductList().isEmpty());
        CashierJobsTest.tapProduct(app, "Cherries");
        com.talvatia.pay.saas.dialog.ProductCountDialog empty = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ProductCountDialog.class);
        TextView none = ((com.talvatia.pay.saas.views.TitleEditView) empty.findViewById(R.id.discountProductNumTe)).getEditText();
        // With nothing on the scale the dialog shows "0", unlike the panel's "0.000".
        waitFor("the empty scale's weight", () -> later(100) && none.getText().toString().equals("0"));
        CashierJobsTest.tap(empty.findViewById(R.id.confirmBtn));
        // Confirming a zero weight only raises the toast: the dialog stays open and the cart stays
        // empty.
        assertEquals(I18nUtils.getString(R.string.dialogs_goods_weight_not0), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isShowing());
        assertTrue(com.talvatia.pay.saas.cart.ShopCartManager.getInstance().getNewProductList().isEmpty());
    }
}
