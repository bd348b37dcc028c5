package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.backend.Backend;
import com.talvatia.devices.NetPrinterStandIn;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.db.BackupRestoreManager;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.listener.OnBackupRestoreListener;
import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.dialog.DeviceConnectDialog;
import com.talvatia.pay.saas.manager.OfflineSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * LAN host, KDS, offline sync and MQTT makeup jobs (JOBS.md 28, 71-75), each from the launcher through the
 * login to the main screen. The other tills, handhelds and kitchen displays are plain clients on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LanJobsTest {
    private static final String LAN = "http://127.0.0.1:16868/";

    private AppTestSupport app;
    private Kds kds;

    @After
    public void tearDown() throws Exception {
        if (kds != null) {
            kds.closeBlocking();
        }
        if (app != null) {
            app.stop();
        }
    }

    /** Offline mode switched on and off (OfflineUtils): the top bar shows the offline label while it is on. */
    @Test
    public void theTopBarShowsOfflineModeWhileItIsOn() throws Exception {
        app = AppTestSupport.loggedIn();
        View label = app.main.findViewById(R.id.topMenuView).findViewById(R.id.offlineTv);
        assertFalse(label.isShown());
        try {
            OfflineUtils.setEnableOffline(true);
            waitFor("the offline label", label::isShown);
        } finally {
            OfflineUtils.setEnableOffline(false);
        }
        waitFor("the label gone", () -> !label.isShown());
    }

    /** Job 71: the device-status dialog of the main screen makes this till the shop's LAN host, which syncs a handheld's 开台. */
    @Test
    public void deviceDialogSwitchesThisTillToTheLanHost() throws Exception {
        app = AppTestSupport.loggedIn();
        app.main.findViewById(R.id.deviceManagerBtn).performClick();
        AppTestSupport.idle(2);
        DeviceConnectDialog dialog = null;
        for (Fragment fragment : app.main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeviceConnectDialog) {
                dialog = (DeviceConnectDialog) fragment;
            }
        }
        assertNotNull("no device-status dialog", dialog);
        ListView rows = dialog.getDialog().findViewById(R.id.listView);
        SettingsJobsTest.layOut(dialog.getDialog().getWindow());
        SettingsJobsTest.onOwnBackground(rows.getChildAt(0).findViewById(R.id.actionBtn));
        SettingsJobsTest.onOwnBackground(dialog.getDialog().findViewById(R.id.submitBtn));
        // the first row is the offline host; its action switches this till to be the host
        rows.getChildAt(0).findViewById(R.id.actionBtn).performClick();
        waitFor("the LAN server", () -> OfflineServerManager.getInstance().isRunning());
        assertEquals("1", app.backend.store().device(LMAppConfig.appSn).get("defaultDevice").getAsString());
        assertTrue(OfflineUtils.isOfflineServer());
        // a secondary till checks the host it was given
        assertEquals("000000", post("testOffline.action", "{}").getString("resultCode"));
        // a handheld's 开台 of A2 reaches the cloud by the host's sync
        post("openTable.action", "{\"tableTalvatiaId\":\"D2\",\"guestsCount\":2}");
        waitWithClock("A2 open in the cloud", () -> "01".equals(app.backend.store().find("desks", "tableNm", "A2").get("tableState").getAsString()));
    }

    /** Job 72: on a till the shop made its host, the login starts the LAN server, where handhelds take orders. */
    @Test
    public void hostTillTakesHandheldOrdersOnTheLan() throws Exception {
        hostTill();
        String thirdOrderNo = lanOrder();
        assertEquals(2.0, ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().get(0).getGoodsNumber(), 0);
        JSONObject found = post("queryOrderByNo.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\"}");
        assertEquals(found.toString(), "000000", found.getString("resultCode"));
    }

    /** Job 73: the host's KDS WebSocket pushes an order the till takes to the kitchen display. */
    @Test
    public void kitchenDisplayGetsTheTillsNewOrder() throws Exception {
        hostTill();
        kds = Kds.open();
        assertEquals("000000", post("kdsServerInfo.action", "{\"appSn\":\"KDS01\",\"ip\":\"127.0.0.1\"}").getString("resultCode"));
        long orderNo = cloudOrder("MP3");
        assertEquals("000000", post("pushOrderInfo.action", "{\"actionType\":\"1\",\"orderNo\":" + orderNo + "}").getString("resultCode"));
        String pushed = kds.next("orderUpdate");
        assertTrue("the KDS got no order", pushed != null && pushed.contains("MP3"));
    }

    /** Job 73: a LAN order synced to the cloud keeps its dishes for the kitchen display, which marks it done. */
    @Test
    public void kitchenDisplayListsAndFinishesASyncedLanOrder() throws Exception {
        hostTill();
        String thirdOrderNo = paidLanOrder();
        waitWithClock("the synced order", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderNo() > 0);
        String order = "{\"appSn\":\"KDS01\",\"thirdOrderNo\":\"" + thirdOrderNo + "\"";
        JSONObject found = post("queryKDSOrderByNo.action", order + "}");
        assertEquals(found.toString(), 1, found.getJSONObject("data").getJSONArray("dishList").length());
        assertEquals("000000", post("changeKDSOrderState.action", order + ",\"orderState\":\"05\"}").getString("resultCode"));
        assertEquals("1", ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().get(0).getDishHasFinish());
    }

    /**
     * Job 73 in a table shop: the host till's own table order, ordered (下单), moved to A3 (换桌) and later paid in cash
     * on the till, reaches the kitchen display's list with its dish, under A3 once moved, and is pushed to it each time,
     * as a handheld's order is; a handheld reads A1 ordered, and once moved, A1 free and A3 taken with the order.
     */
    @Test
    public void kitchenDisplayGetsTheHostTillsOwnTableOrder() throws Exception {
        View cart = hostTableA1();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tap(cart.findViewById(R.id.addProductBtn));
        String thirdOrderNo = app.backend.store().find("desks", "tableNm", "A1").get("thirdOrderNo").getAsString();
        assertTrue("the ordered table not pushed", kds.next("orderUpdate", thirdOrderNo + "\",\"orderState\":\"01\""));
        JSONObject listed = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").getJSONObject(0);
        assertEquals(thirdOrderNo, listed.getString("thirdOrderNo"));
        assertEquals("Americano", listed.getJSONArray("dishList").getJSONObject(0).getString("goodsName"));
        // a handheld reads A1 ordered, as the cloud has it
        JSONObject a1 = post("getTableTermStateList.action", "{\"tableTalvatiaId\":\"D1\"}").getJSONArray("data").getJSONObject(0);
        assertEquals(a1.toString(), "02" + thirdOrderNo, a1.getString("tableState") + a1.getString("thirdOrderNo"));
        // 换桌 to A3 (the bar's more): the kitchen display names the order by its new table
        CartActionJobsTest.pickTable(app, "501149", "A3");
        waitFor("the order on A3", () -> "A3".equals(ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getTableTermName()));
        assertEquals("A3", post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").getJSONObject(0).getString("deskName"));
        // a handheld reads A1 free and A3 taken with the order
        waitWithClock("A3's order on the LAN server", () -> thirdOrderNo.equals(post("getTableTermStateList.action", "{\"tableTalvatiaId\":\"D3\"}")
                .getJSONArray("data").getJSONObject(0).getString("thirdOrderNo")));
        assertEquals("00", post("getTableTermStateList.action", "{\"tableTalvatiaId\":\"D1\"}").getJSONArray("data").getJSONObject(0).getString("tableState"));
        payInCash(app);
        assertTrue("the paid table not pushed", kds.next("orderUpdate", thirdOrderNo + "\",\"orderState\":\"03\""));
        assertEquals("03", ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderState());
    }

    /**
     * Jobs 73, 72: on the host till's table A1, an Americano and a green tea sent with 下单; the KDS marks the Americano
     * served; the till adds a croissant with 下单: the host's Americano line still reads served, and its 催菜 is refused;
     * the green tea returned on the till (退菜) leaves the KDS's list.
     */
    @Test
    public void aDishTheKitchenDisplayServedStaysServedAfterTheHostTillsNextOrder() throws Exception {
        String thirdOrderNo = hostA1Ordered();
        View cart = app.main.findViewById(R.id.cartListView);
        String americano = app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo).getAsJsonArray("detailList").get(0).getAsJsonObject().get("thirdDetailNo").getAsString();
        JSONObject served = post("updateKDSDishFinishState.action", "{\"appSn\":\"KDS-H8\",\"thirdOrderNo\":\"" + thirdOrderNo
                + "\",\"canPrint\":\"0\",\"dishOperateList\":[{\"thirdDetailNo\":\"" + americano + "\",\"goodsCount\":1}]}");
        assertEquals(served.toString(), "000000", served.getString("resultCode"));
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        CashierJobsTest.tapProduct(app, "Croissant");
        CashierJobsTest.tap(cart.findViewById(R.id.addProductBtn));
        waitWithClock("the croissant on the host", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().size() == 3);
        for (com.talvatia.pay.server.model.MealOrderProductModel line : ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList()) {
            assertEquals(line.getGoodsName() + " served", americano.equals(line.getThirdDetailNo()), "1".equals(line.getDishHasFinish()));
        }
        JSONObject hurried = post("hurryDish.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"actonType\":\"1\",\"hurryThirdDetailList\":[\"" + americano + "\"]}");
        assertFalse(hurried.toString(), "000000".equals(hurried.getString("resultCode")));
        // the green tea returned from the till's cart (退菜): the KDS lists the order without it
        CartActionJobsTest.checkDish(app, 1);
        CartActionJobsTest.barAction(app, "501113");
        com.talvatia.pay.saas.dialog.ReturnProductDialog back = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.ReturnProductDialog.class);
        CashierJobsTest.tap(((ViewGroup) back.findViewById(R.id.remarkLayout).findViewById(R.id.mainFlexBoxLayout)).getChildAt(0));
        Thread.sleep(850);
        CashierJobsTest.tap(back.findViewById(R.id.confirmBtn));
        waitFor("the green tea off the order in the cloud", () -> app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo).getAsJsonArray("detailList").size() == 2);
        org.json.JSONArray dishes = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").getJSONObject(0).getJSONArray("dishList");
        assertFalse(dishes.toString(), dishes.toString().contains("Green tea"));
        // A1 paid, free again for the class's later tests
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        payInCash(app);
        waitWithClock("A1 paid on the host", () -> "03".equals(ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderState()));
    }

    /**
     * Jobs 73, 72: on the host till's table A1, an Americano and a green tea sent with 下单; the green tea moved to the
     * free table A2 (转菜): the KDS lists it under A2, and a handheld's Latte on A2 is printed without it; A2 then merged
     * into A1 (并台): A2's order is closed on the host, and the KDS lists the three dishes under A1 alone; a handheld's
     * next Americano on A1 prints alone.
     */
    @Test
    public void theKitchenDisplayFollowsTheHostTillsMovedDishAndMergedTable() throws Exception {
        try (NetPrinterStandIn kitchen = PrintJobsTest.rawPortPrinter()) {
            String thirdOrderNo = hostA1Ordered();
            CartActionJobsTest.checkDish(app, 1);
            CartActionJobsTest.barAction(app, "501143");
            com.talvatia.pay.saas.dialog.OperateTableDialog dialog = CashierJobsTest.shownDialog(com.talvatia.pay.saas.dialog.OperateTableDialog.class);
            CashierJobsTest.tap(CartActionJobsTest.item(dialog.findViewById(R.id.deskGridView), "A2"));
            CashierJobsTest.tap(dialog.findViewById(R.id.confrimTv));
            JsonObject a2 = app.backend.store().find("desks", "tableNm", "A2");
            waitWithClock("A2's order on the host", () -> a2.has("thirdOrderNo") && ServerDBManager.getInstance().findMealOrderInfo(a2.get("thirdOrderNo").getAsString()) != null);
            String moved = a2.get("thirdOrderNo").getAsString();
            String listed = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").toString();
            assertTrue(listed, listed.contains("\"deskName\":\"A2\"") && listed.contains("Green tea"));
            assertEquals("the order's and the move's tickets", 2, AppTestSupport.jobs(kitchen, 2, 15000).size());
            String a2Id = a2.get("termId").getAsString();
            post("addDishes.action", "{\"tableTalvatiaId\":\"" + a2Id + "\",\"detailList\":["
                    + "{\"goodsId\":102,\"goodsName\":\"Latte\",\"goodsPrice\":2000,\"goodsNumber\":1}]}");
            waitWithClock("the Latte synced", () -> !ServerDBManager.getInstance().findMealTableInfo(a2Id).isNeedSync());
            List<byte[]> jobs = AppTestSupport.jobs(kitchen, 3, 15000);
            String latte = NetPrinterStandIn.text(jobs.get(jobs.size() - 1));
            assertTrue(latte, latte.contains("Latte") && !latte.contains("Green tea"));
            CartActionJobsTest.pickTable(app, "ca_7", "A2");
            waitWithClock("A2's order closed on the host", () -> "99".equals(ServerDBManager.getInstance().findMealOrderInfo(moved).getOrderState()));
            org.json.JSONArray orders = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data");
            assertEquals(orders.toString(), 1, orders.length());
            assertEquals(thirdOrderNo, orders.getJSONObject(0).getString("thirdOrderNo"));
            assertEquals(3, orders.getJSONObject(0).getJSONArray("dishList").length());
            // a handheld's next Americano on A1 then prints alone
            waitWithClock("A1's merged dishes marked printed on the host", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().stream()
                    .allMatch(line -> "1".equals(line.getDishPrintState())));
            post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":101,\"goodsName\":\"Americano\",\"goodsPrice\":1800,\"goodsNumber\":1}]}");
            waitWithClock("the Americano synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            jobs = AppTestSupport.jobs(kitchen, 4, 15000);
            String americano = NetPrinterStandIn.text(jobs.get(jobs.size() - 1));
            assertTrue(americano, americano.contains("Americano") && !americano.contains("Green tea") && !americano.contains("Latte"));
        }
    }

    /**
     * Jobs 72, 73: table A1 opened on the host till: a handheld reads it taken, its 开台 is refused, and its green tea
     * joins the order the 开台 made; after the host's 下单 (an Americano) a handheld's Latte joins it too, in the cloud and
     * on the KDS, each ticket holding its own dish alone; A1 paid at the host is free to the handheld.
     */
    @Test
    public void aHandheldsDishOnTheHostTillsOwnTableJoinsItsOrder() throws Exception {
        try (NetPrinterStandIn kitchen = PrintJobsTest.rawPortPrinter()) {
            View cart = hostTableA1();
            JSONObject open = post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}");
            assertEquals(open.toString(), I18nUtils.getString(R.string.zhuo_tai_yi_kai_tai), open.getString("resultMsg"));
            String thirdOrderNo = app.backend.store().find("desks", "tableNm", "A1").get("thirdOrderNo").getAsString();
            JSONObject tea = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":103,\"goodsName\":\"Green tea\",\"goodsPrice\":1500,\"goodsNumber\":1}]}");
            assertEquals(tea.toString(), thirdOrderNo, tea.getJSONObject("data").getString("thirdOrderNo"));
            waitWithClock("the green tea in the cloud", () -> app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo).getAsJsonArray("detailList").size() == 1);
            assertTrue("the green tea's ticket", NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 1, 15000).get(0)).contains("Green tea"));
            // the host's 下单 from A1's cart, opened again from the map
            CashierJobsTest.tap(app.main.findViewById(R.id.cashierRb));
            tapTable("A1");
            CashierJobsTest.tapProduct(app, "Americano");
            CashierJobsTest.tap(cart.findViewById(R.id.addProductBtn));
            String americano = NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 2, 15000).get(1));
            assertTrue(americano, americano.contains("Americano") && !americano.contains("Green tea"));
            JSONObject added = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":102,\"goodsName\":\"Latte\",\"goodsPrice\":2000,\"goodsNumber\":1}]}");
            assertEquals(added.toString(), thirdOrderNo, added.getJSONObject("data").getString("thirdOrderNo"));
            waitWithClock("the Latte in the cloud", () -> app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo).getAsJsonArray("detailList").size() == 3);
            String latte = NetPrinterStandIn.text(AppTestSupport.jobs(kitchen, 3, 15000).get(2));
            assertTrue(latte, latte.contains("Latte") && !latte.contains("Americano") && !latte.contains("Green tea"));
            String listed = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").toString();
            assertTrue(listed, listed.contains("Green tea") && listed.contains("Americano") && listed.contains("Latte"));
            // back on the map (the left menu's cashier), A1's cart holds all three, and is paid
            CashierJobsTest.tap(app.main.findViewById(R.id.cashierRb));
            tapTable("A1");
            String shown = AppTestSupport.visibleText(app.main.findViewById(R.id.cartListView));
            assertTrue(shown, shown.contains("Green tea") && shown.contains("Americano") && shown.contains("Latte"));
            com.talvatia.pay.saas.utils.ClickUtils.reset();
            payInCash(app);
            waitWithClock("A1 free on the LAN server", () -> "00".equals(post("getTableTermStateList.action", "{\"tableTalvatiaId\":\"D1\"}")
                    .getJSONArray("data").getJSONObject(0).getString("tableState")));
        }
    }

    /** Job 73: A1 opened on the host till with a 45.00 deposit, an Americano sent with 下单: the KDS lists the Americano alone. */
    @Test
    public void theKitchenDisplayListsAHostTablesDishesWithoutItsDeposit() throws Exception {
        View cart = hostTableA1(R.id.clear, R.id.num4, R.id.num5);
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tap(cart.findViewById(R.id.addProductBtn));
        String thirdOrderNo = app.backend.store().find("desks", "tableNm", "A1").get("thirdOrderNo").getAsString();
        waitWithClock("the deposit and the dish on the host", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().size() == 2);
        org.json.JSONArray dishes = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").getJSONObject(0).getJSONArray("dishList");
        assertEquals(dishes.toString(), 1, dishes.length());
        assertEquals("Americano", dishes.getJSONObject(0).getString("goodsName"));
        // A1 paid, free again for the class's later tests
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        payInCash(app);
        waitWithClock("A1 paid on the host", () -> "03".equals(ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderState()));
    }

    /**
     * Job 73 in a counter shop: the host till's own sale, paid in cash, is announced by the cloud to the shop's devices;
     * at the till's next MQTT makeup (a minute on) it reaches the kitchen display's list with its dish and is pushed.
     */
    @Test
    public void kitchenDisplayGetsTheHostTillsOwnCounterSale() throws Exception {
        hostTillWithKds(AppTestSupport.freshTill());
        CashierJobsTest.tapProduct(app, "Americano");
        payInCash(app);
        JsonArray orders = app.backend.store().list("orders");
        waitFor("the paid sale", () -> orders.size() == 1 && orders.get(0).getAsJsonObject().has("payTm"));
        long orderNo = orders.get(0).getAsJsonObject().get("orderNo").getAsLong();
        // the till's MQTT makeup pulls the cloud's messages once a minute of the wall clock: that minute has gone by
        java.lang.reflect.Field lastRun = MqttMakeupManager.class.getDeclaredField("lastTimeMakeupMqtt");
        lastRun.setAccessible(true);
        lastRun.setLong(MqttMakeupManager.getInstance(), lastRun.getLong(MqttMakeupManager.getInstance()) - 60000);
        JSONObject[] listed = new JSONObject[1];
        waitWithClock("the sale on the display's list", () -> (listed[0] = post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}")
                .getJSONArray("data").optJSONObject(0)) != null);
        assertEquals(orderNo, listed[0].getLong("orderNo"));
        assertEquals("Americano", listed[0].getJSONArray("dishList").getJSONObject(0).getString("goodsName"));
        assertTrue("the sale not pushed", kds.next("orderUpdate", "\"orderNo\":\"" + orderNo + "\""));
    }

    /** Job 74: an order paid on the host's LAN server reaches the cloud through the offline sync loop. */
    @Test
    public void lanOrderPaidOnTheHostIsSyncedToTheCloud() throws Exception {
        hostTill();
        String thirdOrderNo = paidLanOrder();
        waitWithClock("the cloud order", () -> app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo) != null
                && ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderNo() > 0);
        assertEquals(ServerDBManager.SYNC_STATE_DONE, ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOfflineSyncState());
        // it carries the host's cash payment
        JsonObject payment = app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo).getAsJsonArray("payRecordList").get(0).getAsJsonObject();
        assertEquals("CASH", payment.get("payType").getAsString());
        assertEquals(1000, payment.get("payAmt").getAsLong());
        assertEquals(LMAppConfig.appSn, payment.get("appSn").getAsString());
    }

    /** Job 74: the host's backup of its order data holds the orders the host keeps. */
    @Test
    public void theHostsBackupHoldsItsOrders() throws Exception {
        hostTill();
        String thirdOrderNo = lanOrder();
        BlockingQueue<String> backups = new LinkedBlockingQueue<>();
        BackupRestoreManager backup = BackupRestoreManager.getInstance();
        backup.init(app.main, false);
        backup.setOnBackupRestoreListener(new OnBackupRestoreListener() {
            @Override
            public void onFyBackup(boolean success, String msg) {
                backups.add(success + " " + msg);
            }

            @Override
            public void onFyRestore(boolean success, String msg) {
            }
        });
        java.lang.reflect.Field handler = BackupRestoreManager.class.getDeclaredField("handler");
        handler.setAccessible(true);
        try {
            backup.sendBackupData();
            String done = backups.poll(30, TimeUnit.SECONDS);
            assertTrue(done, done != null && done.startsWith("true"));
            String saved = new String(Files.readAllBytes(Paths.get("/sdcard/talvatia/server/order_data_backup")), StandardCharsets.UTF_8);
            assertTrue(saved, saved.contains(thirdOrderNo));
        } finally {
            // the backup repeats each minute on its own thread: that thread ends here, and the files it wrote go
            ((android.os.Handler) handler.get(backup)).getLooper().quit();
            handler.set(backup, null);
            backup.setOnBackupRestoreListener(null);
            for (String name : new String[]{"talvatia/server/order_data_backup", "talvatia/server/ext_data_backup", "talvatia/server", "talvatia", ""}) {
                new File("/sdcard/" + name).delete();
            }
        }
    }

    /** Job 74: an order kept and paid on the host while the cloud is down is synced at a poll once the cloud is back. */
    @Test
    public void orderKeptWhileTheCloudIsDownIsSyncedOnceItIsBack() throws Exception {
        hostTill();
        // the login's MQTT makeup, a cloud call the till makes once a minute of the wall clock, is behind us
        waitWithClock("the login's makeup", () -> app.backend.store().device(LMAppConfig.appSn).has("lastState"));
        java.lang.reflect.Field lastSync = OfflineSyncManager.class.getDeclaredField("lastSyncOfflineTime");
        lastSync.setAccessible(true);
        OfflineSyncManager sync = OfflineSyncManager.getInstance();
        app.backend.stop();
        String thirdOrderNo = paidLanOrder();
        long before = lastSync.getLong(sync);
        waitWithClock("the sync without the cloud", () -> lastSync.getLong(sync) != before);
        Backend cloud = Backend.start(app.backend.getPort(), app.backend.store().db());
        try {
            // the sync holds back a poll within 15 s of the wall clock since its last run: that time has gone by
            lastSync.setLong(sync, lastSync.getLong(sync) - 15000);
            waitWithClock("the kept order in the cloud", () -> cloud.store().find("orders", "thirdOrderNo", thirdOrderNo) != null);
        } finally {
            cloud.stop();
        }
    }

    /**
     * Job 30 on the LAN host: a handheld's table (A1 opened for 3, ordered 10.00, paid) shows on the host till's own
     * table map as each of its syncs goes, with no reload of the map: taken by 3, then 10.00 to pay on its tile and in
     * the footer, then free.
     */
    @Test
    public void aHandheldsTableShowsOnTheHostTillsTableMap() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        TextView guests = app.main.findViewById(R.id.totalGuestsCountTv);
        TextView waitPay = app.main.findViewById(R.id.waitPayAmtTv);
        post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":3}");
        waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        waitFor("A1's guests on the map", () -> guests.getText().toString().endsWith("3"));
        assertTrue(AppTestSupport.visibleText(CartActionJobsTest.item(app.main.findViewById(R.id.deskGridView), "A1")).contains("3/4"));
        String thirdOrderNo = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                + "{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2}]}").getJSONObject("data").getString("thirdOrderNo");
        waitWithClock("the ordered table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        waitFor("A1's order on the map", () -> waitPay.getText().toString().endsWith("10.00"));
        String tile = AppTestSupport.visibleText(CartActionJobsTest.item(app.main.findViewById(R.id.deskGridView), "A1"));
        assertTrue(tile, tile.contains("3/4") && tile.contains(I18nUtils.getString(R.string.dai_zhi_fu_b) + "¥10.00")
                && !tile.contains(I18nUtils.getString(R.string.wei_xia_dan)));
        payToFree(thirdOrderNo, 1000, "D1");
        waitFor("A1 free on the map", () -> guests.getText().toString().endsWith("0") && waitPay.getText().toString().endsWith("0.00"));
        assertTrue(AppTestSupport.visibleText(CartActionJobsTest.item(app.main.findViewById(R.id.deskGridView), "A1")).contains("0/4"));
    }

    /**
     * Jobs 72, 74: a handheld's discount on a table order of the host (its cashierDisAmt, the merchant's discount)
     * stays off the order in the cloud once the table syncs, and off the host's order the cloud's answer updated;
     * the table's visit, synced as opened, ordered and free again, is one order in the cloud.
     */
    @Test
    public void aHandheldsDiscountOnATableOrderStaysOffItInTheCloudAndOnTheHost() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        assertEquals("000000", post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}").getString("resultCode"));
        waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        JSONObject added = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"cashierDisAmt\":300,\"detailList\":["
                + "{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2}]}");
        String thirdOrderNo = added.getJSONObject("data").getString("thirdOrderNo");
        waitWithClock("the cloud order", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderNo() > 0);
        assertEquals(700, app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo).get("payAmt").getAsLong());
        JSONObject due = post("heavyCouponConsume.action", "{\"tableTalvatiaId\":\"D1\",\"thirdOrderNo\":\"" + thirdOrderNo + "\"}");
        assertEquals(due.toString(), 700, due.getJSONObject("data").getLong("orderDisAmt"));
        // a dish added after the sync and the order paid: each sync takes the discount once
        post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":[{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":1}]}");
        JsonObject cloud = app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo);
        waitWithClock("the dish synced to the cloud", () -> cloud.getAsJsonArray("detailList").size() == 2
                && !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        assertEquals(1200, cloud.get("payAmt").getAsLong());
        assertEquals("000000", post("goPay.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"payType\":\"CASH\",\"payAmt\":1200}").getString("resultCode"));
        waitWithClock("the paid order in the cloud", () -> "03".equals(cloud.get("orderState").getAsString()));
        assertEquals(1200, cloud.get("payAmt").getAsLong());
        waitWithClock("the free table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        assertEquals(1, app.backend.store().findAll("orders", "tableTalvatiaId", "D1").size());
    }

    /**
     * Job 72: on A1 through the host (a Shawarma 11.40, a Tabbouleh 6.20, a Fattoush at 85% 6.93), a handheld's
     * discountDishes as the till's Action sends it: the Tabbouleh given free (赠送, discount 0, price 0), then the
     * Shawarma at 80% with no price (the batch discount): priced 0 and 9.12, and the host's order due 18.33, then 16.05.
     */
    @Test
    public void aDishGivenFreeOrDiscountedThroughTheHostIsPricedSo() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}");
        waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        String thirdOrderNo = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                + "{\"thirdDetailNo\":\"S1\",\"goodsId\":11,\"goodsName\":\"Shawarma\",\"goodsPrice\":1140,\"goodsNumber\":1},"
                + "{\"thirdDetailNo\":\"T1\",\"goodsId\":12,\"goodsName\":\"Tabbouleh\",\"goodsPrice\":620,\"goodsNumber\":1},"
                + "{\"thirdDetailNo\":\"F1\",\"goodsId\":13,\"goodsName\":\"Fattoush\",\"goodsPrice\":815,\"goodsNumber\":1,\"goodsCashierDiscount\":85}]}")
                .getJSONObject("data").getString("thirdOrderNo");
        // the sync's last write: the dishes marked printed by the host
        waitWithClock("the ordered dishes synced", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().stream()
                .allMatch(line -> "1".equals(line.getDishPrintState())));
        assertEquals(2453, ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt());
        String discount = "{\"tableTalvatiaId\":\"D1\",\"tableTermName\":\"A1\",\"thirdOrderNo\":\"" + thirdOrderNo
                + "\",\"orderState\":\"01\",\"newThirdDetailNo\":\"\",\"notDiscountNumber\":0.0,\"detailList\":[{\"thirdDetailNo\":\"%s\","
                + "\"goodsNumber\":0.0,\"goodsPrice\":0,\"cashierDisPrice\":0,\"goodsCashierDiscount\":%s,\"dishCashierMemo\":\"\"}]}";
        post("discountDishes.action", String.format(discount, "T1", "0.0"));
        waitWithClock("the host's order due 18.33", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt() == 1833);
        JSONObject shawarma = post("discountDishes.action", String.format(discount, "S1", "80.0")).getJSONObject("data").getJSONArray("detailList").getJSONObject(0);
        assertEquals(shawarma.toString(), 912, shawarma.getLong("cashierDisPrice"));
        waitWithClock("the host's order due 16.05", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt() == 1605);
        // A1 paid, free again for the class's later tests
        payToFree(thirdOrderNo, 1605, "D1");
    }

    /**
     * Job 72: on A1 through the host (two Chicha moradas 4.80 each, a Lomo saltado 33.30), a handheld's 退菜 of one
     * Chicha morada as the till's Action sends it: once the table syncs, the order is due 38.10 in the cloud and on the host;
     * then the whole Lomo saltado line (the dish again in the lists): due 4.80; then, with the cloud down, one of two
     * Picarones 6.50 the cloud has not numbered (detailNo 0) returned and the other hurried, and one of two Banh mi 5.40
     * added as pre-order (not sent) returned: due 11.30 once the cloud is back, the other Banh mi not sent nor billed until 下单
     * (16.70).
     */
    @Test
    public void aDishReturnedThroughTheHostLeavesTheOrdersTotal() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}");
        waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        String thirdOrderNo = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                + "{\"thirdDetailNo\":\"C1\",\"goodsId\":11,\"goodsName\":\"Chicha morada\",\"goodsPrice\":480,\"goodsNumber\":2},"
                + "{\"thirdDetailNo\":\"L1\",\"goodsId\":12,\"goodsName\":\"Lomo saltado\",\"goodsPrice\":3330,\"goodsNumber\":1}]}")
                .getJSONObject("data").getString("thirdOrderNo");
        waitWithClock("the ordered dishes synced", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().stream()
                .allMatch(line -> "1".equals(line.getDishPrintState())));
        JSONObject removed = post("removeDishes.action", "{\"tableTalvatiaId\":\"D1\",\"tableTermName\":\"A1\",\"thirdOrderNo\":\"" + thirdOrderNo
                + "\",\"thirdDetailNo\":\"C1\",\"backNumber\":1.0,\"cancelReason\":\"Too sweet\",\"removeThirdDetailList\":[\"C1\"],\"newThirdDetailNo\":\"C2\"}");
        assertEquals(removed.toString(), "000000", removed.getString("resultCode"));
        JsonObject cloud = app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo);
        waitWithClock("the cloud's order due 38.10", () -> cloud.get("payAmt").getAsLong() == 3810);
        waitWithClock("the host's order due 38.10", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt() == 3810);
        long detailNo = ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().stream()
                .filter(line -> "L1".equals(line.getThirdDetailNo())).findFirst().get().getDetailNo();
        removed = post("removeDishes.action", "{\"tableTalvatiaId\":\"D1\",\"tableTermName\":\"A1\",\"thirdOrderNo\":\"" + thirdOrderNo
                + "\",\"thirdDetailNo\":\"L1\",\"detailNo\":" + detailNo + ",\"backNumber\":1.0,\"cancelReason\":\"\",\"removeThirdDetailList\":[\"L1\"],"
                + "\"removeDetailList\":[" + detailNo + "]}");
        assertEquals(removed.toString(), "000000", removed.getString("resultCode"));
        waitWithClock("the cloud's order due 4.80", () -> cloud.get("payAmt").getAsLong() == 480);
        waitWithClock("the host's order due 4.80", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt() == 480);
        // two Picarones 6.50 ordered while the cloud is down (their line not numbered, detailNo 0): one returned, the other hurried
        app.backend.stop();
        post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":[{\"thirdDetailNo\":\"P1\",\"goodsId\":13,\"goodsName\":\"Picarones\",\"goodsPrice\":650,\"goodsNumber\":2}]}");
        String onA1 = "{\"tableTalvatiaId\":\"D1\",\"tableTermName\":\"A1\",\"thirdOrderNo\":\"" + thirdOrderNo + "\",";
        removed = post("removeDishes.action", onA1 + "\"thirdDetailNo\":\"P1\",\"detailNo\":0,\"backNumber\":1.0,\"cancelReason\":\"\","
                + "\"removeThirdDetailList\":[\"P1\"],\"removeDetailList\":[0],\"newThirdDetailNo\":\"P2\"}");
        assertEquals(removed.toString(), "000000", removed.getString("resultCode"));
        JSONObject hurried = post("hurryDish.action", onA1 + "\"actonType\":\"1\",\"hurryThirdDetailList\":[\"P1\"],\"hurryDetailList\":[0]}");
        assertEquals(hurried.toString(), "000000", hurried.getString("resultCode"));
        // two Banh mi 5.40 added as pre-order (not sent to the kitchen), one of them returned: the other waits for 下单
        post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"isPreOrder\":true,\"detailList\":[{\"thirdDetailNo\":\"B1\",\"goodsId\":14,\"goodsName\":\"Banh mi\",\"goodsPrice\":540,\"goodsNumber\":2}]}");
        removed = post("removeDishes.action", onA1 + "\"thirdDetailNo\":\"B1\",\"detailNo\":0,\"backNumber\":1.0,\"cancelReason\":\"\","
                + "\"removeThirdDetailList\":[\"B1\"],\"removeDetailList\":[0],\"newThirdDetailNo\":\"B2\"}");
        assertEquals(removed.toString(), "000000", removed.getString("resultCode"));
        Backend back = Backend.start(app.backend.getPort(), app.backend.store().db());
        try {
            waitWithClock("the cloud's order due 11.30", () -> back.store().find("orders", "thirdOrderNo", thirdOrderNo).get("payAmt").getAsLong() == 1130);
            waitWithClock("the host's order due 11.30, synced", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt() == 1130
                    && !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            // the Banh mi left stays not sent through the sync; 下单 sends it, and the next sync prints it
            Callable<com.talvatia.pay.server.model.MealOrderProductModel> banhMi = () -> ServerDBManager.getInstance()
                    .findFullMealOrderInfo(thirdOrderNo).getDetailList().stream().filter(line -> "B1".equals(line.getThirdDetailNo())).findFirst().get();
            assertEquals("the pre-order Banh mi sent at the sync", "0", banhMi.call().getDishState());
            assertEquals("000000", post("confirmOrder.action", onA1 + "\"detailList\":[]}").getString("resultCode"));
            waitWithClock("the Banh mi sent and printed, due 16.70", () -> "1".equals(banhMi.call().getDishState()) && "1".equals(banhMi.call().getDishPrintState())
                    && back.store().find("orders", "thirdOrderNo", thirdOrderNo).get("payAmt").getAsLong() == 1670);
            // A1 paid, free again for the class's later tests
            payToFree(thirdOrderNo, 1670, "D1");
        } finally {
            back.stop();
        }
    }

    /**
     * Job 72: on A2, opened and ordered on the host till itself (an Americano 18.00, a green tea 15.00 at its offer
     * 12.00, a croissant 12.00), a handheld's discountDishes as the till's Action sends it: the green tea given free,
     * the croissant at 85% priced 10.20: the order is due 28.20 on the host and in the cloud, and the host till's cash
     * payment takes 28.20.
     */
    @Test
    public void aDiscountThroughTheHostOnTheHostsOwnTableOrderMovesItsTotal() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        tapTable("A2");
        CashierJobsTest.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        waitFor("A2's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown());
        View cart = app.main.findViewById(R.id.cartListView);
        for (String goods : new String[]{"Americano", "Green tea", "Croissant"}) {
            CashierJobsTest.tapProduct(app, goods);
        }
        CashierJobsTest.tap(cart.findViewById(R.id.addProductBtn));
        String thirdOrderNo = app.backend.store().find("desks", "tableNm", "A2").get("thirdOrderNo").getAsString();
        waitWithClock("the order on the LAN server", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo) != null
                && ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().size() == 3);
        java.util.Map<String, String> lines = new java.util.HashMap<>();
        for (com.talvatia.pay.server.model.MealOrderProductModel line : ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList()) {
            lines.put(line.getGoodsName(), line.getThirdDetailNo());
        }
        String discount = "{\"tableTalvatiaId\":\"D2\",\"tableTermName\":\"A2\",\"thirdOrderNo\":\"" + thirdOrderNo
                + "\",\"orderState\":\"01\",\"newThirdDetailNo\":\"\",\"notDiscountNumber\":0.0,\"detailList\":[{\"thirdDetailNo\":\"%s\","
                + "\"goodsNumber\":0.0,\"goodsPrice\":0,\"cashierDisPrice\":%s,\"goodsCashierDiscount\":%s,\"dishCashierMemo\":\"\"}]}";
        assertEquals("000000", post("discountDishes.action", String.format(discount, lines.get("Green tea"), "0", "0.0")).getString("resultCode"));
        assertEquals("000000", post("discountDishes.action", String.format(discount, lines.get("Croissant"), "1020", "85.0")).getString("resultCode"));
        JsonObject cloud = app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo);
        waitWithClock("the cloud's order due 28.20", () -> cloud.get("payAmt").getAsLong() == 2820);
        waitWithClock("the host's order due 28.20", () -> ServerDBManager.getInstance().findMealOrderInfo(thirdOrderNo).getOrderDisAmt() == 2820);
        // the host till's copy of the cloud's order, which its pay panel takes (and checks against the cloud's before paying)
        waitWithClock("the cloud's order on the host till", () -> com.talvatia.pay.saas.manager.DeskStateManager.getInstance().getTempOrder(thirdOrderNo).getOrderAmt() == 4500
                && com.talvatia.pay.saas.manager.DeskStateManager.getInstance().getTempOrder(thirdOrderNo).getOrderDisAmt() == 2820);
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        payInCash(app);
        waitWithClock("the paid order in the cloud", () -> "03".equals(cloud.get("orderState").getAsString()));
        assertEquals(2820, cloud.getAsJsonArray("payRecordList").get(0).getAsJsonObject().get("payAmt").getAsLong());
    }

    /**
     * Jobs 72, 30: A1 opened and ordered from a handheld (two rice, 10.00), paid in cash at the host till: the LAN server
     * lists A1 free, and the handheld opens it again and orders on it.
     */
    @Test
    public void aHandheldsTablePaidAtTheHostTillIsFreeForTheHandheldAgain() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        String open = "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}";
        String rice = "{\"tableTalvatiaId\":\"D1\",\"detailList\":[{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2}]}";
        post("openTable.action", open);
        waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        post("addDishes.action", rice);
        waitWithClock("the ordered table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        TextView waitPay = app.main.findViewById(R.id.waitPayAmtTv);
        waitFor("A1's order on the host's map", () -> waitPay.getText().toString().endsWith("10.00"));
        tapTable("A1");
        waitFor("A1's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown());
        com.talvatia.pay.saas.utils.ClickUtils.reset();
        CouponJobsTest.notADoubleTap();
        payInCash(app);
        waitWithClock("A1 free on the LAN server", () -> "00".equals(post("getTableTermStateList.action", "{\"tableTalvatiaId\":\"D1\"}")
                .getJSONArray("data").getJSONObject(0).getString("tableState")));
        assertEquals("000000", post("openTable.action", open).getString("resultCode"));
        waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        JSONObject added = post("addDishes.action", rice);
        assertEquals(added.toString(), "000000", added.getString("resultCode"));
        String thirdOrderNo = added.getJSONObject("data").getString("thirdOrderNo");
        waitWithClock("the new order in the cloud", () -> app.backend.store().find("orders", "thirdOrderNo", thirdOrderNo) != null);
        // A1 paid, free again for the class's later tests
        payToFree(thirdOrderNo, 1000, "D1");
    }

    /**
     * Jobs 72, 73: a handheld's A1 (two rice, 10.00) moved to A2 through the host (changeTable.action): the KDS lists
     * the order under A2, and the cart the host till opens from A2's tile holds the order's dish, as after 转台 at the till.
     */
    @Test
    public void aTableChangedThroughTheHostOpensWithItsOrderOnTheHostTill() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTill(till);
        post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}");
        String thirdOrderNo = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                + "{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2}]}").getJSONObject("data").getString("thirdOrderNo");
        waitWithClock("the ordered table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
        assertEquals("000000", post("changeTable.action", "{\"tableTalvatiaId\":\"D1\",\"newTableTalvatiaId\":\"D2\",\"newTableTermName\":\"A2\","
                + "\"thirdOrderNo\":\"" + thirdOrderNo + "\"}").getString("resultCode"));
        waitWithClock("the changed tables synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync()
                && !ServerDBManager.getInstance().findMealTableInfo("D2").isNeedSync());
        // the kitchen display names the order by its new table
        assertEquals("A2", post("getKDSOrderList.action", "{\"appSn\":\"KDS-H8\"}").getJSONArray("data").getJSONObject(0).getString("deskName"));
        waitFor("A2's order on the map", () -> AppTestSupport.visibleText(CartActionJobsTest.item(app.main.findViewById(R.id.deskGridView), "A2")).contains("¥10.00"));
        tapTable("A2");
        // the cart shows once the till has fetched A2's order
        waitFor("A2's dish in the cart", () -> {
            View cart = app.main.findViewById(R.id.cartListView);
            ListView lines = cart == null ? null : cart.findViewById(R.id.listView);
            return lines != null && lines.getAdapter() != null && lines.getAdapter().getCount() == 1;
        });
        // A2 paid, free again for the class's later tests
        payToFree(thirdOrderNo, 1000, "D2");
    }

    /**
     * Job 72 in a table shop: a handheld's dishes on table A1 through the host (two Americanos and three green teas,
     * later a Latte) are printed by the host on the kitchen printer their types are bound to (PRN-2) as each order
     * syncs, each dish once: none again at the later sync or when the order is paid.
     */
    @Test
    public void aHandheldsDishesArePrintedOnceByTheHost() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        try (NetPrinterStandIn kitchen = PrintJobsTest.rawPortPrinter()) {
            hostLogin(CashierJobsTest.restarted(till.logIn()));
            post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}");
            waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            String thirdOrderNo = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":101,\"goodsName\":\"Americano\",\"goodsPrice\":1800,\"goodsNumber\":2},"
                    + "{\"goodsId\":103,\"goodsName\":\"Green tea\",\"goodsPrice\":1500,\"goodsNumber\":3}]}")
                    .getJSONObject("data").getString("thirdOrderNo");
            waitWithClock("the ordered table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            assertEquals("the first dishes' ticket", 1, AppTestSupport.jobs(kitchen, 1, 15000).size());
            post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":102,\"goodsName\":\"Latte\",\"goodsPrice\":2000,\"goodsNumber\":1}]}");
            waitWithClock("the Latte synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            assertEquals("the Latte's ticket", 2, AppTestSupport.jobs(kitchen, 2, 15000).size());
            JSONObject paid = post("goPay.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"payType\":\"CASH\",\"payAmt\":10100}");
            assertEquals(paid.toString(), "000000", paid.getString("resultCode"));
            waitWithClock("the free table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            List<byte[]> jobs = AppTestSupport.jobs(kitchen, 3, 3000);
            assertEquals("nothing printed again", 2, jobs.size());
            String first = NetPrinterStandIn.text(jobs.get(0));
            String second = NetPrinterStandIn.text(jobs.get(1));
            assertTrue(first, first.matches("(?s).*Americano\\s+2\\s.*") && first.matches("(?s).*Green tea\\s+3\\s.*"));
            assertTrue(second, second.matches("(?s).*Latte\\s+1\\s.*") && !second.contains("Americano") && !second.contains("Green tea"));
        }
    }

    /**
     * Jobs 72, 30: table A1 ordered from a handheld (an Americano, its ticket reading the order's time), then at the host
     * till's 下单 (a green tea), then from the handheld again (a Latte): each dish is printed once, on the kitchen ticket
     * of the order that added it.
     */
    @Test
    public void aTableOrderedFromAHandheldAndTheHostTillPrintsEachDishOnce() throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        try (NetPrinterStandIn kitchen = PrintJobsTest.rawPortPrinter()) {
            hostLogin(CashierJobsTest.restarted(till.logIn()));
            post("openTable.action", "{\"tableTalvatiaId\":\"D1\",\"guestsCount\":2}");
            waitWithClock("the open table synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            String thirdOrderNo = post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":101,\"goodsName\":\"Americano\",\"goodsPrice\":1800,\"goodsNumber\":1}]}")
                    .getJSONObject("data").getString("thirdOrderNo");
            waitWithClock("the Americano synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            List<byte[]> first = AppTestSupport.jobs(kitchen, 1, 15000);
            assertEquals("the Americano's ticket", 1, first.size());
            String time = ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getOpenTableTmStr();
            assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") && NetPrinterStandIn.text(first.get(0)).contains("Order time: " + time));
            TextView waitPay = app.main.findViewById(R.id.waitPayAmtTv);
            waitFor("A1's order on the host's map", () -> waitPay.getText().toString().endsWith("18.00"));
            tapTable("A1");
            waitFor("A1's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown());
            CashierJobsTest.tapProduct(app, "Green tea");
            CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.addProductBtn));
            assertEquals("the green tea's ticket", 2, AppTestSupport.jobs(kitchen, 2, 15000).size());
            post("addDishes.action", "{\"tableTalvatiaId\":\"D1\",\"detailList\":["
                    + "{\"goodsId\":102,\"goodsName\":\"Latte\",\"goodsPrice\":2000,\"goodsNumber\":1}]}");
            waitWithClock("the Latte synced", () -> !ServerDBManager.getInstance().findMealTableInfo("D1").isNeedSync());
            List<byte[]> jobs = AppTestSupport.jobs(kitchen, 4, 5000);
            assertEquals("the Latte's ticket", 3, jobs.size());
            String tea = NetPrinterStandIn.text(jobs.get(1));
            String latte = NetPrinterStandIn.text(jobs.get(2));
            assertTrue(tea, tea.matches("(?s).*Green tea\\s+1\\s.*") && !tea.contains("Americano"));
            assertTrue(latte, latte.matches("(?s).*Latte\\s+1\\s.*") && !latte.contains("Americano") && !latte.contains("Green tea"));
            payToFree(thirdOrderNo, 5300, "D1");
        }
    }

    /** Job 75: after the login the makeup pulls the messages MQTT missed and fetches their orders. */
    @Test
    public void mqttMakeupFetchesMissedOrders() throws Exception {
        // a till just started has made up nothing yet: the makeup runs once a minute by the wall clock, and the
        // singleton kept the run an earlier test's login work made
        java.lang.reflect.Field lastRun = com.talvatia.pay.saas.mqtt.MqttMakeupManager.class.getDeclaredField("lastTimeMakeupMqtt");
        lastRun.setAccessible(true);
        lastRun.set(com.talvatia.pay.saas.mqtt.MqttMakeupManager.getInstance(), 0L);
        app = AppTestSupport.loggedIn();
        long orderNo = cloudOrder("MP1");
        JsonObject message = new JsonObject();
        message.addProperty("seq", 1);
        message.addProperty("text", "{\"toObject\":\"00\",\"orderNo\":\"" + orderNo + "\",\"orderState\":\"03\"}");
        app.backend.store().list("mqttMessages").add(message);
        waitWithClock("the missed order", () -> SqliteProductManager.getInstance().findOrder("" + orderNo) != null
                && "MP1".equals(SqliteProductManager.getInstance().findOrder("" + orderNo).getThirdOrderNo()));
        assertEquals(1, app.backend.store().device(LMAppConfig.appSn).get("mqttCursor").getAsLong());
    }

    /**
     * Job 28 with the shop's auto-accept on: a mini-program order waiting for the shop, which the cloud's MQTT
     * message announces, is accepted by the till itself: the cloud and the till hold it accepted, no longer noted
     * for accepting.
     */
    @Test
    public void anOnlineOrderIsAcceptedByTheTillItself() throws Exception {
        app = AppTestSupport.freshTill();
        app.backend.store().obj("appSettings").addProperty("L3_ZDJD", "true");
        app.logIn();
        long orderNo = cloudOrder("MP4");
        JsonObject order = app.backend.store().find("orders", "orderNo", orderNo);
        order.addProperty("orderState", "02");
        com.talvatia.pay.saas.mqtt.MQTTManager.getInstance().getDefaultHandler()
                .handleJSON("{\"toObject\":\"00\",\"orderNo\":\"" + orderNo + "\",\"orderState\":\"02\"}");
        // the till fetches the orders it is told of once its login work started
        waitWithClock("the order accepted in the cloud", () -> "03".equals(order.get("orderState").getAsString()));
        waitWithClock("the till's order accepted", () -> "03".equals(SqliteProductManager.getInstance().findOrder("" + orderNo).getOrderState()));
        for (com.talvatia.pay.saas.model.OrderAutoGetModel noted : SqliteProductManager.getInstance().findOrderAutoGetList()) {
            assertTrue(noted.getOrderNo() != orderNo);
        }
    }

    /** Job 28: a mini-program order handed to the host is kept, and its meal is called when the kitchen completes it. */
    @Test
    public void miniProgramOrderIsTakenAndItsMealCalled() throws Exception {
        hostTill();
        long orderNo = cloudOrder("MP2");
        JSONObject pushed = post("pushOrderInfo.action", "{\"actionType\":\"1\",\"orderNo\":" + orderNo + "}");
        assertEquals(pushed.toString(), "000000", pushed.getString("resultCode"));
        assertEquals("03", SqliteProductManager.getInstance().findOrder("" + orderNo).getOrderState());
        CallMealStateModel before = SqliteProductManager.getInstance().findCallMealStateModel(orderNo);
        int calls = before == null ? 0 : before.getCallCount();
        JSONObject done = post("changeKDSOrderState.action", "{\"appSn\":\"KDS01\",\"orderNo\":" + orderNo + ",\"orderState\":\"05\"}");
        assertEquals(done.toString(), "000000", done.getString("resultCode"));
        assertEquals("05", SqliteProductManager.getInstance().findOrder("" + orderNo).getOrderState());
        CallMealStateModel called = SqliteProductManager.getInstance().findCallMealStateModel(orderNo);
        assertTrue("the meal was not called", called != null && called.getCallCount() > calls);
    }

    /** till logged in and started again (with the shop's goods), then made the LAN host by the back office; a kitchen display registers. */
    private void hostTillWithKds(AppTestSupport till) throws Exception {
        hostLogin(CashierJobsTest.restarted(till.logIn()));
        kds = Kds.open();
        assertEquals("000000", post("kdsServerInfo.action", "{\"appSn\":\"KDS-H8\",\"ip\":\"127.0.0.1\"}").getString("resultCode"));
    }

    /** A table shop's LAN host till with its KDS, table A1 opened from the map (with a deposit of the keys typed, if any): its cart. */
    private View hostTableA1(int... depositKeys) throws Exception {
        AppTestSupport till = AppTestSupport.freshTill();
        till.backend.store().obj("shop").addProperty("busiModel", "2");
        hostTillWithKds(till);
        tapTable("A1");
        android.app.Dialog open = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (depositKeys.length > 0) {
            CashierJobsTest.tap(open.findViewById(R.id.depositAmtEt));
            View keyboard = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int key : depositKeys) {
                keyboard.findViewById(key).performClick();
            }
            CashierJobsTest.tap(keyboard.findViewById(R.id.confirm));
            Thread.sleep(850); // the dialog drops a tap within 800 ms of the last (DoubleUtils)
        }
        CashierJobsTest.tap(open.findViewById(R.id.confirmBtn));
        waitFor("A1's cart", () -> app.main.findViewById(R.id.cartListView) != null && app.main.findViewById(R.id.cartListView).isShown());
        View cart = app.main.findViewById(R.id.cartListView);
        return cart;
    }

    /** hostTableA1 with an Americano and a green tea sent with 下单, both on the host's copy: the order's number. */
    private String hostA1Ordered() throws Exception {
        View cart = hostTableA1();
        CashierJobsTest.tapProduct(app, "Americano");
        CashierJobsTest.tapProduct(app, "Green tea");
        CashierJobsTest.tap(cart.findViewById(R.id.addProductBtn));
        String thirdOrderNo = app.backend.store().find("desks", "tableNm", "A1").get("thirdOrderNo").getAsString();
        waitWithClock("the two dishes on the host", () -> ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo).getDetailList().size() == 2);
        return thirdOrderNo;
    }

    /**
     * The cashier's tap on a table's tile of the host's map, found as the map is laid out just then: the host reloads its
     * map as the LAN tables sync, and a tile tapped after a reload and before the next layout has no position (no tap).
     */
    private void tapTable(String name) throws Exception {
        CashierJobsTest.settle();
        CartActionJobsTest.item(app.main.findViewById(R.id.deskGridView), name).performClick();
        CashierJobsTest.settle();
    }

    /** The cart's order paid in cash from the pay panel. */
    static void payInCash(AppTestSupport app) throws Exception {
        CashierJobsTest.tap(app.main.findViewById(R.id.cartListView).findViewById(R.id.payOrderBtn));
        CashierJobsTest.tapItem(app.main.findViewById(R.id.payTypeGridView), "Cash");
        CashierJobsTest.tap(CashierJobsTest.shownFragment(app, com.talvatia.pay.saas.dialog.InputOrderAmtDialog.class).getDialog().findViewById(R.id.confirm));
    }

    /** The cashier logs in on a till the shop's back office has made its LAN host. */
    private void hostTill() throws Exception {
        hostTill(AppTestSupport.freshTill());
    }

    /** hostTill for a till the test set up in the cloud first. */
    private void hostTill(AppTestSupport till) throws Exception {
        hostLogin(till.logIn());
    }

    /** The cashier of a logged-in till logs in again once the shop's back office made it the LAN host. */
    private void hostLogin(AppTestSupport till) throws Exception {
        app = till;
        app.backend.store().device(LMAppConfig.appSn).addProperty("defaultDevice", "1");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        app.login(login.get(), AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD);
        waitFor("the LAN server", () -> OfflineServerManager.getInstance().isRunning());
        AppTestSupport.idle(20);
    }

    /** A handheld orders two rice at the counter through the host; returns the order's LAN number. */
    private static String lanOrder() throws Exception {
        JSONObject created = post("createOrder.action", "{\"cashierId\":\"1001\",\"detailList\":["
                + "{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2}]}");
        assertEquals(created.toString(), "000000", created.getString("resultCode"));
        return created.getJSONObject("data").getString("thirdOrderNo");
    }

    /** lanOrder, paid in cash on the host; returns the order's LAN number. */
    private static String paidLanOrder() throws Exception {
        String thirdOrderNo = lanOrder();
        JSONObject paid = post("goPay.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"payType\":\"CASH\",\"payAmt\":1000}");
        assertEquals(paid.toString(), "000000", paid.getString("resultCode"));
        return thirdOrderNo;
    }

    /** A paid mini-program order the cloud holds; returns its number. */
    private long cloudOrder(String thirdOrderNo) {
        long orderNo = app.backend.store().next("order");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("thirdOrderNo", thirdOrderNo);
        order.addProperty("orderState", "03");
        order.addProperty("orderType", "01");
        order.addProperty("channelType", "02");
        order.addProperty("mealCode", "88");
        order.addProperty("orderAmt", 1000);
        order.addProperty("payAmt", 1000);
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("detailNo", orderNo * 10);
        line.addProperty("thirdDetailNo", thirdOrderNo + "-1");
        line.addProperty("goodsId", 11);
        line.addProperty("goodsName", "Rice");
        line.addProperty("goodsPrice", 500);
        line.addProperty("goodsNumber", 2);
        lines.add(line);
        order.add("detailList", lines);
        order.add("payRecordList", new JsonArray());
        app.backend.store().list("orders").add(order);
        return orderNo;
    }

    /** The order paid in cash through the LAN server (goPay.action), once its table (e.g. D1) has synced free. */
    private static void payToFree(String thirdOrderNo, long payAmt, String desk) throws Exception {
        post("goPay.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"payType\":\"CASH\",\"payAmt\":" + payAmt + "}");
        waitWithClock("the free table synced", () -> !ServerDBManager.getInstance().findMealTableInfo(desk).isNeedSync());
    }

    /** waitFor, moving Android's clock too (the sync and makeup loops wait on it). */
    private static void waitWithClock(String what, Callable<Boolean> check) throws Exception {
        waitFor(what, () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return check.call();
        });
    }

    /** A JSON POST to the till's LAN server and its answer. */
    static JSONObject post(String action, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(LAN + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        connection.disconnect();
        return new JSONObject(buffer.toString("UTF-8"));
    }

    /** A kitchen display on the host's WebSocket. */
    private static class Kds extends WebSocketClient {
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

        Kds() throws Exception {
            super(new URI("ws://127.0.0.1:9691"));
        }

        static Kds open() throws Exception {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                Kds client = new Kds();
                if (client.connectBlocking(2, TimeUnit.SECONDS)) {
                    return client;
                }
                Thread.sleep(200);
            }
            throw new AssertionError("the KDS WebSocket did not start");
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            messages.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }

        String next(String msgType) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                // the push waits on Android's clock
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                String message = messages.poll(200, TimeUnit.MILLISECONDS);
                if (message != null && message.contains("\"" + msgType + "\"")) {
                    return message;
                }
            }
            return null;
        }

        /** Whether a message of msgType holding text comes (the ones before it passed over). */
        boolean next(String msgType, String text) throws InterruptedException {
            for (String message; (message = next(msgType)) != null; ) {
                if (message.contains(text)) {
                    return true;
                }
            }
            return false;
        }
    }
}
