/*
 * Login dialog for the print helper. show() fills the account and password saved through SPUtils
 * and schedules setup of AliyunVerityCodeManager on rootView. A login tap checks the fields, gets
 * a verification value from that manager, then posts the account and hashed password to SP_LOGIN.
 * On success it accepts only boss-role users, stores the user in LoginCtrl and applies any
 * saasConfigRes settings. It then saves or drops the credentials according to the save-password
 * box, notifies the listener and dismisses.
 */
package com.talvatia.pay.saas.printHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintHelperLoginDialog extends BaseDialog implements View.OnClickListener {

    private TextView customerAgreementTv;
    private TextView customerUseAgreementTv;
    private View rootView;

    private AutoCompleteTextView account;
    private EditText account_pass;
    private CheckBox agreementCb;
    private CheckBox savePassBox;
    private Button user_logon;
    /**
     * Receives the logged-in user model after a successful boss-role login; may stay null, in
     * which case the dialog just dismisses.
     */
    private onDataCallbackListener listener;

    public PrintHelperLoginDialog(Context context) {
        super(context);
    }

    public PrintHelperLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PrintHelperLoginDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasInputEdit = true;
        setContentView(R.layout.dialog_print_helper_login);
        rootView = findViewById(R.id.rootView);
        account = findViewById(R.id.account);
        account_pass = findViewById(R.id.account_pass);
        agreementCb = findViewById(R.id.agreementCb);
        savePassBox = findViewById(R.id.savePassBox);
        user_logon = findViewById(R.id.user_logon);
        customerAgreementTv = findViewById(R.id.customerAgreementTv);
        customerUseAgreementTv = findViewById(R.id.customerUseAgreementTv);

        user_logon.setOnClickListener(this);
        customerAgreementTv.setOnClickListener(this);
        customerUseAgreementTv.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Tapping anywhere on the dialog background hides the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(rootView);
            }
        });

        // The verifier init is posted on rootView with a 200 ms delay, so it runs on the UI thread
        // after show() has returned.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AliyunVerityCodeManager.getInstance().init(rootView);
            }
        },200);

        // Both values are read through getJson, which decrypts them; with nothing stored both
        // fields get an empty string. The box is ticked only when a password was restored, e.g. a
        // saved "abc" gives length 3 > 0, so it is checked.
        String account = SPUtils.getJson(PrinterConst.SP_ACCOUNT);
        String pwd = SPUtils.getJson(PrinterConst.SP_PWD);
        this.account.setText(account);
        this.account_pass.setText(pwd);
        this.savePassBox.setChecked(account_pass.getText().length() > 0);
    }

    @Override
    public void onClick(View v) {
        // Only the login button id leads to an action here; other views sharing this listener are
        // not acted on.
        if (v.getId() == R.id.user_logon) {
            userLogin();
        }
    }
    
    /**
     * Checks run in order: account, password, agreement. The first failure shows a toast and
     * returns, so verification starts only when all three pass. The agreement toast reuses the
     * checkbox's own label text.
     */
    private void userLogin() {
        String acc = account.getText().toString();
        String pwd = account_pass.getText().toString();
        if (TextUtils.isEmpty(acc)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_deng_lu_zhang_hao_2));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_deng_lu_mi_ma));
            return;
        }
        if (!agreementCb.isChecked()) {
            AppInfoUtils.toast(agreementCb.getText().toString());
            return;
        }

        showAliyunVerityCode();
    }

    /**
     * Hides the keyboard before the verifier UI appears. On failure the shared loading dialog is
     * dismissed and nvcVal is shown as the message. On success nvcVal is added to the base login
     * params and the login request is sent.
     */
    private void showAliyunVerityCode() {
        KeyboardUtils.hideInput(account_pass);
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean isSuccess, String nvcVal) {
                if (!isSuccess) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(nvcVal);
                    return;
                }
                HttpParams params = HttpUtils.getSpLoginHttpParams();
                params.put("nvcVal", nvcVal);
                loginToSp(params);
            }
        });
    }

    private void loginToSp(HttpParams params) {
        // The password is sent as the lowercase hex MD5 digest of the field text, read again at
        // send time, so it reflects any edits made after verification.
        String encrypt = Convert.MD5EncodeToHex(account_pass.getText().toString()).toLowerCase();
        params.put("loginId", account.getText().toString());
        params.put("loginPwd", encrypt);
        HttpUtils.asyncSpWithUri(PrintHelperUrl.SP_LOGIN, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.deng_lu_zhong));
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The loading dialog opened in onHttpStart is closed first on every response,
                // success or not.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // Pay types are cleared before parsing, so a response that then fails the null
                    // or role check still leaves them cleared.
                    DataManager.getInstance().clearPayTypes();
                    String data = httpStatus.obj.toString();
                    SPUserModel spUserModel = ObjectJsonMapper.parseJsonObject(data, SPUserModel.class);
                    if (spUserModel == null) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yong_hu_xin_xi_bu_cun_zai_dqing_zhong_shi_e));
                        return;
                    }
                    // A non-boss account gets a toast and the dialog stays open; nothing is stored
                    // in LoginCtrl or SPUtils.
                    if (!spUserModel.isBossRoleType()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_quan_xian));
                        return;
                    }
                    AppInfoUtils.toast(I18nUtils.getString(R.string.deng_lu_cheng_gong));
                    LoginCtrl.getInstance().setSpUserModel(spUserModel);
                    setUrlConfig(data);
                    SPUtils.setJson(PrinterConst.SP_ACCOUNT, account.getText().toString());
                    // When ticked, the password and token are stored encrypted, cached shop info
                    // is dropped and the user model is saved as plain JSON with put. When
                    // unticked, only the password is removed; a token or user info from an earlier
                    // login stays.
                    if (savePassBox.isChecked()) {
                        SPUtils.setJson(PrinterConst.SP_PWD, account_pass.getText().toString());
                        SPUtils.setJson(PrinterConst.SP_TOKEN, spUserModel.getToken());
                        SPUtils.remove(PrinterConst.SP_SHOP_INFO);
                        SPUtils.put(PrinterConst.USER_INFO, new Gson().toJson(spUserModel));
                    } else {
                        SPUtils.remove(PrinterConst.SP_PWD);
                    }
                    if (listener != null) {
                        listener.onCallback(spUserModel);
                    }
                    dismiss();
                } else {
                    // For code 100165 the whole verification and login is restarted without a
                    // toast. For 100166 the verifier page is refreshed and the server message is
                    // still shown.
                    if ("100165".equals(httpStatus.code)) {
                        showAliyunVerityCode();
                        return;
                    }
                    if ("100166".equals(httpStatus.code)) {
                        AliyunVerityCodeManager.getInstance().refreshPage();
                    }
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    public void setListener(onDataCallbackListener listener) {
        this.listener = listener;
    }

    interface onDataCallbackListener {
        void onCallback(SPUserModel spUserInfo);
    }

    /**
     * 读取登录返回的saas配置信息
     */
    private void setUrlConfig(String data) {
        // Parses the raw response a second time; only an object under saasConfigRes is passed to
        // LMAppConfig.configUrlInfo with true. Malformed JSON is logged and the login carries on.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("saasConfigRes")) {
                JSONObject saasConfigRes = jsonObject.optJSONObject("saasConfigRes");
                if (saasConfigRes != null) {
                    LMAppConfig.configUrlInfo(saasConfigRes, true);
                }
            }
        } catch (JSONException e) {
            Log.d("setUrlConfig", e.toString());
        }
    }
}
