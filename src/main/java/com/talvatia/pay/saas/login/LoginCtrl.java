package com.talvatia.pay.saas.login;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.printHelper.SPUserModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

/**
 * The till's session: whether a cashier is logged in, the logged-in user (shop, cashier, settings) with the
 * session's token and key, kept across restarts so a logged-in till starts straight into the main screen;
 * and the back-office (service provider) account of the print helper.
 */
public class LoginCtrl {
    static final String KEY_LOGIN = "login_state";
    static final String KEY_USER = "login_user_model";
    static final String KEY_TOKEN = "login_token";
    static final String KEY_SIGN_KEY = "login_sign_key";

    private static LoginCtrl instance;

    private UserModel userModel = new UserModel();
    private boolean login;
    private SPUserModel spUserModel;

    private LoginCtrl() {
    }

    public static synchronized LoginCtrl getInstance() {
        if (instance == null) {
            instance = new LoginCtrl();
            instance.load();
        }
        return instance;
    }

    /** Reads the session kept by the last start. */
    private void load() {
        login = SharedPreferencesUtil.get(KEY_LOGIN, false);
        String json = SharedPreferencesUtil.getBigValue(KEY_USER, "");
        UserModel saved = TextUtils.isEmpty(json) ? null : ObjectJsonMapper.parseJsonObject(json, UserModel.class);
        if (saved != null) {
            userModel = saved;
        }
        LMAppConfig.token = SharedPreferencesUtil.get(KEY_TOKEN, "");
        LMAppConfig.signKey = SharedPreferencesUtil.get(KEY_SIGN_KEY, "");
        LMAppConfig.initUser(userModel);
        if (login) {
            LMAppConfig.loadConfig();
        }
    }

    /** The logged-in user; an empty user (never null) before the first login. */
    public UserModel getUserModel() {
        return userModel;
    }

    public boolean isLogin() {
        return login;
    }

    /** Marks the till logged in or out; logged out also ends the session's token. */
    public void setLogin(boolean login) {
        this.login = login;
        SharedPreferencesUtil.put(KEY_LOGIN, login);
        if (!login) {
            LMAppConfig.token = "";
            SharedPreferencesUtil.remove(KEY_TOKEN);
        }
    }

    /** A login the cloud accepted: keeps the user, the session's token and the signing key, and logs in. */
    public void loginSuccess(UserModel user, String token, String signKey) {
        userModel = user == null ? new UserModel() : user;
        SharedPreferencesUtil.putBigValue(KEY_USER, ObjectJsonMapper.toJson(userModel));
        LMAppConfig.token = token == null ? "" : token;
        SharedPreferencesUtil.put(KEY_TOKEN, LMAppConfig.token);
        setSignKey(signKey);
        LMAppConfig.initUser(userModel);
        setLogin(true);
    }

    /** The key calls are signed with, kept for the next start. */
    public void setSignKey(String signKey) {
        LMAppConfig.signKey = signKey == null ? "" : signKey;
        SharedPreferencesUtil.put(KEY_SIGN_KEY, LMAppConfig.signKey);
    }

    /** Logs the cashier out of this till (the shift's opening time goes too), then runs next. */
    public void logoutAccount(String reason, Runnable next) {
        XLog.i("logoutAccount: " + reason + " cashier=" + userModel.getCashierId());
        SharedPreferencesUtil.remove("open_cashier_time");
        setLogin(false);
        if (next != null) {
            next.run();
        }
    }

    public SPUserModel getSpUserModel() {
        return spUserModel;
    }

    public void setSpUserModel(SPUserModel spUserModel) {
        this.spUserModel = spUserModel;
    }
}
