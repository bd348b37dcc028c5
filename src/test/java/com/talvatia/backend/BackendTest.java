/*
 * Starts a Backend in the same process before each test and drives it through a Client that posts
 * form fields over HTTP, signs them and reads back JSON answers. Each test then checks both the
 * answer and the Backend's store, which it reads directly through backend.store(). Calls made
 * after login carry an HMAC made with the device key and the session token; the session test
 * removes these one at a time to show what is refused. The order, table, voucher, recharge, stock,
 * shift and message tests each follow one piece of state through a sequence of calls and compare
 * it with values read before the first call. Amounts are long hundredths, as the 3 x 12.00 = 3600
 * check shows, and stock counts are doubles compared within 0.001.
 */
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.saas.http.HttpUri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The backend replacement's rules, called over HTTP the way the till calls it (form fields signed
 * with the device key, the session token).
 */
public class BackendTest {

    private Backend backend;
    private Client till;

    @Before
    public void start() throws Exception {
        // Port 0 is passed to start, and every address is taken from getUrl, so no test fixes a
        // port.
        backend = Backend.start(0);
        // The serial number becomes the appSn sent with every call; the session test uses a second
        // serial to show that a token is bound to the device that logged in.
        till = new Client(backend.getUrl(), "SN-TEST-1");
    }

    @After
    public void stop() {
        // @After runs even after a failed assertion, so stop is still reached.
        backend.stop();
    }

    /** A till: its serial number, the key and token it was handed. */
    static class Client {
        final String url;
        final String appSn;
        /**
         * Both start null; call signs only once key is set and sends token only once it is set, so
         * the first getKey call of a login goes out bare.
         */
        String key;
        String token;

        Client(String url, String appSn) {
            this.url = url;
            this.appSn = appSn;
        }

        /**
         * Builds the form in this order: the keyValues pairs, then appSn, then token, then mac.
         * The mac is computed last over everything before it, so appSn and token are covered by
         * the signature. It is left out while no key is held. keyValues must come in name/value
         * pairs; an odd count throws ArrayIndexOutOfBoundsException at the last name.
         */
        JsonObject call(String path, String... keyValues) throws Exception {
            // LinkedHashMap keeps insertion order, so the posted body lists the fields in the
            // order they were put.
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < keyValues.length; i += 2) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
            params.put("appSn", appSn);
            if (token != null) {
                params.put("token", token);
            }
            if (key != null) {
                params.put("mac", Backend.hmac(Backend.signText(params), key));
            }
            return post(path, params);
        }

        /**
         * Writes the fields as an application/x-www-form-urlencoded body, URL-encoding each name
         * and value as UTF-8 and joining them with '&', then parses the reply as a JSON object.
         * getInputStream throws for an HTTP error status, so these tests read failures from
         * resultCode, not from the status.
         */
        JsonObject post(String path, Map<String, String> params) throws Exception {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the output stream ends the request body before the reply is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject();
        }

