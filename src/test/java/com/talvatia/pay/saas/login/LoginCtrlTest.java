/*
 * Tests LoginCtrl's session against the static fields of LMAppConfig and the keys kept by
 * SharedPreferencesUtil, under Robolectric. loginSuccess fills the token, the sign key, the shop
 * and the merchant, and stores the login flag, the token and the user as JSON for the next start.
 * logoutAccount clears the token and the session keys but keeps the sign key and the user. The
 * last tests check the server URL setting and the configuration read by configUrlInfo and restored
 * by loadConfig. Because these fields are static, each test sets what it reads.
 */
package com.talvatia.pay.saas.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The till's session: login state, the kept user and token, logout, and the session's configuration. */
@RunWith(RobolectricTestRunner.class)
public class LoginCtrlTest {

    private static UserModel user(String busiModel) {
        UserModel user = new UserModel();
        user.setShopId("S1");
        user.setMchntCd("M1");
        user.setCashierId("1001");
        user.setCashierName("Ann");
        // The business model decides isDeskBusi: 2 sets it and 1 clears it, as the first two tests
        // show.
        user.setBusiModel(busiModel);
        return user;
    }

    @Test
    public void aLoginIsKeptForTheNextStart() {
        LoginCtrl ctrl = LoginCtrl.getInstance();
        // The arguments are the token and then the sign key, which the assertions below read back
        // from LMAppConfig.
        ctrl.loginSuccess(user("2"), "tok-1", "key-1");

        assertTrue(ctrl.isLogin());
        assertEquals("1001", ctrl.getUserModel().getCashierId());
        assertEquals("tok-1", LMAppConfig.token);
        assertEquals("key-1", LMAppConfig.signKey);
        assertEquals("S1", LMAppConfig.shopId);
        assertEquals("M1", LMAppConfig.mchntCd);
        assertTrue(LMAppConfig.isDeskBusi);
        // what the next start reads
        assertTrue(SharedPreferencesUtil.get(LoginCtrl.KEY_LOGIN, false));
        assertEquals("tok-1", SharedPreferencesUtil.get(LoginCtrl.KEY_TOKEN, ""));
        // The user is stored as a large JSON value and is read back with the same mapper that
        // reads the kept user.
        UserModel kept = ObjectJsonMapper.parseJsonObject(SharedPreferencesUtil.getBigValue(LoginCtrl.KEY_USER, ""), UserModel.class);
        assertNotNull(kept);
        assertEquals("Ann", kept.getCashierName());
    }

    @Test
    public void loggingOutEndsTheSessionButKeepsTheUser() {
        LoginCtrl ctrl = LoginCtrl.getInstance();
        ctrl.loginSuccess(user("1"), "tok-2", "key-2");
        assertFalse(LMAppConfig.isDeskBusi);
        // This key is set first so that the test can see logout remove it.
        SharedPreferencesUtil.put("open_cashier_time", "2024-03-05 09:00:00");
        final boolean[] ran = {false};

        ctrl.logoutAccount("test", new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });

        // The assertion follows the call directly, which shows the callback has run by the time
        // logoutAccount returns.
        assertTrue(ran[0]);
        assertFalse(ctrl.isLogin());
        assertEquals("", LMAppConfig.token);
        assertFalse(SharedPreferencesUtil.contains("open_cashier_time"));
        assertFalse(SharedPreferencesUtil.contains(LoginCtrl.KEY_TOKEN));
        // the key of the till and the last user stay
        assertEquals("key-2", LMAppConfig.signKey);
        assertEquals("1001", ctrl.getUserModel().getCashierId());
    }

    @Test
    public void theCloudAddressIsASetting() {
        LMAppConfig.setServerUrl("");
        // An empty address falls back to DEFAULT_SERVER_URL.
        assertEquals(LMAppConfig.DEFAULT_SERVER_URL, LMAppConfig.getServerUrl());
        LMAppConfig.setServerUrl("http://127.0.0.1:4567");
        // A given address gets a trailing slash, and PING_HOST takes its host. The address is
        // emptied again at the end because the setting is static.
        assertEquals("http://127.0.0.1:4567/", LMAppConfig.getServerUrl());
        assertEquals("127.0.0.1", LMAppConfig.PING_HOST);
        LMAppConfig.setServerUrl("");
    }

    @Test
    public void theLoginConfigurationGivesTheShopsAddressesAndSwitches() throws Exception {
        LoginCtrl.getInstance().loginSuccess(user("1"), "t", "k");
        JSONObject config = new JSONObject("{\"reportUrl\":\"http://127.0.0.1:1/report\",\"spDataUrl\":\"http://127.0.0.1:1/sp\","
                + "\"memberPointsUrl\":\"http://127.0.0.1:1/points\",\"amtMaskValue\":30,\"qssy\":\"1\",\"blackAppList\":[\"bad.app\"]}");
        // The JSON holds the report, data and points URLs, the mask value 30, qssy 1 (read as a
        // true isQssy) and a one-entry black list.
        LMAppConfig.configUrlInfo(config, true);

        assertEquals("http://127.0.0.1:1/report", LMAppConfig.getReportUrl());
        assertEquals("http://127.0.0.1:1/sp", LMAppConfig.getSpDataUrl());
        assertEquals(30, LMAppConfig.amtMaskValue);
        assertTrue(LMAppConfig.isQssy);
        assertFalse(LMAppConfig.isUsaTest());
        assertEquals("bad.app", LMAppConfig.blackAppList.get(0));
        // no invoice page: no QR
        assertEquals("", LMAppConfig.getDrawInvoiceURL("1", "2"));
        OrderModel order = new OrderModel();
        order.setOrderNo(88L);
        // The points URL appends the merchant and shop from the logged-in user and the order
        // number, here 88.
        assertEquals("http://127.0.0.1:1/points?mchntCd=M1&shopId=S1&orderNo=88", LMAppConfig.getMemberPointsURL(order));

        // a logged-in start takes the kept configuration again
        LMAppConfig.configUrlInfo(new JSONObject(), false);
        // An empty configuration with false clears the report URL. loadConfig then brings back the
        // value kept by the earlier call with true.
        assertEquals("", LMAppConfig.getReportUrl());
        LMAppConfig.loadConfig();
        assertEquals("http://127.0.0.1:1/report", LMAppConfig.getReportUrl());
    }
}
