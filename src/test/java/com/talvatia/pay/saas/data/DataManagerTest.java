/*
 * Runs DataManager and HttpUtils against an in-process Backend. Before each test the till fetches
 * a sign key unsigned, logs in and hands the session to LoginCtrl; the backend is stopped
 * afterwards. Asynchronous calls report to OnDataListener callbacks that store the answer in an
 * AtomicReference, which await polls while running the main looper. Synchronous calls return the
 * HttpStatus directly. The tests cover signed parameters, answers read into models, the shop
 * settings kept after a sync, a refused session, a closed port and a silent server.
 */
package com.talvatia.pay.saas.data;

import android.content.Intent;
import android.os.Looper;

import com.talvatia.backend.Backend;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.http.NetworkConnectManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DataManager against the backend replacement: the session's parameters and signature, answers
 * read into the callers' types, the shop settings it keeps, and the error paths (a refused
 * session reaching ActivityManager.handleHttpError, no server, a server that does not answer).
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Started anew in each login() and stopped in stop(). Tests read its store to check what a
     * call changed there.
     */
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Backend.start(0);
        LMAppConfig.setServerUrl(backend.getUrl());
        LMAppConfig.initAppSn("SN-DM-TEST");
        HttpParams keyParams = HttpUtils.getSpLoginHttpParams();
        // No sign key exists yet, so the key request goes out unsigned. The key from its answer is
        // stored in LMAppConfig.signKey for the signed login that follows.
        keyParams.enableSign = false;
        HttpStatus key = HttpUtils.syncWithUri(HttpUri.GET_KEY, keyParams);
        assertTrue(key.toString(), key.success);
        LMAppConfig.signKey = ((JSONObject) key.obj).getString("signKey");

        HttpParams loginParams = HttpUtils.getSpLoginHttpParams();
        loginParams.put("loginAccount", "13800000001");
        // The password is sent as the lowercase hex MD5 of the plain text.
        loginParams.put("loginPwd", Convert.MD5EncodeToHex("123456").toLowerCase());
        HttpStatus user = HttpUtils.syncWithUri(HttpUri.USER_LOGIN, loginParams);
        assertTrue(user.toString(), user.success);
        JSONObject data = (JSONObject) user.obj;
        // The login answer's user, token and signKey become the session that later requests carry.
        LoginCtrl.getInstance().loginSuccess(ObjectJsonMapper.parseJsonObject(data.toString(), UserModel.class),
                data.getString("token"), data.getString("signKey"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static <T> HttpStatus<T> await(AtomicReference<HttpStatus<T>> ref) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // callbacks posted to it under Robolectric actually run. No answer by then fails the test.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    // ------------------------------------------------------------------ requests and answers

    @Test
    public void callsCarryTheSessionAndTheSignature() {
        // The shared parameters carry the till's serial, the session token and the ids of the
        // logged-in cashier and shop.
        HttpParams params = HttpUtils.getHttpParams();
        assertEquals("SN-DM-TEST", params.get("appSn"));
        assertEquals(LMAppConfig.token, params.get("token"));
        assertEquals("1001", params.get("cashierId"));
        assertEquals("20001", params.get("shopId"));

        HttpStatus answer = HttpUtils.syncWithUri(HttpUri.MESSAGE_LIST, HttpUtils.getHttpParams());
        assertTrue(answer.toString(), answer.success);

        // The signature is computed first and a field added afterwards. enableSign false stops the
        // request from being signed again, so it reaches the backend with a signature that no
        // longer matches and gets 400001.
        HttpParams forged = HttpUtils.getHttpParams();
        forged.calcMacSign(LMAppConfig.signKey);
        forged.put("readStatus", "00");
        forged.enableSign = false;
        assertEquals("a field put after signing is refused", "400001", HttpUtils.syncWithUri(HttpUri.MESSAGE_LIST, forged).code);
    }

    @Test
    public void messagesAreReadIntoModelsAndMarkedRead() throws Exception {
        final AtomicReference<HttpStatus<List<FyMessageModel>>> unread = new AtomicReference<>();
        FyMessageParams params = new FyMessageParams();
        // Asks for unread messages only; two come back, read into FyMessageModel.
        params.queryNotAllRead();
        DataManager.getInstance().getMessageList(params, new OnDataListener<List<FyMessageModel>>() {
            @Override
            public void callBack(HttpStatus<List<FyMessageModel>> httpStatus) {
                unread.set(httpStatus);
            }
        });
        List<FyMessageModel> list = await(unread).obj;
        assertEquals(2, list.size());
        assertEquals("System maintenance", list.get(0).getTitle());

        final AtomicReference<HttpStatus<Object>> read = new AtomicReference<>();
        Set<Long> rowIds = new HashSet<>();
        rowIds.add(list.get(0).getRowId());
        DataManager.getInstance().readMessageList(rowIds, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                read.set(httpStatus);
            }
        });
        assertTrue(await(read).success);
        // The change is checked in the backend's own store: row 3 is expected to be the message
        // just marked read, now with readStatus "01".
        assertEquals("01", backend.store().find("messages", "rowId", 3).get("readStatus").getAsString());
    }

    @Test
    public void anOrderIsCreatedPaidAndReadBack() throws Exception {
        OrderParams orderParams = new OrderParams();
        orderParams.detailList = new ArrayList<>();
        OrderParams.ProductParam line = new OrderParams.ProductParam();
        // One line of 2 Latte at 2200 fen, so the created order is expected to be payable 4400.
        line.goodsId = 102;
        line.goodsName = "Latte";
        line.goodsNumber = 2;
        line.goodsPrice = 2200;
        orderParams.detailList.add(line);
        final AtomicReference<HttpStatus<OrderModel>> created = new AtomicReference<>();
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                created.set(httpStatus);
            }
        });
        OrderModel order = await(created).obj;
        assertTrue(order.getOrderNo() > 0);
        assertEquals(4400, order.getPayAmt());
        assertEquals(1, order.getDetailList().size());
        assertEquals(102, order.getDetailList().get(0).getGoodsId());
        assertNotNull("the creation time is read into a Date", order.getCrtTm());

        HttpParams pay = HttpUtils.getHttpParams();
        pay.put("orderNo", order.getOrderNo());
        pay.put("payType", "CASH");
        assertTrue(HttpUtils.syncWithUri(HttpUri.ORDER_GO_PAY, pay).success);
        // After the cash payment, the backend's stock record for goods 102 reads 78.
        assertEquals(78, backend.store().find("products", "goodsId", 102).get("goodsCount").getAsDouble(), 0.001);

        final AtomicReference<HttpStatus<Object>> payList = new AtomicReference<>();
        // getOrderPayList fills the order passed in: its pay record list is read from that same
        // object afterwards.
        DataManager.getInstance().getOrderPayList(false, order, null, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                payList.set(httpStatus);
            }
        });
        assertTrue(await(payList).success);
        assertEquals(1, order.getPayRecordList().size());
        assertEquals("CASH", order.getPayRecordList().get(0).getPayType());

        // getOrderInfo answers synchronously, looked up by the order number as a string. The paid
        // order now has state "05".
        HttpStatus<OrderModel> info = DataManager.getInstance().getOrderInfo(new MqttOrderModel(order.getOrderNoStr()));
        assertTrue(info.success);
        assertEquals("05", info.obj.getOrderState());
    }

    @Test
    public void theShopSettingsAreKeptAfterTheSync() throws Exception {
        final AtomicReference<HttpStatus<Object>> sync = new AtomicReference<>();
        // The sync fills DataManager's maps, read back below: pay types by id, one printer in each
        // of four print maps, unit names, stalls, currency configs, pay types by currency, and
        // remarks by type.
        DataManager.getInstance().syncShopInfo(true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                sync.set(httpStatus);
            }
        });
        assertTrue(await(sync).success);
        DataManager manager = DataManager.getInstance();
        assertEquals("Member balance", manager.getPayTypeModelMap().get("YFK").getPayName());
        assertEquals("CASH", manager.getCashPayModel().getPayId());
        assertTrue(manager.getPrintBackDeviceHash().containsKey("P2"));
        assertTrue(manager.getPrintCellDeviceHash().containsKey("P1"));
        assertTrue(manager.getPrintNetLabelDeviceHash().containsKey("P3"));
        assertTrue(manager.getPrintCloudShiftDeviceHash().containsKey("P4"));
        assertEquals(4, manager.getPrintHashMap().size());
        assertEquals("Cup", manager.getUnitName("cup"));
        assertEquals("unknown units show their id", "box", manager.getUnitName("box"));
        assertEquals("Coffee bar", manager.getStallModel("1").getStallName());
        assertEquals(0.14, manager.getCurrencyConfigMap().get("USD").getExchangeRate(), 0.0001);
        assertEquals("USD", manager.getCurrencyPayTypeMap().get("USD").getPayId());
        assertEquals(3, manager.getRemarkList("01").size());
        // An unknown remark type gives an empty list, not null.
        assertTrue(manager.getRemarkList("99").isEmpty());
    }

    @Test
    public void aTableStateIsReadAsOneTableOrAll() {
        // With a table id the answer is a single DeskInfoModel; with null it is a list of all four
        // tables.
        HttpStatus one = DataManager.getInstance().saasDeskState(false, "D2");
        assertTrue(one.success);
        assertEquals("A2", ((DeskInfoModel) one.obj).getTableNm());
        HttpStatus all = DataManager.getInstance().saasDeskState(false, null);
        assertEquals(4, ((List<?>) all.obj).size());
    }

    // ------------------------------------------------------------------ error paths

    @Test
    public void aRefusedSessionReachesHandleHttpErrorAndLogsOut() throws Exception {
        // The backend no longer accepts this token, so the answer fails with 400001 and
        // handleHttpError logs out. Idling the looper then lets the start of LoginActivity be
        // recorded.
        LMAppConfig.token = "ended";
        final AtomicReference<HttpStatus<List<FyMessageModel>>> answer = new AtomicReference<>();
        DataManager.getInstance().getMessageList(new FyMessageParams(), new OnDataListener<List<FyMessageModel>>() {
            @Override
            public void callBack(HttpStatus<List<FyMessageModel>> httpStatus) {
                answer.set(httpStatus);
            }
        });
        HttpStatus<List<FyMessageModel>> status = await(answer);
        assertFalse(status.success);
        assertEquals("400001", status.code);
        assertFalse("handleHttpError logged the till out", LoginCtrl.getInstance().isLogin());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.talvatia.pay.saas.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void noServerIsANetworkErrorForTheListener() throws Exception {
        int port;
        // A port is taken and released at once, so nothing listens on it and the connection is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        LMAppConfig.setServerUrl("http://127.0.0.1:" + port + "/");
        final AtomicReference<HttpStatus<List<FyMessageModel>>> answer = new AtomicReference<>();
        DataManager.getInstance().getMessageList(new FyMessageParams(), new OnDataListener<List<FyMessageModel>>() {
            @Override
            public void callBack(HttpStatus<List<FyMessageModel>> httpStatus) {
                answer.set(httpStatus);
            }
        });
        HttpStatus<List<FyMessageModel>> status = await(answer);
        // A refused connection is a network error, not a refused session, so the login is kept.
        assertTrue(status.isNetworkError());
        assertTrue("the session stays", LoginCtrl.getInstance().isLogin());

        // Back on the backend, a synchronous call succeeds, and the manager is not left flagged as
        // a server error.
        LMAppConfig.setServerUrl(backend.getUrl());
        assertTrue(DataManager.getInstance().saasDeskState(false, "D1").success);
        assertFalse(NetworkConnectManager.getInstance().isServerError());
    }

    @Test
    public void aServerThatDoesNotAnswerIsATimeOut() throws Exception {
        final List<Socket> held = new ArrayList<>();
        try (final ServerSocket silent = new ServerSocket(0)) {
            // The acceptor takes the connection and never answers. Keeping the socket in held
            // stops it from being closed, so the client waits until its read times out.
            Thread acceptor = new Thread(() -> {
                try {
                    held.add(silent.accept());
                } catch (Exception ignored) {
                }
            });
            acceptor.start();
            LMAppConfig.setServerUrl("http://127.0.0.1:" + silent.getLocalPort() + "/");
            HttpParams params = HttpUtils.getHttpParams();
            // The read time-out is set to 1 so the wait ends soon and the call reports a time-out
            // instead of success.
            params.readTimeOut = 1;
            HttpStatus status = HttpUtils.syncWithUri(HttpUri.ORDER_INFO, params);
            assertTrue(status.isTimeOut());
            assertFalse(status.success);
        } finally {
            // The held connection is closed only after the assertions.
            for (Socket socket : held) {
                socket.close();
            }
        }
    }
}
