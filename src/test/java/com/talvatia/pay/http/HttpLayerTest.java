/*
 * Checks the HTTP client against a local Backend that is started before each test and stopped
 * after it. HttpParams is tested for its defaults, its MAC signing and how values become text.
 * HttpManager.toStatus is tested for how an HTTP code and a body become an HttpStatus. Real round
 * trips go through reqSync and reqAsync: a sign key is fetched and used to sign a login, and the
 * async path is checked for the threads it parses and answers on. Convert's hash and hex helpers
 * are checked against fixed inputs.
 */
package com.talvatia.pay.http;

import android.os.Looper;

import com.talvatia.backend.Backend;
import com.talvatia.pay.http.utils.Convert;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HTTP layer: how requests are built and signed, how answers become an HttpStatus, and what
 * a request that gets no answer reports.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * A new Backend is made for each test, so nothing one test does on the server is seen by the
     * next.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the sending tests build their URLs from
        // backend.getUrl().
        backend = Backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static HttpParams params() {
        HttpParams params = new HttpParams();
        // A new HttpParams already holds language and country (see the first test). Clearing them
        // leaves only the fields each test adds, which the expected sign and form strings depend
        // on.
        params.clear();
        return params;
    }

    /** The fields as the server receives them (every value as text). */
    private static Map<String, String> received(HttpParams params) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are skipped, just as the null "empty" field is missing from the expected
            // sign text in the MAC test.
            if (entry.getValue() != null) {
                map.put(entry.getKey(), HttpParams.valueText(entry.getValue()));
            }
        }
        return map;
    }

    /**
     * A plain model that valueText turns into JSON. Because goodsNumber is a double, it appears as
     * 2.0.
     */
    static class Line {
        long goodsId = 101;
        double goodsNumber = 2;
    }

    // ------------------------------------------------------------------ building requests

    @Test
    public void newParamsCarryTheLanguageAndSigningIsOnByDefault() {
        HttpParams params = new HttpParams();
        assertTrue(params.containsKey("language"));
        assertTrue(params.containsKey("country"));
        assertTrue(params.enableSign);
        assertTrue(params.showDialog);
        assertFalse(params.offlineRequest);

        // A single call sets the request to offline and turns signing off.
        params.mustOffline();
        assertTrue(params.offlineRequest);
        assertFalse("calls to the LAN host are not signed", params.enableSign);
    }

    @Test
    public void theMacCoversEveryOtherFieldSortedByKey() {
        HttpParams params = params();
        params.put("orderNo", 24060001L);
        params.put("amt", 3600);
        params.put("openId", "U1");
        params.put("empty", null);
        // The MAC is computed over the non-null fields present at this point, in key order: amt,
        // openId, orderNo. "empty" is left out because it is null.
        params.calcMacSign("k1");

        assertEquals("amt=3600&openId=U1&orderNo=24060001", HttpParams.signText(params));
        assertEquals(Convert.hmacSHA256ToString("amt=3600&openId=U1&orderNo=24060001", "k1"), params.get(HttpParams.MAC));
        // what the backend checks
        assertEquals(Backend.hmac(Backend.signText(received(params)), "k1"), params.get(HttpParams.MAC));

        // Signing again with another key replaces the MAC rather than adding a second one, so the
        // backend's recomputation with k2 still matches.
        params.calcMacSign("k2");
        assertEquals("signing again replaces the mac", Backend.hmac(Backend.signText(received(params)), "k2"), params.get(HttpParams.MAC));
    }

    @Test
    public void aSignedParameterPutLaterIsCoveredButAPlainOneIsNot() {
        HttpParams params = params();
        params.put("a", "1");
        params.calcMacSign("key");
        String before = (String) params.get(HttpParams.MAC);

        // putSignParam stores the value as text ("42", not 42L) and signs again. The new MAC
        // covers orderNo, using the key given to the last calcMacSign.
        params.putSignParam("orderNo", 42L);
        assertEquals("42", params.get("orderNo"));
        assertNotEquals(before, params.get(HttpParams.MAC));
        assertEquals(Backend.hmac(Backend.signText(received(params)), "key"), params.get(HttpParams.MAC));

        // A plain put leaves the old MAC in place, so the MAC the backend recomputes over the new
        // field set no longer matches.
        params.put("late", "x");
        assertNotEquals(Backend.hmac(Backend.signText(received(params)), "key"), params.get(HttpParams.MAC));
    }

    @Test
    public void valuesAreSentAsTextAndModelsAsJson() throws Exception {
        // Scalars become their text and null becomes an empty string. JSON values keep their JSON
        // text, and other objects, such as a list of models, are serialized to JSON.
        assertEquals("3600", HttpParams.valueText(3600L));
        assertEquals("true", HttpParams.valueText(true));
        assertEquals("", HttpParams.valueText(null));
        assertEquals("[1,2]", HttpParams.valueText(new JSONArray("[1,2]")));
        assertEquals("[{\"goodsId\":101,\"goodsNumber\":2.0}]", HttpParams.valueText(Arrays.asList(new Line())));

        HttpParams params = params();
        params.put("detailList", Arrays.asList(new Line()));
        params.put("extra", new JSONObject("{\"a\":1}"));
        params.put("note", "a b&c");
        // getJSON nests the model list and the JSON object as real JSON. formText instead
        // URL-encodes each value's text, so they travel as encoded JSON strings, with the space as
        // + and & as %26.
        JSONObject json = new JSONObject(params.getJSON());
        assertEquals(101, json.getJSONArray("detailList").getJSONObject(0).getLong("goodsId"));
        assertEquals(1, json.getJSONObject("extra").getInt("a"));
        assertEquals("detailList=%5B%7B%22goodsId%22%3A101%2C%22goodsNumber%22%3A2.0%7D%5D&extra=%7B%22a%22%3A1%7D&note=a+b%26c",
                HttpManager.formText(params));
    }

    @Test
    public void convertGivesHexMd5AndHmac() {
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", Convert.MD5EncodeToHex("123456"));
        assertEquals("0aff", Convert.bytesToHexString(new byte[]{0x0A, (byte) 0xFF}));
        assertEquals("0a ff", Convert.bytesToHexString(new byte[]{0x0A, (byte) 0xFF}, " "));
        // Separators between hex pairs, such as ":" or " ", are skipped, and letters may be either
        // case.
        assertEquals(2, Convert.hexStringToByte("0A:FF").length);
        assertEquals((byte) 0xFF, Convert.hexStringToByte("0a ff")[1]);
        // "0A1B" is 10 × 256 + 27 = 2587. Text that isn't hex yields 0 instead of throwing.
        assertEquals(2587, Convert.hexStringToLong("0A1B"));
        assertEquals(0, Convert.hexStringToLong("zz"));
        // byteBack reverses the array, so the last byte 3 comes first.
        assertEquals(3, Convert.byteBack(new byte[]{1, 2, 3})[0]);
        // RFC 4231 test case 2
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                Convert.hmacSHA256ToString("what do ya want for nothing?", "Jefe"));
    }

    // ------------------------------------------------------------------ reading answers

    @Test
    public void aJsonAnswerGivesCodeMessageAndData() throws Exception {
        // A JSON body with a resultCode is judged by that code. data becomes obj (an object, an
        // array or text), and the whole body stays available in rspJSONObject.
        HttpStatus ok = HttpManager.toStatus(200, "{\"resultCode\":\"000000\",\"resultMsg\":\"done\",\"data\":{\"orderNo\":7}}");
        assertTrue(ok.success);
        assertEquals("000000", ok.code);
        assertEquals("done", ok.msg);
        assertEquals(7, ((JSONObject) ok.obj).getInt("orderNo"));
        assertEquals(7, ok.rspJSONObject.getJSONObject("data").getInt("orderNo"));

        HttpStatus list = HttpManager.toStatus(200, "{\"resultCode\":\"000000\",\"data\":[1,2]}");
        assertEquals(2, ((JSONArray) list.obj).length());
        HttpStatus text = HttpManager.toStatus(200, "{\"resultCode\":\"000000\",\"data\":\"http://x/1\"}");
        assertEquals("http://x/1", text.obj);
        HttpStatus none = HttpManager.toStatus(200, "{\"resultCode\":\"000000\"}");
        assertEquals("no data reads as empty text", "", none.obj);

        // A refused code fails without counting as a network error or a timeout, so callers can
        // tell a server refusal from a lost connection.
        HttpStatus refused = HttpManager.toStatus(200, "{\"resultCode\":\"400001\",\"resultMsg\":\"log in again\"}");
        assertFalse(refused.success);
        assertEquals("400001", refused.code);
        assertEquals("log in again", refused.msg);
        assertFalse(refused.isNetworkError());
        assertFalse(refused.isTimeOut());
    }

    @Test
    public void otherAnswersFollowTheHttpStatus() {
        // A body with no resultCode, whether XML or plain JSON, succeeds on HTTP 200. XML has no
        // rspJSONObject and is returned whole as obj.
        HttpStatus xml = HttpManager.toStatus(200, "<WAPIResult><status>SUCCESS</status></WAPIResult>");
        assertTrue(xml.success);
        assertNull(xml.rspJSONObject);
        assertEquals("<WAPIResult><status>SUCCESS</status></WAPIResult>", xml.obj);
        HttpStatus plainJson = HttpManager.toStatus(200, "{\"success\":true}");
        assertTrue(plainJson.success);
        assertTrue(plainJson.rspJSONObject.optBoolean("success"));

        // A 500 fails and its number becomes the code, yet it isn't reported as a network error.
        HttpStatus error = HttpManager.toStatus(500, "oops");
        assertFalse(error.success);
        assertEquals("500", error.code);
        assertFalse(error.isNetworkError());
    }

    @Test
    public void aStatusMadeFromACodeIsASuccessOnlyFor000000() {
        assertTrue(new HttpStatus<>("000000").success);
        assertFalse(new HttpStatus<>("-100", "x").success);
        assertTrue(new HttpStatus<>(HttpStatus.NETWORK_ERROR).isNetworkError());
        assertTrue(new HttpStatus<>(HttpStatus.TIME_OUT).isTimeOut());
    }

    // ------------------------------------------------------------------ sending

    @Test
    public void aSignedCallIsAcceptedByTheBackendAndAForgedOneIsNot() throws Exception {
        HttpParams keyParams = params();
        keyParams.put("appSn", "SN-HTTP");
        // getKey is called unsigned, and its answer holds the signKey used to sign the login
        // below.
        HttpStatus key = HttpManager.getInstance().reqSync(backend.getUrl() + "public/getKey.action", HttpMethod.POST, null, keyParams);
        assertTrue(key.toString(), key.success);
        String signKey = ((JSONObject) key.obj).getString("signKey");

        HttpParams login = params();
        login.put("appSn", "SN-HTTP");
        login.put("loginAccount", "13800000001");
        // The password is sent as the lower-case hex form of its MD5 hash.
        login.put("loginPwd", Convert.MD5EncodeToHex("123456").toLowerCase());
        login.calcMacSign(signKey);
        HttpStatus user = HttpManager.getInstance().reqSync(backend.getUrl() + "public/login.action", HttpMethod.POST, null, login);
        assertTrue(user.toString(), user.success);
        assertEquals("1001", ((JSONObject) user.obj).getString("cashierId"));

        // Changing a field after calcMacSign leaves the earlier MAC in place, so the backend
        // rejects the call with 400001.
        login.put("loginAccount", "13800000002");
        HttpStatus forged = HttpManager.getInstance().reqSync(backend.getUrl() + "public/login.action", HttpMethod.POST, null, login);
        assertEquals("400001", forged.code);
    }

    @Test
    public void anAsyncCallParsesOnAWorkerAndAnswersOnTheMainThread() throws Exception {
        final AtomicReference<Thread> parseThread = new AtomicReference<>();
        final AtomicReference<Thread> answerThread = new AtomicReference<>();
        final AtomicReference<HttpStatus> answer = new AtomicReference<>();
        HttpParams params = params();
        params.put("appSn", "SN-ASYNC");
        // onParseRspData runs off the main thread before onResponse and may replace obj. Here it
        // reduces the key object to the signKey text that the assertions read.
        HttpManager.getInstance().reqAsync(backend.getUrl() + "public/getKey.action", HttpMethod.POST, null, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                parseThread.set(Thread.currentThread());
                httpStatus.obj = ((JSONObject) httpStatus.obj).optString("signKey");
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                answerThread.set(Thread.currentThread());
                answer.set(httpStatus);
            }
        });
        waitFor(answer);
        assertTrue(answer.get().success);
        assertFalse(((String) answer.get().obj).isEmpty());
        assertEquals(Looper.getMainLooper().getThread(), answerThread.get());
        assertNotEquals(Looper.getMainLooper().getThread(), parseThread.get());
    }

    @Test
    public void aParserThatFailsTurnsTheAnswerIntoAFailure() throws Exception {
        final AtomicReference<HttpStatus> answer = new AtomicReference<>();
        HttpParams params = params();
        params.put("appSn", "SN-ASYNC");
        HttpManager.getInstance().reqAsync(backend.getUrl() + "public/getKey.action", HttpMethod.POST, null, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // The thrown exception doesn't propagate out of the call; onResponse still
                // arrives, but marked as failed.
                throw new IllegalStateException("bad data");
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                answer.set(httpStatus);
            }
        });
        waitFor(answer);
        assertFalse(answer.get().success);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s). Each round idles the Robolectric main looper
     * so callbacks posted to it can run; without the idle, onResponse would never be delivered.
     */
    static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", ref.get() != null);
    }
}
