/*
 * Runs OfflineSyncManager.syncNeedOrderList against a JDK HttpServer on loopback. The server
 * answers /order/offlineSave.action with the JSON in answer and counts each request in uploads.
 * Each test saves one pending order with one product into a fresh ServerDBManager, then reads
 * offlineSyncState back. That value shows whether a failure counted up, ended the retries or left
 * the counter alone, and whether a success stored the returned orderNo. tearDown stops the server
 * and blanks the server URL so later tests do not call the closed port.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.talvatia.pay.offline.OfflineTestSupport;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The upload of orders taken on the LAN host (OfflineSyncManager.syncNeedOrderList) against a cloud
 * stand-in on loopback: what each answer does to the order's retry counter (offlineSyncState).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncRetryTest {

    private HttpServer cloud;
    /**
     * volatile because the request handler runs on the server's thread while the test thread
     * changes the answer between rounds.
     */
    private volatile String answer;
    /**
     * Lets a test show that a round with nothing pending sends no request at all.
     */
    private final AtomicInteger uploads = new AtomicInteger();
    private ServerDBManager db;

    @Before
    public void setUp() throws Exception {
        db = OfflineTestSupport.freshServerDB(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which getAddress().getPort() reads back when
        // the server URL is built.
        cloud = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        cloud.createContext("/order/offlineSave.action", exchange -> {
            uploads.incrementAndGet();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // The HTTP status is always 200; success or failure is carried only by resultCode in
            // the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        cloud.start();
        LMAppConfig.setServerUrl("http://127.0.0.1:" + cloud.getAddress().getPort() + "/");
        LoginCtrl.getInstance().setSignKey("session-key");
    }

    @After
    public void tearDown() {
        cloud.stop(0);
        LMAppConfig.setServerUrl("");
    }

    /**
     * Stores an order with offlineSyncState 0, plus one product in dish state "1" under the same
     * thirdOrderNo. The tests vary only orderState, using "00" and "03".
     */
    private MealOrderInfoModel pendingOrder(String thirdOrderNo, String state) {
        MealOrderInfoModel order = new MealOrderInfoModel();
        order.setThirdOrderNo(thirdOrderNo);
        order.setOrderState(state);
        order.setOfflineSyncState(0);
        db.saveOrUpdateMealOrderInfo(order);
        MealOrderProductModel product = new MealOrderProductModel();
        product.setThirdOrderNo(thirdOrderNo);
        product.setThirdDetailNo(thirdOrderNo + "-1");
        product.setGoodsName("Rice");
        product.setGoodsNumber(1);
        product.setDishState("1");
        db.saveOrUpdateMealOrderProductList(java.util.Collections.singletonList(product));
        return order;
    }

    private int syncState(String thirdOrderNo) {
        return db.findMealOrderInfo(thirdOrderNo).getOfflineSyncState();
    }

    private static String failure(String code) {
        return "{\"resultCode\":\"" + code + "\",\"resultMsg\":\"failed\"}";
    }

    /**
     * With this failure code, an order in state "00" counts 1 to 5 over five rounds, and each
     * round returns false. The sixth failure sets SYNC_STATE_DONE instead of 6. A further round
     * finds nothing to send, returns true, and leaves the upload count unchanged.
     */
    @Test
    public void retryableFailure_countsUpAndUnpaidOrderIsDroppedAfterSixTries() {
        pendingOrder("L1", "00");
        answer = failure("OFF100001");
        for (int round = 1; round <= 5; round++) {
            assertFalse(OfflineSyncManager.getInstance().syncNeedOrderList(1, 2));
            assertEquals(round, syncState("L1"));
        }
        assertFalse(OfflineSyncManager.getInstance().syncNeedOrderList(1, 2));
        assertEquals(ServerDBManager.SYNC_STATE_DONE, syncState("L1"));
        int sent = uploads.get();
        // nothing left to upload
        assertTrue(OfflineSyncManager.getInstance().syncNeedOrderList(1, 2));
        assertEquals(sent, uploads.get());
    }

    /**
     * Same failure code, but with order state "03": after seven rounds the counter reads 7 and
     * findSyncMealOrderList still returns the order, so no six-try limit applies.
     */
    @Test
    public void paidOrder_keepsBeingRetried() {
        pendingOrder("L2", "03");
        answer = failure("OFF100001");
        for (int round = 1; round <= 7; round++) {
            OfflineSyncManager.getInstance().syncNeedOrderList(1, 2);
        }
        assertEquals(7, syncState("L2"));
        assertEquals(1, db.findSyncMealOrderList(false, ServerDBManager.SYNC_KIND_PAY).size());
    }

    @Test
    public void unknownFailure_leavesTheOrderForTheNextRound() {
        pendingOrder("L3", "03");
        answer = failure("999999");
        assertFalse(OfflineSyncManager.getInstance().syncNeedOrderList(1, 2));
        // This code leaves the counter at 0, so the round does not count as a try.
        assertEquals(0, syncState("L3"));
    }

    @Test
    public void missingInTheCloud_orRejectedLightOrder_isNotUploadedAgain() {
        pendingOrder("L4", "03");
        answer = failure("400001");
        OfflineSyncManager.getInstance().syncNeedOrderList(1, 2);
        // Both codes end syncing after a single round instead of counting up.
        assertEquals(ServerDBManager.SYNC_STATE_DONE, syncState("L4"));

        pendingOrder("L5", "03");
        answer = failure("OFF200001");
        OfflineSyncManager.getInstance().syncNeedOrderList(1, 2);
        assertEquals(ServerDBManager.SYNC_STATE_DONE, syncState("L5"));
    }

    /**
     * A "000000" answer whose data carries orderNo 880001 marks the order done and copies 880001
     * into orderNo. No pay-kind order is left to sync, and the round returns true.
     */
    @Test
    public void success_takesTheCloudOrderNumber() {
        pendingOrder("L6", "03");
        answer = "{\"resultCode\":\"000000\",\"resultMsg\":\"ok\",\"data\":{\"orderNo\":880001,\"thirdOrderNo\":\"L6\",\"orderState\":\"03\"}}";
        assertTrue(OfflineSyncManager.getInstance().syncNeedOrderList(1, 2));
        MealOrderInfoModel order = db.findMealOrderInfo("L6");
        assertEquals(ServerDBManager.SYNC_STATE_DONE, order.getOfflineSyncState());
        assertEquals(880001, order.getOrderNo());
        assertTrue(db.findSyncMealOrderList(false, ServerDBManager.SYNC_KIND_PAY).isEmpty());
    }
}
