/*
 * Runs under Robolectric so Android classes such as WifiManager and Pair work on the JVM.
 * TimeZoneUtils keeps its target zone and server time in static setters' state, so tearDown resets
 * them, along with the JVM default zone, after every test. This keeps the clock test from leaking
 * into the others. The remaining tests cover address lookup through shadowed Wi-Fi, the ArrayUtils
 * list and text helpers, and key removal in JSONCacheUtils.
 */
package com.talvatia.pay.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.JSONCacheUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.TimeZone;

/** The base library: the till's clock check, its own address, list text and the JSON store. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
    /**
     * Captured when the test instance is built, before any test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        TimeZoneUtils.setTargetTimeZoneVal(null);
        TimeZoneUtils.setServerTime(0, 0);
    }

    @Test
    public void clockErrors() {
        // With the device zone and both clock values matching, the target zone can be given as
        // GMT+08:00 or as the bare hour offset 8; both give no error (null).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        TimeZoneUtils.setServerTime(System.currentTimeMillis(), System.currentTimeMillis());
        TimeZoneUtils.setTargetTimeZoneVal("GMT+08:00");
        assertNull(TimeZoneUtils.getLocalTimeErrorStr());
        TimeZoneUtils.setTargetTimeZoneVal("8");
        assertNull(TimeZoneUtils.getLocalTimeErrorStr());

        // a shop in another time zone
        TimeZoneUtils.setTargetTimeZoneVal("Asia/Tokyo");
        // A Tokyo target against a Shanghai device gives ERROR_TIME_ZONE, and the message names
        // both offsets, +08:00 and +09:00.
        Pair<Integer, String> error = TimeZoneUtils.getLocalTimeErrorStr();
        assertEquals(TimeZoneUtils.ERROR_TIME_ZONE, (int) error.first);
        assertTrue(error.second, error.second.contains("GMT+08:00") && error.second.contains("GMT+09:00"));

        // the clock 10 minutes behind the server's
        TimeZoneUtils.setTargetTimeZoneVal("Asia/Shanghai");
        long now = System.currentTimeMillis();
        // Server time 10 minutes ahead of local now gives ERROR_TIME, with the 10 in the message.
        // 2 minutes ahead gives null, so the allowed gap lies between the two.
        TimeZoneUtils.setServerTime(now + 10 * 60 * 1000, now);
        error = TimeZoneUtils.getLocalTimeErrorStr();
        assertEquals(TimeZoneUtils.ERROR_TIME, (int) error.first);
        assertTrue(error.second, error.second.contains("10"));
        // 2 minutes off is within what counts as right
        TimeZoneUtils.setServerTime(now + 2 * 60 * 1000, now);
        assertNull(TimeZoneUtils.getLocalTimeErrorStr());
    }

    @Test
    public void theTillsAddressComesFromAndroid() {
        // The address is injected through Robolectric's shadow WifiManager. With Wi-Fi on, both
        // getWifiIP and getBestIp return it; with Wi-Fi off, getWifiIP is null and getBestIp
        // returns the empty string.
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(loopback());
        shadowOf(wifiManager).setConnectionInfo(info);
        assertEquals("127.0.0.1", FUNetworkUtils.getWifiIP());
        assertEquals("127.0.0.1", FUNetworkUtils.getBestIp());

        wifiManager.setWifiEnabled(false);
        assertNull(FUNetworkUtils.getWifiIP());
        assertEquals("", FUNetworkUtils.getBestIp());
    }

    /**
     * getByAddress with a 4-byte array builds the address without a lookup; the checked exception
     * is wrapped only so the helper can be used inline.
     */
    private static java.net.InetAddress loopback() {
        try {
            return java.net.InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void listsAndText() throws Exception {
        // stringToList trims around commas and drops empty pieces, while stringEmptyToList keeps
        // them, so "100,,300" gives three items. null gives an empty list.
        assertEquals(Arrays.asList("a", "b", "c"), ArrayUtils.stringToList("a, b,,c"));
        assertEquals(Arrays.asList("100", "", "300"), ArrayUtils.stringEmptyToList("100,,300"));
        assertTrue(ArrayUtils.stringToList(null).isEmpty());
        // stringSpace puts the separator after every 2 characters but not after the last group.
        assertEquals("A1-B2-C3", ArrayUtils.stringSpace("A1B2C3", 2, "-"));
        assertEquals("x|y", ArrayUtils.setToString(new LinkedHashSet<>(Arrays.asList("x", "y")), "|"));
        assertEquals("1,2", ArrayUtils.arrayToString(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList(3L, 4L), ArrayUtils.arrayToList(new long[]{3, 4}));
        // xmlToJSON nests child elements as objects under their tag names and keeps leaf text as
        // strings, so <no>7</no> reads back as "7".
        JSONObject json = ArrayUtils.xmlToJSON("<WAPIResult><status>SUCCESS</status><receipt><no>7</no></receipt></WAPIResult>");
        assertEquals("SUCCESS", json.getJSONObject("WAPIResult").getString("status"));
        assertEquals("7", json.getJSONObject("WAPIResult").getJSONObject("receipt").getString("no"));
    }

    @Test
    public void theJsonStore() {
        JSONCacheUtils.put("print_key_1", "a");
        JSONCacheUtils.put("print_key_2", "b");
        JSONCacheUtils.put("other", "c");
        // Drops every key containing the substring, so both print_key_ entries go while other
        // stays; clear then empties the store.
        JSONCacheUtils.removeByKeyContains("print_key_");
        assertNull(JSONCacheUtils.get("print_key_1", null));
        assertEquals("c", JSONCacheUtils.get("other", null));
        JSONCacheUtils.clear();
        assertNull(JSONCacheUtils.get("other", null));
    }
}
