package com.talvatia.pay.baselibrary;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimeZone;

/**
 * Checks the till's clock against the shop: its time zone against the shop's time zone, and its time against
 * the server's time (read from the Date header of the server's answer).
 */
public class TimeZoneUtils {
    /** Error kinds of getLocalTimeErrorStr. */
    public static final int ERROR_TIME_ZONE = 1;
    public static final int ERROR_TIME = 2;
    /** A clock further off than this from the server's counts as wrong. */
    static final long MAX_TIME_DIFF = 3 * 60 * 1000L;

    private static String targetTimeZoneVal;
    private static String timeServerUrl;
    private static volatile boolean serverInit;
    /** Server time less the till's time, in ms. */
    private static volatile long serverOffset;

    /** The address whose answer gives the server's time (the app's server). */
    public static void setTimeServerUrl(String url) {
        timeServerUrl = url;
    }

    public static boolean isServerInit() {
        return serverInit;
    }

    /** Reads the server's time in the background; isServerInit is true once it has been read. */
    public static void initTime() {
        final String url = timeServerUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    long start = System.currentTimeMillis();
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.getResponseCode();
                    long date = connection.getDate();
                    if (date > 0) {
                        long local = (start + System.currentTimeMillis()) / 2;
                        setServerTime(date, local);
                    }
                } catch (Exception e) {
                    XLog.d("TimeZoneUtils initTime " + e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "TimeZoneUtils").start();
    }

    static void setServerTime(long serverTime, long localTime) {
        serverOffset = serverTime - localTime;
        serverInit = true;
    }

    /** The shop's time zone: an id ("Asia/Shanghai"), "GMT+08:00", or hours ("8", "+8", "-5"). */
    public static void setTargetTimeZoneVal(String timeZoneVal) {
        targetTimeZoneVal = timeZoneVal;
    }

    static TimeZone parseTimeZone(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String id = value.trim();
        if (id.matches("[+-]?\\d{1,2}(:\\d{2})?")) {
            id = "GMT" + (id.startsWith("+") || id.startsWith("-") ? id : "+" + id);
        }
        TimeZone zone = TimeZone.getTimeZone(id);
        // getTimeZone answers GMT for an id it does not know.
        if ("GMT".equals(zone.getID()) && !id.toUpperCase().startsWith("GMT") && !id.equalsIgnoreCase("UTC")) {
            return null;
        }
        return zone;
    }

    /**
     * The till's time error, or null when its clock is right: first is ERROR_TIME_ZONE when its time zone is
     * not the shop's (checked first), ERROR_TIME when its time is more than 3 minutes off the server's; second
     * is the text to show.
     */
    public static Pair<Integer, String> getLocalTimeErrorStr() {
        long now = System.currentTimeMillis();
        TimeZone target = parseTimeZone(targetTimeZoneVal);
        TimeZone local = TimeZone.getDefault();
        if (target != null && target.getOffset(now) != local.getOffset(now)) {
            return new Pair<>(ERROR_TIME_ZONE, String.format(I18nUtils.getString(R.string.she_bei_shi_qu_yu_men_dian_shi_qu_bu_yi_zhi),
                    gmt(local.getOffset(now)), gmt(target.getOffset(now))));
        }
        if (serverInit && Math.abs(serverOffset) > MAX_TIME_DIFF) {
            return new Pair<>(ERROR_TIME, String.format(I18nUtils.getString(R.string.she_bei_shi_jian_yu_fu_wu_qi_xiang_cha),
                    Math.abs(serverOffset) / 60000));
        }
        return null;
    }

    private static String gmt(int offsetMs) {
        int minutes = Math.abs(offsetMs) / 60000;
        return String.format("GMT%s%02d:%02d", offsetMs < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
