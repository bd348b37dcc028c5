package com.talvatia.pay.saas.http;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.AppQrType;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.printHelper.PrintHelperUrl;
import com.talvatia.pay.saas.printHelper.SPUserModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;

import java.util.Map;

/**
 * Calls to the cloud (LMAppConfig.getServerUrl() + the HttpUri path, a signed form POST) and to
 * the LAN host (params.offlineRequest: OfflineUtils.getOfflineUrl() + the path, a JSON POST), and
 * the packers of their common parameters.
 */
public class HttpUtils {

    private HttpUtils() {
    }

    /**
     * The parameters every cloud call carries: language, country, merchant, shop, device, cashier,
     * session token and time.
     */
    public static HttpParams getHttpParams() {
        HttpParams params = new HttpParams();
        params.put("mchntCd", nonNull(LMAppConfig.mchntCd));
        params.put("shopId", nonNull(LMAppConfig.shopId));
        params.put("appSn", nonNull(LMAppConfig.appSn));
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        params.put("cashierId", userModel == null ? "" : nonNull(userModel.getCashierId()));
        params.put("token", nonNull(LMAppConfig.token));
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }

    /**
     * Puts each top-level field of request (as Gson writes it) into params; nested objects and
     * lists as JSON elements; a blank field leaves the value params already holds. Returns params.
     */
    public static HttpParams getHttpParamJSON(HttpParams params, Object request) {
        if (request == null) {
            return params;
        }
        JsonElement tree = ObjectJsonMapper.getGson().toJsonTree(request);
        if (!tree.isJsonObject()) {
            return params;
        }
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            // a blank field (shopId 0, appSn "") does not replace the till's own identity already in params
            if (params.containsKey(entry.getKey()) && value.isJsonPrimitive()
                    && (value.getAsString().isEmpty() || value.getAsJsonPrimitive().isNumber() && value.getAsDouble() == 0)) {
                continue;
            }
            // nested objects and lists stay JSON: a form sends them as their JSON text, the LAN
            // host's JSON body as JSON
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value);
        }
        return params;
    }

    /**
     * Puts the member a call is about: "openId", or with byPhone the member's "phone" instead;
     * and its card number when it has one. A null member adds nothing.
     */
    public static void packageMemberParams(HttpParams params, MemberInfoModel memberInfoModel, boolean byPhone) {
        if (memberInfoModel == null) {
            return;
        }
        if (byPhone) {
            params.put("phone", nonNull(memberInfoModel.getPhone()));
        } else {
            params.put("openId", nonNull(memberInfoModel.getOpenId()));
        }
        if (!TextUtils.isEmpty(memberInfoModel.getPreCardNo())) {
            params.put("cardNo", memberInfoModel.getPreCardNo());
        }
    }

    /**
     * Sends the call on the calling thread.
     */
    public static HttpStatus syncWithUri(HttpUri uri, HttpParams params) {
        return syncWithPath(uri.toString(), params);
    }

    /**
     * syncWithUri for a path that is not one of HttpUri's (e.g. a table action "desk/<action>.action").
     */
    public static HttpStatus syncWithPath(String path, HttpParams params) {
        prepare(params);
        HttpStatus status = HttpManager.getInstance().reqSync(url(path, params), method(params), null, params);
        report(params, status);
        return status;
    }

    /**
     * Sends the call on a worker thread; callback as HttpManager.reqAsync says (may be null).
     */
    public static void asyncWithUri(HttpUri uri, final HttpParams params, final HttpCallback callback) {
        asyncWithPath(uri.toString(), params, callback);
    }

    /**
     * asyncWithUri for a path that is not one of HttpUri's.
     */
    public static void asyncWithPath(String path, final HttpParams params, final HttpCallback callback) {
        prepare(params);
        HttpManager.getInstance().reqAsync(url(path, params), method(params), null, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                if (callback != null) {
                    callback.onHttpStart();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                report(params, httpStatus);
                if (callback != null) {
                    callback.onParseRspData(httpStatus);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (callback != null) {
                    callback.onResponse(httpStatus);
                }
            }
        });
    }

    /**
     * The parameters of a service-provider (back office) call: the provider login's token and the
     * device.
     */
    public static HttpParams getSPBaseParams() {
        HttpParams params = new HttpParams();
        SPUserModel spUserModel = LoginCtrl.getInstance().getSpUserModel();
        params.put("token", spUserModel == null ? "" : nonNull(spUserModel.getToken()));
        params.put("appSn", nonNull(LMAppConfig.appSn));
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }

    /**
     * getSPBaseParams with the shop the call is about (none when empty).
     */
    public static HttpParams getSpHttpParams(String shopId) {
        HttpParams params = getSPBaseParams();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        return params;
    }

    /**
     * The parameters of the provider login (no token yet).
     */
    public static HttpParams getSpLoginHttpParams() {
        HttpParams params = new HttpParams();
        params.put("appSn", nonNull(LMAppConfig.appSn));
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }

    /**
     * A service-provider call (form POST to the cloud address + the path, not signed).
     */
    public static void asyncSpWithUri(PrintHelperUrl url, HttpParams params, HttpCallback callback) {
        HttpManager.getInstance().reqAsync(nonNull(LMAppConfig.getServerUrl()) + url.url, HttpMethod.POST, null, params, callback);
    }

    /**
     * The link an app QR code carries: which page to open in the shop's mobile app, for this shop
     * and the given id.
     */
    public static String fyQrCode(AppQrType qrType, Object id) {
        return nonNull(LMAppConfig.getServerUrl()) + HttpUri.APP_QR + "?type=" + qrType.type
                + "&mchntCd=" + nonNull(LMAppConfig.mchntCd) + "&shopId=" + nonNull(LMAppConfig.shopId)
                + "&id=" + (id == null ? "" : id);
    }

    private static void prepare(HttpParams params) {
        if (params.enableSign && !params.offlineRequest) {
            params.calcMacSign(LMAppConfig.signKey);
        }
    }

    private static String url(String path, HttpParams params) {
        if (params.offlineRequest) {
            return OfflineUtils.getOfflineUrl() + path;
        }
        return nonNull(LMAppConfig.getServerUrl()) + path;
    }

    private static HttpMethod method(HttpParams params) {
        return params.offlineRequest ? HttpMethod.POST_JSON : HttpMethod.POST;
    }

    private static void report(HttpParams params, HttpStatus status) {
        if (!params.offlineRequest) {
            NetworkConnectManager.getInstance().onRequestResult(status);
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
