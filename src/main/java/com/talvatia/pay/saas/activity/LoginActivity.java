package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * The cashier's login: account and password are checked by the cloud (the till's key is fetched first when
 * it has none or the cloud no longer takes it); a refused login shows the cloud's message and stays; an accepted one returns to the main
 * screen, which runs the first-login work (BooleanMessage LOGIN, true).
 */
public class LoginActivity extends BaseActivity {
    static final String KEY_LAST_ACCOUNT = "last_login_account";

    EditText accountEt;
    EditText passWordEt;
    TextView serialNoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        accountEt = findViewById(R.id.accountEt);
        passWordEt = findViewById(R.id.passWordEt);
        serialNoTv = findViewById(R.id.serialNoTv);
        findViewById(R.id.loginBtn).setOnClickListener(this);
        accountEt.setText(SharedPreferencesUtil.get(KEY_LAST_ACCOUNT, ""));
        serialNoTv.setText(I18nUtils.getString(R.string.login_serial_no) + LMAppConfig.appSn);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.loginBtn) {
            return;
        }
        final String account = accountEt.getText().toString().trim();
        final String password = passWordEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            toast(accountEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(passWordEt.getHint().toString());
            return;
        }
        if (!TextUtils.isEmpty(LMAppConfig.signKey)) {
            login(account, password, true);
        } else {
            keyThenLogin(account, password);
        }
    }

    private void keyThenLogin(final String account, final String password) {
        UserLoginManager.getInstance().getKeyNoCheck(false, true, true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    login(account, password, false);
                } else {
                    toast(httpStatus.msg);
                }
            }
        });
    }

    /** retryKey: a key the cloud no longer accepts (400001) is fetched anew once and the login repeated. */
    private void login(final String account, final String password, final boolean retryKey) {
        UserLoginManager.getInstance().login(account, password, new OnDataListener<UserModel>() {
            @Override
            public void callBack(HttpStatus<UserModel> httpStatus) {
                if (!httpStatus.success && retryKey && ActivityManager.CODE_KEY_INVALID.equals(httpStatus.code)) {
                    keyThenLogin(account, password);
                    return;
                }
                if (!httpStatus.success) {
                    toast(httpStatus.msg);
                    passWordEt.setText("");
                    return;
                }
                SharedPreferencesUtil.put(KEY_LAST_ACCOUNT, account);
                CustomApplicaiton.applicaiton.startNotification();
                Intent intent = new Intent(LoginActivity.this, Main2024Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // The shop's goods for the new session (a logged-in start loads them in MainActivityCtrl.goToApp).
                ProductSyncManager.getInstance().updateAllProduct(null);
                // The main screen (already open beneath) runs the first-login work.
                EventBusHelp.post(new BooleanMessage(MessageType.LOGIN, true));
                finish();
            }
        });
    }

    /** The login screen is the way in: back does not leave it. */
    @Override
    protected boolean onBackAction() {
        return false;
    }
}
