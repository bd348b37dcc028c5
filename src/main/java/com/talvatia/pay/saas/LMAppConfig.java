package com.talvatia.pay.saas;

import android.net.Uri;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's configuration: the cloud's address (a setting), the till's serial number, the logged-in
 * merchant and shop with their key and token, and the addresses and switches the login hands over
 * (saasConfigRes).
 */
public class LMAppConfig {
    /** Setting holding the cloud's address. */
    static final String KEY_SERVER_URL = "server_url";
    /** The cloud's address when none is set: the backend on this machine. */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:18080/";
    static final String KEY_CONFIG = "saas_config_res";
    static final String KEY_BLACK_STYLE = "app_black_style";

    /** The till's serial number (device id). */
    public static String appSn = "";
    public static String mchntCd = "";
    public static String shopId = "";
    /** The key calls are signed with, and the session token (from the login). */
    public static String signKey = "";
    public static String token = "";
    /** The host the network check pings (the cloud's host). */
    public static String PING_HOST = "127.0.0.1";
    /** Business model of the logged-in shop: table service, tea drinks. */
    public static boolean isDeskBusi;
    public static boolean isChaYinBusi;
    /** Switches from the login's configuration. */
    public static boolean isQssy;
    private static boolean usaTest;
    /** 0..100: share of printed tickets whose amounts are masked (0: none). */
    public static int amtMaskValue;
    /** Whether this device can take WeChat face payments. */
    public static boolean supportWxFacePay;
    /** Packages the shop forbids on its tills. */
    public static List<String> blackAppList = new ArrayList<>();
    private static String reportUrl = "";
    private static String spDataUrl = "";
    private static String drawInvoiceUrl = "";
    private static String memberPointsUrl = "";

    static {
        // The clock check and the network check follow the cloud's address.
        TimeZoneUtils.setTimeServerUrl(getServerUrl());
        updatePingHost(true);
    }

    /** The cloud's address, ending in "/". */
    public static String getServerUrl() {
        String url = SharedPreferencesUtil.get(KEY_SERVER_URL, "");
        return TextUtils.isEmpty(url) ? DEFAULT_SERVER_URL : url;
    }

    /** Stores the cloud's address ("/" is added when missing; empty restores the default). */
    public static void setServerUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url = url + "/";
        }
        SharedPreferencesUtil.put(KEY_SERVER_URL, url == null ? "" : url);
        TimeZoneUtils.setTimeServerUrl(getServerUrl());
        updatePingHost(true);
    }

    /** The till's serial number as read from the device. */
    public static void initAppSn(String sn) {
        appSn = sn == null ? "" : sn;
        XLog.i("appSn=" + appSn);
    }

    /** Takes the logged-in shop (merchant, shop, business model) from the user. */
    public static void initUser(UserModel userModel) {
        mchntCd = userModel == null ? "" : nonNull(userModel.getMchntCd());
        shopId = userModel == null ? "" : nonNull(userModel.getShopId());
        isDeskBusi = userModel != null && userModel.isDeskBusi();
        isChaYinBusi = userModel != null && userModel.isChaYinBusi();
    }

    /**
     * Takes the addresses and switches of a login's saasConfigRes: reportUrl, spDataUrl, drawInvoiceUrl,
     * memberPointsUrl, amtMaskValue, qssy/usaTest ("1" on), blackAppList. With save they are also kept for
     * the next start (see loadConfig).
     */
    public static void configUrlInfo(JSONObject config, boolean save) {
        if (config == null) {
            return;
        }
        reportUrl = config.optString("reportUrl");
        spDataUrl = config.optString("spDataUrl");
        drawInvoiceUrl = config.optString("drawInvoiceUrl");
        memberPointsUrl = config.optString("memberPointsUrl");
        amtMaskValue = config.optInt("amtMaskValue");
        isQssy = "1".equals(config.optString("qssy"));
        usaTest = "1".equals(config.optString("usaTest"));
        List<String> blackList = new ArrayList<>();
        JSONArray array = config.optJSONArray("blackAppList");
        for (int i = 0; array != null && i < array.length(); i++) {
            blackList.add(array.optString(i));
        }
        blackAppList = blackList;
        if (save) {
            SharedPreferencesUtil.putBigValue(KEY_CONFIG, config.toString());
        }
    }

    /** Takes the configuration kept by the last login (a logged-in start). */
    public static void loadConfig() {
        String json = SharedPreferencesUtil.getBigValue(KEY_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            configUrlInfo(new JSONObject(json), false);
        } catch (Exception e) {
            XLog.e("loadConfig", e);
        }
    }

    public static String getReportUrl() {
        return reportUrl;
    }

    public static String getSpDataUrl() {
        return spDataUrl;
    }

    /** The page where a customer draws the invoice of an order; "" when the shop has none. */
    public static String getDrawInvoiceURL(String orderNo, String thirdOrderNo) {
        if (TextUtils.isEmpty(drawInvoiceUrl)) {
            return "";
        }
        return Uri.parse(drawInvoiceUrl).buildUpon()
                .appendQueryParameter("mchntCd", mchntCd)
                .appendQueryParameter("shopId", shopId)
                .appendQueryParameter("orderNo", nonNull(orderNo))
                .appendQueryParameter("thirdOrderNo", nonNull(thirdOrderNo))
                .build().toString();
    }

    /** As getDrawInvoiceURL(String, String), with the order number as a number. */
    public static String getDrawInvoiceURL(long orderNo, String thirdOrderNo) {
        return getDrawInvoiceURL(String.valueOf(orderNo), thirdOrderNo);
    }

    /** The page where a customer collects the member points of an order; "" when the shop has none. */
    public static String getMemberPointsURL(OrderModel orderModel) {
        if (TextUtils.isEmpty(memberPointsUrl) || orderModel == null || !orderModel.isVaildOrderNo()) {
            return "";
        }
        return Uri.parse(memberPointsUrl).buildUpon()
                .appendQueryParameter("mchntCd", mchntCd)
                .appendQueryParameter("shopId", shopId)
                .appendQueryParameter("orderNo", orderModel.getOrderNoStr())
                .build().toString();
    }

    /** The reduced configuration of the US test shops. */
    public static boolean isUsaTest() {
        return usaTest;
    }

    /** The dark style of the cashier screen, kept as a setting. */
    public static void setBlackStyle(boolean blackStyle) {
        SharedPreferencesUtil.put(KEY_BLACK_STYLE, blackStyle);
    }

    /**
     * The ping host follows the cloud's address: refresh re-reads it (the device status dialog opens);
     * otherwise it is only set when still empty.
     */
    public static void updatePingHost(boolean refresh) {
        if (refresh || TextUtils.isEmpty(PING_HOST)) {
            String host = Uri.parse(getServerUrl()).getHost();
            PING_HOST = TextUtils.isEmpty(host) ? "127.0.0.1" : host;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
