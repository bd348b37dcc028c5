package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.talvatia.backend.Store;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.InputEmailDialog;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.print.email.OrderTicketEmailTask;
import com.talvatia.pay.saas.presentation.DefaultCartShopPresentation;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.List;

/**
 * The customer display's pay result and the customer's receipt choice there (JOBS.md 23, 22's e-mail choice):
 * a till with a second screen, the shop letting the customer choose the receipt (L3_FPXZXPLX), an order paid in cash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerDisplayJobsTest {
    private AppTestSupport app;
    private NetPrinterStandIn printer;

    @Before
    public void setUp() throws Exception {
        int id = ShadowDisplayManager.addDisplay("w800dp-h480dp", Display.TYPE_EXTERNAL);
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        Shadows.shadowOf(displays.getDisplay(id)).setFlags(Display.FLAG_PRESENTATION);
        printer = new NetPrinterStandIn(0);
    }

    @After
    public void tearDown() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_FPXZXPLX, false);
        AppSettingConfig.putData(SettingKey.L3_FPXZXF, false);
        SSDeviceManager.getInstance().networkTicketPrintHost("");
        // the shop's taxes a login kept stay in the till's database, which outlives the test
        com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().saveShopTaxFreeList(new java.util.ArrayList<>());
        printer.close();
        CashierJobsTest.endTill(app);
    }

    /** Logged in with the receipt choice on the customer display and the till's receipt printer at the stand-in; an Americano paid in cash. */
    private Dialog paidWithTheChoiceOnTheDisplay() throws Exception {
        // the shop lets the customer choose before the till starts: the pay panel then hides (and unticks) its print box
        AppSettingConfig.putData(SettingKey.L3_FPXZXPLX, true);
        app = CashierJobsTest.cashier();
        assertFalse(((android.widget.CheckBox) app.main.findViewById(R.id.printTicketCb)).isChecked());
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the customer display", () -> FyScreenManager.getInstance().isSecondScreenShowing());
        Dialog screen = CashierJobsTest.shownDialog(DefaultCartShopPresentation.class);
        AdapterView<?> payTypes = app.main.findViewById(R.id.payTypeGridView);
        CashierJobsTest.tapItem(payTypes, "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        View result = screen.findViewById(R.id.payResultView);
        waitFor("the pay result on the customer display", () -> result.getVisibility() == View.VISIBLE);
        String shown = AppTestSupport.visibleText(result);
        assertTrue(shown, shown.contains("18.00"));
        assertTrue(screen.findViewById(R.id.receiptOptionsArea).isShown());
        return screen;
    }

    /** Job 23: the paid order's result shows on the customer display; the customer's paper choice prints the receipt. */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theCustomerDisplayShowsThePayResultAndPrintsTheChosenReceipt() throws Exception {
        Dialog screen = paidWithTheChoiceOnTheDisplay();
        assertTrue("no receipt before the customer chooses", AppTestSupport.jobs(printer, 1, 1000).isEmpty());
        PrintJobsTest.TextKeepingCanvas.DRAWN.clear();
        CashierJobsTest.tap(screen.findViewById(R.id.receiptOptionPrint));
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 15000);
        assertFalse("a receipt printed", jobs.isEmpty());
        // the goods line, which holds ¥, is printed as an image
        assertTrue(PrintJobsTest.TextKeepingCanvas.DRAWN.toString(), PrintJobsTest.TextKeepingCanvas.DRAWN.contains("Americano"));
        assertFalse(screen.findViewById(R.id.payResultView).isShown());
    }

    /**
     * Job 22: the customer chooses an e-mail receipt and types the address on the display's keyboard; no paper prints,
     * and the shop's mail server (a served SMTP server on loopback) receives the order's receipt for that address.
     */
    @Test
    public void theCustomerTypesAnEmailForTheReceipt() throws Exception {
        GreenMail mailServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mailServer.start();
        try {
            OrderTicketEmailTask.setMailServer("127.0.0.1:" + mailServer.getSmtp().getPort());
            Dialog screen = paidWithTheChoiceOnTheDisplay();
            CashierJobsTest.tap(screen.findViewById(R.id.receiptOptionEmail));
            InputEmailDialog input = CashierJobsTest.shownDialog(InputEmailDialog.class);
            android.view.ViewGroup keys = input.findViewById(R.id.keyboardView);
            for (char c : "AB@CD.EF".toCharArray()) {
                tapKey(keys, String.valueOf(c));
            }
            CashierJobsTest.tap(input.findViewById(R.id.confirmBtn));
            assertFalse("the address was taken", input.isShowing());
            assertFalse(screen.findViewById(R.id.payResultView).isShown());
            assertTrue("the receipt mailed", mailServer.waitForIncomingEmail(15000, 1));
            jakarta.mail.internet.MimeMessage mail = mailServer.getReceivedMessages()[0];
            assertEquals("AB@CD.EF", mail.getAllRecipients()[0].toString());
            String receipt = mail.getContent().toString();
            String orderNo = Store.s(app.backend.store().list("orders").get(0).getAsJsonObject(), "orderNo");
            assertTrue(receipt, receipt.contains(orderNo) && receipt.contains("Americano") && receipt.contains("18.00"));
            assertTrue("an e-mail receipt prints no paper", AppTestSupport.jobs(printer, 1, 1000).isEmpty());
        } finally {
            OrderTicketEmailTask.setMailServer("");
            mailServer.stop();
        }
    }

    /**
     * Job 15 with 23: the pay panel shows the cart's 18.00 in US dollars (the shop's rate, 1 CNY = 0.14 USD); paid in
     * cash with a 100.00 note, the cloud keeps the cash received and the change, and the customer display's pay result
     * and the cashier's last-order line show them.
     */
    @Test
    public void theChangeOfACashPaymentShows() throws Exception {
        app = CashierJobsTest.cashier();
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the customer display", () -> FyScreenManager.getInstance().isSecondScreenShowing());
        Dialog screen = CashierJobsTest.shownDialog(DefaultCartShopPresentation.class);
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        TextView dollars = app.main.findViewById(R.id.currencyValueTv);
        waitFor("the amount in US dollars", () -> dollars.isShown() && dollars.getText().toString().equals("$2.52"));
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        View note = null;
        for (int id : new int[]{R.id.fast10Rb, R.id.fast20Rb, R.id.fast50Rb, R.id.fast100Rb}) {
            TextView button = dialog.getDialog().findViewById(id);
            note = button.getText().toString().endsWith("100.00") ? button : note;
        }
        CashierJobsTest.tap(note);
        com.google.gson.JsonArray orders = app.backend.store().list("orders");
        waitFor("the paid order", () -> orders.size() == 1 && orders.get(0).getAsJsonObject().has("payTm"));
        assertEquals(10000, Store.l(orders.get(0).getAsJsonObject(), "cashReceivedAmt"));
        assertEquals(8200, Store.l(orders.get(0).getAsJsonObject(), "changeAmt"));
        View result = screen.findViewById(R.id.payResultView);
        waitFor("the pay result on the customer display", () -> result.getVisibility() == View.VISIBLE);
        assertTrue(AppTestSupport.visibleText(result), AppTestSupport.visibleText(result).contains("82.00"));
        TextView last = app.main.findViewById(R.id.lastOrderInfoTv);
        waitFor("the last order", () -> last.isShown() && last.getText().toString().matches(".*18\\.00.*100\\.00.*82\\.00.*"));
    }

    /**
     * Job 15 with 23: a shop with one tax, VAT 8 % added on its Bakery goods: an Americano alone carries none; with a
     * Croissant the pay panel, the cart's tax line beside its goods count and the customer display show the Croissant's
     * 0.96, paid in cash the cloud's order holds it and the receipt prints it.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theShopsTaxReachesTheSale() throws Exception {
        AppTestSupport fresh = AppTestSupport.freshTill();
        fresh.backend.store().list("taxFrees").add(com.google.gson.JsonParser.parseString("{\"serviceId\": 9001,"
                + " \"serviceChargeName\": \"VAT\", \"feeType\": \"02\", \"taxType\": \"02\", \"goodsScope\": \"02\","
                + " \"typeIdList\": [\"3\"], \"taxDataInfo\": {\"taxRate\": 8}}"));
        app = CashierJobsTest.cashier(fresh);
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the customer display", () -> FyScreenManager.getInstance().isSecondScreenShowing());
        Dialog screen = CashierJobsTest.shownDialog(DefaultCartShopPresentation.class);
        androidx.recyclerview.widget.RecyclerView taxes = app.main.findViewById(R.id.taxRecyclerView);
        waitFor("the Americano due", () -> AppTestSupport.visibleText(app.main.findViewById(R.id.payAmtTv)).contains("18.00"));
        assertEquals("no tax on an Americano", 0, taxes.getAdapter().getItemCount());
        CashierJobsTest.tapProduct(app, "Croissant");
        View cart = app.main.findViewById(R.id.cartListView);
        CashierJobsTest.tap(cart.findViewById(R.id.payOrderBtn));
        waitFor("the tax in the pay panel", () -> CashierJobsTest.inWindow(app, taxes, new android.graphics.Rect())
                && AppTestSupport.visibleText(taxes).equals("VAT | ¥0.96 | ")
                && AppTestSupport.visibleText(app.main.findViewById(R.id.payAmtTv)).contains("30.96"));
        android.graphics.Rect tax = new android.graphics.Rect(), count = new android.graphics.Rect();
        waitFor("the cart's tax line beside its goods count", () -> CashierJobsTest.inWindow(app, cart.findViewById(R.id.faxFeeLayout), tax)
                && CashierJobsTest.inWindow(app, cart.findViewById(R.id.orderCountTv), count) && tax.left >= count.right
                && tax.centerY() > count.top && tax.centerY() < count.bottom
                && AppTestSupport.visibleText(cart.findViewById(R.id.faxFeeLayout)).equals("Tax | ¥0.96 | "));
        String bill = AppTestSupport.visibleText(screen.findViewById(R.id.feeRecyclerView));
        assertTrue(bill, bill.contains("Tax | ¥0.96 | Total payment | ¥30.96"));
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
        com.google.gson.JsonArray orders = app.backend.store().list("orders");
        waitFor("the paid order", () -> orders.size() == 1 && orders.get(0).getAsJsonObject().has("payTm"));
        com.google.gson.JsonArray held = orders.get(0).getAsJsonObject().getAsJsonArray("orderTaxInfoList");
        assertEquals(1, held.size());
        assertEquals(9001, Store.l(held.get(0).getAsJsonObject(), "taxTypeId"));
        assertEquals(96, Store.l(held.get(0).getAsJsonObject(), "taxAmount"));
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 15000);
        assertFalse("a receipt printed", jobs.isEmpty());
        // the tax line, which holds ¥, is printed as an image
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN);
        assertTrue(drawn, drawn.matches("(?s).*\\[8%[^]\n]*\\]VAT +.?0\\.96\\b.*"));
    }

    /**
     * Job 15 with 23: the customer chooses the tip on the touch customer display (L3_FPXZXF; the shop's tips 10% and
     * 15%): the cash payment of an Americano waits; the customer picks 10%, which the display's bill shows, and signs;
     * the payment goes on with the 1.80 tip, which the cloud's order and payment keep, and the receipt prints the tip and
     * the signature.
     */
    @Test
    @Config(shadows = PrintJobsTest.TextKeepingCanvas.class)
    public void theCustomerChoosesATipAndSignsOnTheDisplay() throws Exception {
        AppSettingConfig.putData(SettingKey.L3_FPXZXF, true);
        AppTestSupport fresh = AppTestSupport.freshTill();
        com.google.gson.JsonObject tips = fresh.backend.store().obj("tipConfig");
        tips.addProperty("tipMode", "01");
        tips.addProperty("tipValueType", "01");
        tips.addProperty("allPayType", true);
        tips.add("tipDataList", com.google.gson.JsonParser.parseString("[\"10\", \"15\"]"));
        app = CashierJobsTest.cashier(fresh);
        // the till's own touch screen and the customer display's
        for (int id = 1; id <= 2; id++) {
            Shadows.shadowOf((android.hardware.input.InputManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_SERVICE))
                    .addInputDevice(new android.view.InputDevice.Builder().setId(id).setSources(android.view.InputDevice.SOURCE_TOUCHSCREEN).build());
        }
        AppSettingConfig.putData(SettingKey.L3_XPDYJ, DeviceConnectType.NETWORK.getValue());
        SSDeviceManager.getInstance().networkTicketPrintHost(printer.getHost());
        CashierJobsTest.tapProduct(app, "Americano");
        waitFor("the customer display", () -> FyScreenManager.getInstance().isSecondScreenShowing());
        Dialog screen = CashierJobsTest.shownDialog(DefaultCartShopPresentation.class);
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        View panel = screen.findViewById(R.id.tipSignatureContainer);
        waitFor("the tip choices on the customer display", panel::isShown);
        android.view.ViewGroup options = screen.findViewById(R.id.tipOptionsRg);
        CashierJobsTest.tap(options.getChildAt(0));
        View bill = screen.findViewById(R.id.feeRecyclerView);
        waitFor("the tip in the display's bill", () -> AppTestSupport.visibleText(bill).matches(".*Tips \\| [^|0-9]*1\\.80 .*19\\.80.*"));
        View pad = screen.findViewById(R.id.signatureView);
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] point : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 20}, {android.view.MotionEvent.ACTION_MOVE, 120}, {android.view.MotionEvent.ACTION_UP, 220}}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, point[0], point[1], 40, 0);
            pad.dispatchTouchEvent(touch);
            touch.recycle();
        }
        CashierJobsTest.tap(screen.findViewById(R.id.tipConfirmBtn));
        assertFalse(panel.isShown());
        InputOrderAmtDialog dialog = CashierJobsTest.shownFragment(app, InputOrderAmtDialog.class);
        CashierJobsTest.tap(dialog.getDialog().findViewById(R.id.confirm));
        com.google.gson.JsonArray orders = app.backend.store().list("orders");
        waitFor("the paid order", () -> orders.size() == 1 && orders.get(0).getAsJsonObject().has("payTm"));
        assertEquals(1980, Store.l(orders.get(0).getAsJsonObject(), "payAmt"));
        // the order and its payment keep the tip, and the receipt prints it
        assertEquals(180, Store.l(orders.get(0).getAsJsonObject(), "serviceTipFeeAmt"));
        assertEquals(180, Store.l(orders.get(0).getAsJsonObject().getAsJsonArray("payRecordList").get(0).getAsJsonObject(), "serviceTip"));
        List<byte[]> jobs = AppTestSupport.jobs(printer, 1, 15000);
        assertFalse("a receipt printed", jobs.isEmpty());
        assertTrue("the receipt prints the signature", raster(jobs.get(0)));
        // the tip line, which holds ¥, is printed as an image
        String drawn = String.join(" ", PrintJobsTest.TextKeepingCanvas.DRAWN);
        assertTrue(drawn, drawn.matches("(?s).*Tips +.?1\\.80\\b.*"));
    }

    /** Whether an ESC/POS job holds a raster image (GS v 0) narrower than the paper (a line of text drawn is 576 dots wide). */
    private static boolean raster(byte[] job) {
        for (int i = 0; i + 4 < job.length; i++) {
            if (job[i] == 0x1D && job[i + 1] == 0x76 && job[i + 2] == 0x30 && job[i + 4] != 576 / 8) {
                return true;
            }
        }
        return false;
    }

    /** Taps the key labelled label of the on-screen keyboard. */
    private static void tapKey(android.view.ViewGroup keyboard, String label) {
        for (int row = 0; row < keyboard.getChildCount(); row++) {
            android.view.ViewGroup keys = (android.view.ViewGroup) keyboard.getChildAt(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (label.contentEquals(((android.widget.TextView) keys.getChildAt(i)).getText())) {
                    keys.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + label);
    }
}
