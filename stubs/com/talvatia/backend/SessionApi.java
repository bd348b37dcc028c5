// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.talvatia.backend.Store.l;
import static com.talvatia.backend.Store.s;

/**
 * Stands in for the cloud backend's session calls: the device key, cashier login (password check,
 * token), screen unlock, back-office token, MQTT broker, app version, the service provider's login,
 * the default device.
 */
class SessionApi {

    static void register(Map<String, Backend.Handler> r) {
        r.put("public/getKey.action", SessionApi::getKey);
        r.put("public/login.action", SessionApi::login);
        r.put("user/lockOpen.action", SessionApi::lockOpen);
        r.put("user/spToken.action", SessionApi::spToken);
        r.put("mqtt/config.action", req -> req.store.obj("mqtt"));
        r.put("app/version.action", req -> req.store.obj("appVersion"));
        r.put("device/changeDefault.action", SessionApi::changeDefault);
        r.put("public/loginTerm.action", SessionApi::spLogin);
        r.put("shopGroup/selectList.action", SessionApi::spShopList);
        r.put("menu/shopMenuList.action", req -> new JsonArray());
        r.put("getSaasConfig.action", req -> saasConfig(req));
    }

    /** The device's key (made on its first call); a logged-in device's token must still hold. */
    static Object getKey(Backend.Req req) throws Backend.Fail {
        String appSn = req.str("appSn");
        if (appSn.isEmpty()) {
            throw new Backend.Fail(Backend.KEY_INVALID, "the device has no serial number");
        }
        if (req.has("token") && req.store.session(req.str("token")) == null) {
            throw new Backend.Fail(Backend.KEY_INVALID, "the session ended, please log in again");
        }
        JsonObject data = new JsonObject();
        data.addProperty("signKey", req.store.issueKey(appSn));
        return data;
    }

    /**
     * Checks the cashier's password (lower-case MD5 hex), opens a session and the cashier's shift,
     * and hands out the user, token and key.
     */
    static Object login(Backend.Req req) throws Backend.Fail {
        JsonObject staff = req.store.find("staff", "loginAccount", req.str("loginAccount"));
        if (staff == null) {
            staff = req.store.find("staff", "cashierId", req.str("loginAccount"));
        }
        if (staff == null || !s(staff, "loginPwd").equalsIgnoreCase(req.str("loginPwd"))) {
            throw new Backend.Fail("100001", "wrong account or password");
        }
        String appSn = req.str("appSn");
        String token = req.store.openSession(s(staff, "cashierId"), appSn);
        ShiftApi.openShift(req.store, s(staff, "cashierId"), appSn);
        JsonObject data = user(req.store, staff, appSn);
        data.addProperty("token", token);
        data.addProperty("signKey", req.store.deviceKey(appSn));
        data.add("saasConfigRes", saasConfig(req));
        data.add("verifyMenuList", req.store.list("verifyMenuList").deepCopy());
        return data;
    }

    /** The UserModel of the cashier on the device: the shop's fields with the cashier's. */
    static JsonObject user(Store store, JsonObject staff, String appSn) {
        JsonObject user = store.obj("shop").deepCopy();
        user.addProperty("mchntCd", s(store.obj("merchant"), "mchntCd"));
        user.addProperty("mchntName", s(store.obj("merchant"), "mchntName"));
        user.addProperty("cashierId", s(staff, "cashierId"));
        user.addProperty("cashierName", s(staff, "cashierName"));
        user.add("permissionMenuList", Store.arr(staff, "permissionMenuList").deepCopy());
        JsonObject device = store.device(appSn);
        user.addProperty("termId", "T" + appSn);
        user.addProperty("defaultDevice", s(device, "defaultDevice"));
        user.addProperty("sysCurrentTimestamp", System.currentTimeMillis());
        user.addProperty("lastLeaveImprestAmt", l(store.obj("cash"), "leaveImprestAmt"));
        return user;
    }