        /** Gets the key, then logs in as account. */
        void login(String account, String password) throws Exception {
            // Both are cleared first so the getKey call goes out without an old mac or token; a
            // second login in the same test, as in the shift test, therefore starts clean.
            key = null;
            token = null;
            key = data(call("public/getKey.action")).getAsJsonObject().get("signKey").getAsString();
            // The password is sent as Backend.md5 of the plain text. This call is already signed
            // with the fresh key but carries no token yet.
            JsonObject user = data(call("public/login.action", "loginAccount", account, "loginPwd", Backend.md5(password))).getAsJsonObject();
            token = user.get("token").getAsString();
        }
    }

    /**
     * Collects every byte before decoding as UTF-8, so a multi-byte character split across two
     * 4096-byte reads still decodes correctly.
     */
    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String code(JsonObject answer) {
        return answer.get("resultCode").getAsString();
    }

    /**
     * Fails the test, with the whole answer as the message, unless resultCode equals Backend.OK.
     * It then returns data, which is an object or an array depending on the endpoint.
     */
    static JsonElement data(JsonObject answer) {
        assertEquals(answer.toString(), Backend.OK, code(answer));
        return answer.get("data");
    }

    /**
     * Reads the store directly instead of over HTTP, so assertions see what was saved, not only
     * what the endpoint echoed.
     */
    private JsonObject product(long goodsId) {
        return backend.store().find("products", "goodsId", goodsId);
    }

    private JsonObject member(String openId) {
        return backend.store().find("members", "openId", openId);
    }

    // ------------------------------------------------------------------ session

    @Test
    public void loginChecksThePasswordAndHandsOutKeyAndToken() throws Exception {
        // Only the key is set, with no token, so these login calls are signed but carry no
        // session. A wrong password and an unknown account get the same code, 100001.
        till.key = data(till.call("public/getKey.action")).getAsJsonObject().get("signKey").getAsString();
        assertEquals("100001", code(till.call("public/login.action", "loginAccount", "13800000001", "loginPwd", Backend.md5("wrong"))));
        assertEquals("100001", code(till.call("public/login.action", "loginAccount", "nobody", "loginPwd", Backend.md5("123456"))));

        JsonObject user = data(till.call("public/login.action", "loginAccount", "13800000001", "loginPwd", Backend.md5("123456"))).getAsJsonObject();
        assertEquals("1001", user.get("cashierId").getAsString());
        assertEquals("20001", user.get("shopId").getAsString());
        // The login answer repeats the key already fetched, points reportUrl at this backend, and
        // must not contain the password hash anywhere in its JSON.
        assertEquals(till.key, user.get("signKey").getAsString());
        assertFalse(user.get("token").getAsString().isEmpty());
        assertTrue(user.getAsJsonObject("saasConfigRes").get("reportUrl").getAsString().startsWith(backend.getUrl()));
        assertFalse(user.toString().contains(Backend.md5("123456")));
    }

    @Test
    public void callsNeedTheDeviceKeyAndAValidToken() throws Exception {
        till.login("13800000001", "123456");
        assertEquals(Backend.OK, code(till.call("message/list.action")));

        // Each bad credential is swapped in, checked and put back before the next, so each
        // KEY_INVALID comes from exactly one change: a wrong key, no mac at all, no token, or an
        // unknown token.
        String key = till.key;
        till.key = "not-the-key";
        assertEquals(Backend.KEY_INVALID, code(till.call("message/list.action")));
        till.key = null;
        assertEquals(Backend.KEY_INVALID, code(till.call("message/list.action")));
        till.key = key;

        String token = till.token;
        till.token = null;
        assertEquals(Backend.KEY_INVALID, code(till.call("message/list.action")));
        till.token = "made-up";
        assertEquals(Backend.KEY_INVALID, code(till.call("message/list.action")));
        till.token = token;

        // a token belongs to the device that logged in
        Client other = new Client(backend.getUrl(), "SN-TEST-2");
        // The second device has its own valid key; it is refused only because the token it
        // presents was issued to SN-TEST-1.
        other.key = data(other.call("public/getKey.action")).getAsJsonObject().get("signKey").getAsString();
        other.token = token;
        assertEquals(Backend.KEY_INVALID, code(other.call("message/list.action")));

        // the handover ends the session
        data(till.call("shift/logout.action", "queryType", "00"));
        // After shift/logout with queryType 00, the same token is refused.
        assertEquals(Backend.KEY_INVALID, code(till.call("message/list.action")));
    }

    // ------------------------------------------------------------------ orders

    @Test
    public void aPaidOrderTakesStockAndBalanceAndARefundGivesThemBack() throws Exception {
        till.login("13800000001", "123456");
        // Baselines are read from the store before any call, so later asserts check changes rather
        // than seeded values.
        double stock = product(101).get("goodsCount").getAsDouble();
        long balance = member("U1").get("balance").getAsLong();
        long points = member("U1").get("totalPoint").getAsLong();

        // Worked total: goodsNumber 2 × goodsPrice 1800 = payAmt 3600. The order stays in state 01
        // until it is paid.
        JsonObject order = data(till.call("order/create.action",
                "detailList", "[{\"goodsId\":101,\"goodsName\":\"Americano\",\"goodsNumber\":2,\"goodsPrice\":1800}]")).getAsJsonObject();
        assertEquals(3600, order.get("payAmt").getAsLong());
        assertEquals("01", order.get("orderState").getAsString());
        assertEquals("creating takes no stock", stock, product(101).get("goodsCount").getAsDouble(), 0.001);
        String orderNo = order.get("orderNo").getAsString();

        // Paying the full 3600 from U1's balance (YFK) moves the order to 05. It takes 2 from
        // stock and 3600 from balance, and adds 36 points (3600 / 100). A second payment on the
        // paid order gets 300103.
        JsonObject paid = data(till.call("order/goPay.action", "orderNo", orderNo, "payType", "YFK", "openId", "U1")).getAsJsonObject();
        assertEquals("05", paid.get("orderState").getAsString());
        assertEquals(stock - 2, product(101).get("goodsCount").getAsDouble(), 0.001);
        assertEquals(balance - 3600, member("U1").get("balance").getAsLong());
        assertEquals(points + 36, member("U1").get("totalPoint").getAsLong());
        assertEquals("300103", code(till.call("order/goPay.action", "orderNo", orderNo, "payType", "CASH")));

        // With canBackStock true the refund puts the 2 back in stock. Balance and points return to
        // their baselines, and a repeated refund gets 300501.
        JsonObject refunded = data(till.call("order/refund.action", "orderNo", orderNo, "canBackStock", "true")).getAsJsonObject();
        assertEquals("07", refunded.get("orderState").getAsString());
        assertEquals(stock, product(101).get("goodsCount").getAsDouble(), 0.001);
        assertEquals(balance, member("U1").get("balance").getAsLong());
        assertEquals(points, member("U1").get("totalPoint").getAsLong());
        assertEquals("300501", code(till.call("order/refund.action", "orderNo", orderNo)));
    }

    @Test
    public void aBalancePaymentNeedsEnoughBalanceAndPartPaymentsAddUp() throws Exception {
        till.login("13800000001", "123456");
        // No goodsPrice is sent, so the price comes from the goods. The create answer is used only
        // for orderNo, and payAmt is read from the store.
        String orderNo = data(till.call("order/create.action",
                "detailList", "[{\"goodsId\":104,\"goodsNumber\":3}]")).getAsJsonObject().get("orderNo").getAsString();
        // price taken from the goods: 3 x 12.00
        assertEquals(3600, backend.store().find("orders", "orderNo", orderNo).get("payAmt").getAsLong());
        // U2's balance cannot cover 3600, giving 200102. Cash of 5000 against 3600 due is refused
        // with 300104 rather than accepted with change.
        assertEquals("200102", code(till.call("order/goPay.action", "orderNo", orderNo, "payType", "YFK", "openId", "U2")));
        assertEquals("300104", code(till.call("order/goPay.action", "orderNo", orderNo, "payType", "CASH", "payAmt", "5000")));

        // A 1000 part payment keeps the order open (01) and stock stays at 40. CARD with no payAmt
        // then pays the remaining 2600 and closes the order (05) with two pay records; only then
        // are 3 taken from stock, 40 to 37.
        JsonObject part = data(till.call("order/goPay.action", "orderNo", orderNo, "payType", "CASH", "payAmt", "1000")).getAsJsonObject();
        assertEquals("01", part.get("orderState").getAsString());
        assertEquals(40, product(104).get("goodsCount").getAsDouble(), 0.001);
        JsonObject rest = data(till.call("order/goPay.action", "orderNo", orderNo, "payType", "CARD")).getAsJsonObject();
        assertEquals("05", rest.get("orderState").getAsString());
        assertEquals(2, rest.getAsJsonArray("payRecordList").size());
        assertEquals(37, product(104).get("goodsCount").getAsDouble(), 0.001);
    }

    @Test
    public void tablesOpenCarryTheirOrderAndAreFreedWhenItIsDone() throws Exception {
        till.login("13800000001", "123456");
        // Opening D1 for 3 guests returns a positive order number; opening the occupied D1 again
        // gets 600002.
        JsonArray opened = data(till.call("desk/open.action", "tableList", "[{\"termId\":\"D1\"}]", "guestsCount", "3")).getAsJsonArray();
        long orderNo = opened.get(0).getAsJsonObject().get("orderNo").getAsLong();
        assertTrue(orderNo > 0);
        assertEquals("600002", code(till.call("desk/open.action", "tableList", "[{\"termId\":\"D1\"}]", "guestsCount", "2")));

        // Products are added by table id rather than by order number, and adding them moves D1 to
        // tableState 02.
        data(till.call("order/addProducts.action", "tableTalvatiaId", "D1", "detailList", "[{\"goodsId\":103,\"goodsNumber\":1,\"goodsPrice\":1500}]"));
        assertEquals("02", backend.store().find("desks", "termId", "D1").get("tableState").getAsString());
        // Completing before payment is refused with 300104. After a full CASH payment a table
        // order waits at 03; only completeOrder moves it to 05 and returns the desk to 00.
        assertEquals("300104", code(till.call("desk/completeOrder.action", "orderNo", String.valueOf(orderNo))));
        JsonObject paid = data(till.call("order/goPay.action", "orderNo", String.valueOf(orderNo), "payType", "CASH")).getAsJsonObject();
        assertEquals("table orders stay open until completed", "03", paid.get("orderState").getAsString());
        JsonObject done = data(till.call("desk/completeOrder.action", "orderNo", String.valueOf(orderNo))).getAsJsonObject();
        assertEquals("05", done.get("orderState").getAsString());
        assertEquals("00", backend.store().find("desks", "termId", "D1").get("tableState").getAsString());
    }

    @Test
    public void aVoucherIsUsedOnceAndComesBackWhenRefunded() throws Exception {
        till.login("13800000001", "123456");
        String orderNo = data(till.call("order/create.action",
                "detailList", "[{\"goodsId\":101,\"goodsNumber\":2,\"goodsPrice\":1800}]")).getAsJsonObject().get("orderNo").getAsString();
        // An unknown code gets 500004, and so does a code that has already been used. MT0001 is
        // worth 3600, the same as the 2 × 1800 order.
        assertEquals("500004", code(till.call("coupon/query.action", "couponCode", "NOPE")));
        assertEquals(3600, data(till.call("coupon/query.action", "couponCode", "MT0001")).getAsJsonObject().get("dealValue").getAsLong());

        // Consuming returns the coupons now on the order. After that the code fails both a query
        // and a second consume.
        JsonArray used = data(till.call("coupon/consume.action", "orderNo", orderNo, "couponCode", "MT0001")).getAsJsonArray();
        assertEquals("MT0001", used.get(0).getAsJsonObject().get("cashierCouponId").getAsString());
        assertEquals("500004", code(till.call("coupon/query.action", "couponCode", "MT0001")));
        assertEquals("500004", code(till.call("coupon/consume.action", "orderNo", orderNo, "couponCode", "MT0001")));

        // Refunding with revoke true takes the voucher off the order (groupPayList becomes empty)
        // and makes the code answer a query again.
        JsonObject order = data(till.call("coupon/refund.action", "orderNo", orderNo, "couponList", "[\"MT0001\"]", "revoke", "true")).getAsJsonObject();
        assertEquals(0, order.getAsJsonArray("groupPayList").size());
        assertEquals(Backend.OK, code(till.call("coupon/query.action", "couponCode", "MT0001")));
    }

    // ------------------------------------------------------------------ members, stock, shifts, messages

    @Test
    public void aRechargeAndAStockInChangeWhatTheBackendHolds() throws Exception {
        till.login("13800000001", "123456");
        long balance = member("U2").get("balance").getAsLong();
        // A 10000 recharge under ruleId 1 raises the balance by 11000, so this rule adds 1000.
        // member/info reads back the same figure from the store.
        JsonObject member = data(till.call("member/recharge.action", "openId", "U2", "chargeAmt", "10000", "ruleId", "1")).getAsJsonObject();
        assertEquals(balance + 11000, member.get("balance").getAsLong());
        assertEquals(balance + 11000, data(till.call("member/info.action", "openId", "U2")).getAsJsonObject().get("balance").getAsLong());

        double stock = product(103).get("goodsCount").getAsDouble();
        // orderType 01 adds incomeCount 5 × goodsConvertScale 2 = 10 units to goods 103. orderType
        // 02 asking for 9999 is refused with StockApi.NOT_ENOUGH.
        data(till.call("stock/orderSave.action", "orderType", "01",
                "detailList", "[{\"goodsId\":103,\"incomeCount\":5,\"incomePrice\":3.5,\"goodsConvertScale\":2}]"));
        assertEquals(stock + 10, product(103).get("goodsCount").getAsDouble(), 0.001);
        assertEquals(NOT_ENOUGH_CODE, code(till.call("stock/orderSave.action", "orderType", "02",
                "detailList", "[{\"goodsId\":103,\"incomeCount\":9999}]")));
        // version is a millisecond time one minute back. Goods 103 is the only goods this test
        // touched, and it is the one item returned.
        JsonArray changed = data(till.call("product/list.action", "version", String.valueOf(System.currentTimeMillis() - 60000))).getAsJsonArray();
        assertEquals("the product sync sees the changed goods", 1, changed.size());
        assertEquals(103, changed.get(0).getAsJsonObject().get("goodsId").getAsLong());
    }

    /**
     * Takes the code from StockApi itself, so the assert follows that constant rather than a
     * copied literal.
     */
    private static final String NOT_ENOUGH_CODE = StockApi.NOT_ENOUGH;

    @Test
    public void theShiftSumsItsPaymentsRechargesAndPettyCash() throws Exception {
        till.login("13800000001", "123456");
        // The petty cash amount is set at the start of the shift, before any sale.
        data(till.call("shift/imprest.action", "imprestAmt", "5000"));
        String orderNo = data(till.call("order/create.action",
                "detailList", "[{\"goodsId\":102,\"goodsNumber\":1,\"goodsPrice\":2200}]")).getAsJsonObject().get("orderNo").getAsString();
        data(till.call("order/goPay.action", "orderNo", orderNo, "payType", "CASH", "cashReceivedAmt", "3000"));
        data(till.call("member/recharge.action", "openId", "U2", "chargeAmt", "2000", "payType", "CASH"));

        // Worked sums: 5000 petty cash, a 2200 sale paid in cash with 3000 handed over, and a 2000
        // cash recharge. cashAmt counts the 2200 due, not the 3000 received, and the drawer holds
        // 5000 + 2200 + 2000 = 9200.
        JsonObject stats = data(till.call("shift/logout.action", "queryType", "00", "imprestAmt", "50")).getAsJsonObject();
        assertEquals(2200, stats.get("cashAmt").getAsLong());
        assertEquals(2000, stats.get("memberCashAmt").getAsLong());
        assertEquals(5000 + 2200 + 2000, stats.get("cashInDrawerAmt").getAsLong());
        assertEquals(1, stats.getAsJsonObject("shiftSaleResData").get("orderCount").getAsLong());
        assertEquals(1.0, stats.getAsJsonArray("specDataList").get(0).getAsJsonObject().get("goodsNumber").getAsDouble(), 0.001);

        // the next login starts a new shift with what was left in the drawer
        till.login("13800000001", "123456");
        // After logging in again, shift/info reports imprestAmt 5000 and cashAmt 0, so the new
        // shift's sales cash starts from zero.
        JsonObject next = data(till.call("shift/info.action", "queryType", "00")).getAsJsonObject();
        assertEquals(5000, next.get("imprestAmt").getAsLong());
        assertEquals(0, next.get("cashAmt").getAsLong());
    }

    @Test
    public void messagesArePagedAndMarkedRead() throws Exception {
        till.login("13800000002", "654321");
        // Account 13800000002 has 2 unread messages, newest first (rowId 3). Page 2 of size 2 with
        // no readStatus filter holds 1, so there are three messages in all.
        JsonArray unread = data(till.call("message/list.action", "readStatus", "00", "pageNum", "1", "pageSize", "20")).getAsJsonArray();
        assertEquals(2, unread.size());
        assertEquals("newest first", 3, unread.get(0).getAsJsonObject().get("rowId").getAsLong());
        assertEquals(1, data(till.call("message/list.action", "pageNum", "2", "pageSize", "2")).getAsJsonArray().size());

        // Marking rowId 3 read leaves only rowId 2 unread.
        data(till.call("message/read.action", "rowIdList", "[3]"));
        JsonArray left = data(till.call("message/list.action", "readStatus", "00")).getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getAsJsonObject().get("rowId").getAsLong());
    }

    @Test
    public void theReportPageNeedsASignedLinkAndShowsTheShift() throws Exception {
        till.login("13800000001", "123456");
        // Builds the fields a till would put in the report link: appSn, token and timeZone, signed
        // with the device key. Values go in unencoded, and the link keeps a trailing '&'.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appSn", till.appSn);
        params.put("token", till.token);
        params.put("timeZone", "Asia/Shanghai");
        params.put("mac", Backend.hmac(Backend.signText(params), till.key));
        StringBuilder link = new StringBuilder(backend.getUrl() + "h5/report?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            link.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        HttpURLConnection page = (HttpURLConnection) new URL(link.toString()).openConnection();
        // getResponseCode is read instead of getInputStream, because a 403 would make
        // getInputStream throw.
        assertEquals(200, page.getResponseCode());
        assertTrue(read(page.getInputStream()).contains("Talvatia Cafe"));

        // Changing one signed value, the time zone, without signing again gets 403.
        HttpURLConnection forged = (HttpURLConnection) new URL(link.toString().replace("Shanghai", "Tokyo")).openConnection();
        assertEquals(403, forged.getResponseCode());
    }

    @Test
    public void everyCloudEndpointOfHttpUriHasAHandler() {
        // Every HttpUri constant not prefixed OFFLINE_ must be served under its toString, so a new
        // cloud endpoint fails this test until Backend handles it.
        for (HttpUri uri : HttpUri.values()) {
            if (!uri.name().startsWith("OFFLINE_")) {
                assertTrue(uri + " -> " + uri.toString(), backend.serves(uri.toString()));
            }
        }
    }
}
