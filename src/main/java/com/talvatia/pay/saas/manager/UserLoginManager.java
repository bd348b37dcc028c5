package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The session's calls to the cloud: the signing key of this till, the cashier's login, unlocking the locked
 * screen, the back-office token and the MQTT configuration.
 */
public class UserLoginManager {
    private static final UserLoginManager instance = new UserLoginManager();

    private UserLoginManager() {
    }

    public static UserLoginManager getInstance() {
        return instance;
    }

    /** Runs a call, with the shared progress dialog while showLoad; the listener gets the answer on the main thread. */
    private void call(HttpUri uri, HttpParams params, final boolean showLoad, final HttpCallback parser, final OnDataListener listener) {
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success && parser != null) {
                    parser.onParseRspData(httpStatus);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    private static JSONObject data(HttpStatus status) throws Exception {
        if (status.obj instanceof JSONObject) {
            return (JSONObject) status.obj;
        }
        return new JSONObject(String.valueOf(status.obj));
    }

    /**
     * The key for this till from the cloud, without first looking at the network. isLogin: the till is
     * logged in (the call carries its session, and the cloud answers 400001 when the key or session no longer
     * holds); showLoad: with the progress dialog; saveKey: the key is also kept for the next start.
     */
    public void getKeyNoCheck(boolean isLogin, boolean showLoad, final boolean saveKey, OnDataListener listener) {
        HttpParams params = isLogin ? HttpUtils.getHttpParams() : HttpUtils.getSpLoginHttpParams();
        params.enableSign = false;
        call(HttpUri.GET_KEY, params, showLoad, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                String signKey;
                try {
                    signKey = data(httpStatus).optString("signKey");
                } catch (Exception e) {
                    signKey = String.valueOf(httpStatus.obj);
                }
                if (saveKey) {
                    LoginCtrl.getInstance().setSignKey(signKey);
                } else {
                    LMAppConfig.signKey = signKey;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
            }
        }, listener);
    }

    /**
     * As getKeyNoCheck, after looking at the network first: a logged-in till without any network that still
     * holds its key goes on with it (it works on the LAN until the cloud is back).
     */
    public void getKeyWithBestNetwork(boolean isLogin, boolean showLoad, boolean saveKey, OnDataListener listener) {
        LMAppConfig.updatePingHost(true);
        if (isLogin && !CustomApplicaiton.applicaiton.isNetworkConnect() && !TextUtils.isEmpty(LMAppConfig.signKey)) {
            XLog.i("getKeyWithBestNetwork: no network, the saved key is used");
            if (listener != null) {
                listener.callBack(new HttpStatus(HttpStatus.SUCCESS, I18nUtils.getString(R.string.success)));
            }
            return;
        }
        getKeyNoCheck(isLogin, showLoad, saveKey, listener);
    }

    /**
     * Logs a cashier in with account and password (sent as the lower-case MD5 of the password). On success
     * the session is kept (LoginCtrl) with the configuration and protected operations the cloud hands over,
     * and the listener gets the user.
     */
    public void login(String account, String password, OnDataListener<UserModel> listener) {
        HttpParams params = HttpUtils.getSpLoginHttpParams();
        params.put("loginAccount", account);
        params.put("loginPwd", Convert.MD5EncodeToHex(password).toLowerCase());
        call(HttpUri.USER_LOGIN, params, true, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                try {
                    JSONObject data = data(httpStatus);
                    UserModel userModel = ObjectJsonMapper.parseJsonObject(data.toString(), UserModel.class);
                    if (userModel == null) {
                        throw new IllegalStateException("no user");
                    }
                    String signKey = data.optString("signKey");
                    LoginCtrl.getInstance().loginSuccess(userModel, data.optString("token"),
                            TextUtils.isEmpty(signKey) ? LMAppConfig.signKey : signKey);
                    LMAppConfig.configUrlInfo(data.optJSONObject("saasConfigRes"), true);
                    JSONArray verifyMenus = data.optJSONArray("verifyMenuList");
                    List<VerifyMenuModel> menus = verifyMenus == null ? null
                            : ObjectJsonMapper.parseJsonList(verifyMenus.toString(), VerifyMenuModel.class);
                    ActivityManager.getInstance().setVerifyMenuList(menus);
                    TimeZoneUtils.setTargetTimeZoneVal(userModel.getTimeZoneVal());
                    httpStatus.obj = userModel;
                    XLog.i("login ok: shop=" + userModel.getShopId() + " cashier=" + userModel.getCashierId());
                } catch (Exception e) {
                    XLog.e("login answer", e);
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.yong_hu_xin_xi_bu_cun_zai_dqing_zhong_shi_e);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
            }
        }, listener);
    }

    /** Unlocks the locked screen with the logged-in cashier's password (MD5 hex). */
    public void lockOpen(String md5Password, OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("loginPwd", md5Password == null ? "" : md5Password.toLowerCase());
        call(HttpUri.LOCK_OPEN, params, true, null, listener);
    }

    /** A signed page of the back office for the logged-in cashier; the listener gets it as WebParams (obj null on failure). */
    public void loadToken(OnDataListener<WebParams> listener) {
        call(HttpUri.SP_TOKEN, HttpUtils.getHttpParams(), true, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                String url;
                try {
                    url = data(httpStatus).optString("url");
                } catch (Exception e) {
                    url = String.valueOf(httpStatus.obj);
                }
                httpStatus.obj = TextUtils.isEmpty(url) ? null : new WebParams(url, I18nUtils.getString(R.string.function_go_to_sp));
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
            }
        }, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (!httpStatus.success) {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                    httpStatus.obj = null;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /** Reads the shop's MQTT broker from the cloud and (re)connects the till's MQTT client to it. */
    public void mqttConfig(boolean showLoad, OnDataListener listener) {
        call(HttpUri.MQTT_CONFIG, HttpUtils.getHttpParams(), showLoad, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                try {
                    MQTTManager.getInstance().connect(data(httpStatus));
                } catch (Exception e) {
                    XLog.e("mqttConfig", e);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
            }
        }, listener);
    }
}
