package com.talvatia.pay.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.service.KDSDataService;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the host till's LAN server (AndServer, 127.0.0.1:16868) and the KDS WebSocket (9691) and
 * drives them as a handheld and a kitchen display would: open a table, add dishes, the KDS gets the
 * order and marks a dish done, the table pays; plus the error answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LanServerHttpTest {

    private static final String BASE = "http://127.0.0.1:16868/";

    /**
     * The server's database, read directly to confirm what the endpoints stored.
     */
    private ServerDBManager db;
    /**
     * Only the test that needs pushed messages sets this; tearDown closes it only when it is set.
     */
    private KdsClient kds;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the till's own address as Android reports it: loopback in every run
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);

        db = OfflineTestSupport.freshServerDB(context);
        OfflineTestSupport.installCallback();
        OfflineTestSupport.addTable("T1", "A1");
        // startServer can return before the server is running, so the loop idles the main looper
        // until isRunning turns true or 10 s pass.
        OfflineServerManager.getInstance().init(context, true);
        OfflineServerManager.getInstance().startServer();
        long end = System.currentTimeMillis() + 10000;
        while (!OfflineServerManager.getInstance().isRunning() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("LAN server did not start", OfflineServerManager.getInstance().isRunning());
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        if (kds != null) {
            kds.closeBlocking();
        }
        // After both servers are told to stop, the loop waits until neither port 16868 nor 9691
        // answers. Without this, the next setUp could find the ports still bound.
        OfflineServerManager.getInstance().stopServer();
        KDSDataService.getInstance().exit();
        // the stop is reported on the main looper (onStopped clears the manager's server): within this test
        long end = System.currentTimeMillis() + 10000;
        while ((answers(16868) || answers(9691)) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A few extra idles let anything posted during shutdown run before the next test starts.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * A completed connect means something is still listening on the port; any IOException, such as
     * a refusal, counts as closed.
     */
    private static boolean answers(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    private static JSONObject post(String action, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Codes of 400 and above are read from the error stream, so error answers are still parsed
        // as JSON.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        connection.disconnect();
        // Every answer, success or error, must be a JSON object; anything else throws and fails
        // the test.
        return new JSONObject(buffer.toString("UTF-8"));
    }

    /**
     * Queues every text frame the KDS server pushes; the other callbacks ignore their events.
     */
    private static class KdsClient extends WebSocketClient {
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

        KdsClient() throws Exception {
            super(new URI("ws://127.0.0.1:9691"));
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

        /**
         * Waits up to 10 s for a message containing the quoted msgType, advancing Android's clock
         * each round. Other messages taken from the queue along the way are discarded.
         */
        String next(String msgType) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                advanceClock();
                String message = messages.poll(200, TimeUnit.MILLISECONDS);
                if (message != null && message.contains("\"" + msgType + "\"")) {
                    return message;
                }
            }
            return null;
        }
    }

    /**
     * The KDS server's handler thread waits on Android's clock, which only moves when the test moves it.
     */
    private static void advanceClock() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Retries for up to 10 s with a new client each time, because a WebSocketClient can't be
     * connected twice. Each round advances the clock so the KDS server can finish starting.
     */
    private KdsClient connectKds() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            advanceClock();
            KdsClient client = new KdsClient();
            if (client.connectBlocking(2, TimeUnit.SECONDS)) {
                return client;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("KDS WebSocket did not start");
    }

    @Test
    public void tableOrderFromAHandheld_reachesTheKitchenAndIsPaid() throws Exception {
        kds = connectKds();
        JSONObject info = post("kdsServerInfo.action", "{\"appSn\":\"KDS01\",\"ip\":\"127.0.0.1\"}");
        assertEquals(info.toString(), "000000", info.getString("resultCode"));

        JSONObject opened = post("openTable.action", "{\"tableTalvatiaId\":\"T1\",\"guestsCount\":2,\"cashierId\":\"C1\"}");
        assertEquals(opened.toString(), "000000", opened.getString("resultCode"));
        // Opening the table moves it to state 01.
        assertEquals("01", opened.getJSONObject("data").getString("tableState"));

        // Two lines: rice at 2 × 500 and soup at 1 × 800, 1800 in total, which is the payAmt sent
        // to goPay below.
        JSONObject added = post("addDishes.action", "{\"tableTalvatiaId\":\"T1\",\"cashierId\":\"C1\",\"detailList\":["
                + "{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2},"
                + "{\"goodsId\":12,\"goodsName\":\"Soup\",\"goodsPrice\":800,\"goodsNumber\":1}]}");
        assertEquals(added.toString(), "000000", added.getString("resultCode"));
        JSONObject order = added.getJSONObject("data");
        String thirdOrderNo = order.getString("thirdOrderNo");
        JSONArray details = order.getJSONArray("detailList");
        assertEquals(2, details.length());

        // The push is found by its orderUpdate msgType and must carry the new order's number.
        String pushed = kds.next("orderUpdate");
        assertTrue("the KDS got no order", pushed != null && pushed.contains(thirdOrderNo));

        JSONObject list = post("getKDSOrderList.action", "{\"appSn\":\"KDS01\"}");
        assertEquals("000000", list.getString("resultCode"));
        assertTrue(list.getJSONArray("data").toString().contains(thirdOrderNo));

        String riceDetail = details.getJSONObject(0).getString("thirdDetailNo");
        // Finishing rice at goodsCount 2, its full quantity, marks only that line done: rice reads
        // 1 and soup reads 0.
        JSONObject finished = post("updateKDSDishFinishState.action", "{\"appSn\":\"KDS01\",\"thirdOrderNo\":\"" + thirdOrderNo
                + "\",\"canPrint\":\"0\",\"dishOperateList\":[{\"thirdDetailNo\":\"" + riceDetail + "\",\"goodsCount\":2}]}");
        assertEquals(finished.toString(), "000000", finished.getString("resultCode"));
        MealOrderInfoModel stored = db.findFullMealOrderInfo(thirdOrderNo);
        for (MealOrderProductModel product : stored.getDetailList()) {
            assertEquals(product.getGoodsName(), riceDetail.equals(product.getThirdDetailNo()) ? "1" : "0", product.getDishHasFinish());
        }

        // With an order open the table reads 02. After payment the order reads 03 and the table
        // returns to 00.
        JSONObject tables = post("getTableTermStateList.action", "{}");
        assertEquals("02", tables.getJSONArray("data").getJSONObject(0).getString("tableState"));

        JSONObject paid = post("goPay.action", "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"payType\":\"CASH\",\"payAmt\":1800}");
        assertEquals(paid.toString(), "000000", paid.getString("resultCode"));
        assertEquals("03", db.findMealOrderInfo(thirdOrderNo).getOrderState());
        assertEquals("00", db.findMealTableInfo("T1").getTableState());
    }

    @Test
    public void kdsBatchWhoseSecondOrderIsGone_stillPrintsTheFirstOrdersSlip() throws Exception {
        // A new recording callback replaces the one from setUp, so printed holds only this test's
        // slips.
        OfflineTestSupport.RecordingCallback callback = OfflineTestSupport.installCallback();
        post("kdsServerInfo.action", "{\"appSn\":\"KDS01\",\"ip\":\"127.0.0.1\"}");
        post("openTable.action", "{\"tableTalvatiaId\":\"T1\",\"guestsCount\":2,\"cashierId\":\"C1\"}");
        JSONObject order = post("addDishes.action", "{\"tableTalvatiaId\":\"T1\",\"cashierId\":\"C1\",\"detailList\":["
                + "{\"goodsId\":11,\"goodsName\":\"Rice\",\"goodsPrice\":500,\"goodsNumber\":2}]}").getJSONObject("data");
        String thirdOrderNo = order.getString("thirdOrderNo");
        String riceDetail = order.getJSONArray("detailList").getJSONObject(0).getString("thirdDetailNo");

        // The batch names a real order first and a missing one second. The first is still finished
        // and printed exactly once, so the missing order doesn't stop the batch.
        post("updateBacthKDSDishFinishState.action", "{\"appSn\":\"KDS01\",\"operateSceneType\":\"1\",\"operateList\":["
                + "{\"thirdOrderNo\":\"" + thirdOrderNo + "\",\"dishOperateList\":[{\"thirdDetailNo\":\"" + riceDetail + "\",\"goodsCount\":2}]},"
                + "{\"thirdOrderNo\":\"GONE-ORDER\",\"dishOperateList\":[{\"thirdDetailNo\":\"GONE-1\",\"goodsCount\":1}]}]}");
        assertEquals("1", db.findFullMealOrderInfo(thirdOrderNo).getDetailList().get(0).getDishHasFinish());
        assertEquals(1, callback.printed.size());
        assertEquals(thirdOrderNo, callback.printed.get(0).get(0).thridOrderNo);
    }

    @Test
    public void missingBody_unknownTableAndUnknownOrder_areAnsweredAsErrors() throws Exception {
        // Even an empty body gets a JSON answer with an error code, which post can parse.
        JSONObject noBody = post("openTable.action", "");
        assertEquals("-100000", noBody.getString("resultCode"));

        JSONObject unknownTable = post("openTable.action", "{\"tableTalvatiaId\":\"NO_SUCH_TABLE\",\"guestsCount\":2}");
        assertFalse("000000".equals(unknownTable.getString("resultCode")));

        JSONObject unknownOrder = post("queryOrderByNo.action", "{\"thirdOrderNo\":\"NO_SUCH_ORDER\"}");
        assertEquals("300006", unknownOrder.getString("resultCode"));

        // testOffline needs no fields and answers success.
        JSONObject test = post("testOffline.action", "{}");
        assertEquals("000000", test.getString("resultCode"));
    }
}