    /** The addresses the app opens: the H5 report, data, invoice and points pages of this server. */
    static JsonObject saasConfig(Backend.Req req) {
        JsonObject config = new JsonObject();
        config.addProperty("reportUrl", req.baseUrl + "h5/report");
        config.addProperty("spDataUrl", req.baseUrl);
        config.addProperty("drawInvoiceUrl", req.baseUrl + "h5/invoice");
        config.addProperty("memberPointsUrl", req.baseUrl + "h5/points");
        config.addProperty("amtMaskValue", 0);
        return config;
    }

    /** The logged-in cashier's password unlocks the screen. */
    static Object lockOpen(Backend.Req req) throws Backend.Fail {
        JsonObject staff = req.store.require("staff", "cashierId", req.cashierId(), "100002", "no such cashier");
        if (!s(staff, "loginPwd").equalsIgnoreCase(req.str("loginPwd"))) {
            throw new Backend.Fail("100001", "wrong password");
        }
        return "";
    }

    /**
     * A one-time token for the back office page; data.url opens it.
     */
    static Object spToken(Backend.Req req) {
        String spToken = Backend.md5(req.str("token") + System.nanoTime());
        JsonObject tokens = req.store.obj("spTokens");
        tokens.addProperty(spToken, req.cashierId());
        JsonObject data = new JsonObject();
        data.addProperty("spToken", spToken);
        data.addProperty("url", req.baseUrl + "h5/backOffice?spToken=" + spToken);
        return data;
    }

    /** This device becomes the shop's default device (LAN host); the others stop being it. */
    static Object changeDefault(Backend.Req req) {
        JsonObject devices = req.store.obj("devices");
        for (Map.Entry<String, JsonElement> entry : devices.entrySet()) {
            entry.getValue().getAsJsonObject().addProperty("defaultDevice", entry.getKey().equals(req.str("appSn")) ? "1" : "0");
        }
        return "";
    }

    /**
     * The service provider's (print helper's) login: an account of the serviceProviders block, its password
     * (lower-case MD5 hex) and a human-check value the captcha page handed out (kept until a login succeeds).
     */
    static Object spLogin(Backend.Req req) throws Backend.Fail {
        if (!req.store.obj("nvcValues").has(req.str("nvcVal"))) {
            throw new Backend.Fail("100166", "the human check failed, please try again");
        }
        JsonObject provider = req.store.find("serviceProviders", "loginId", req.str("loginId"));
        if (provider == null || !s(provider, "loginPwd").equalsIgnoreCase(req.str("loginPwd"))) {
            throw new Backend.Fail("100001", "wrong account or password");
        }
        req.store.obj("nvcValues").remove(req.str("nvcVal"));
        String spToken = Backend.md5("sp" + s(provider, "loginId") + System.nanoTime());
        req.store.obj("providerTokens").addProperty(spToken, s(provider, "loginId"));
        JsonObject data = provider.deepCopy();
        data.remove("loginPwd");
        data.remove("shopGroups");
        data.addProperty("token", spToken);
        data.add("saasConfigRes", saasConfig(req));
        return data;
    }

    /** The shop groups of the token's provider, each with the shops it names (as the backend holds them). */
    static Object spShopList(Backend.Req req) throws Backend.Fail {
        JsonElement loginId = req.store.obj("providerTokens").get(req.str("token"));
        if (loginId == null) {
            throw new Backend.Fail(Backend.KEY_INVALID, "please log in again");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement item : req.store.find("serviceProviders", "loginId", loginId.getAsString()).getAsJsonArray("shopGroups")) {
            JsonObject group = item.getAsJsonObject().deepCopy();
            JsonArray shops = new JsonArray();
            for (JsonElement shopId : group.remove("shopIds").getAsJsonArray()) {
                JsonObject shop = shopId.getAsString().equals(s(req.store.obj("shop"), "shopId")) ? req.store.obj("shop")
                        : req.store.find("shops", "shopId", shopId.getAsString());
                JsonObject info = new JsonObject();
                info.addProperty("shopId", l(shop, "shopId"));
                info.addProperty("shopName", s(shop, "shopName"));
                shops.add(info);
            }
            group.add("groupItemInfoList", shops);
            groups.add(group);
        }
        return groups;
    }
}
