/*
 * Keeps the cashier on a lock screen until the current cashier's password is checked. initViews
 * shows the cashier id inside a translated prompt and wires the submit button. A click hashes the
 * typed password and sends it through UserLoginManager.lockOpen. The callback either shows the
 * returned message or finishes the activity.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 锁定屏幕，需输入当前收银员的密码验证后解锁
 */
public class LockScreenActivity extends BaseActivity {

    TextView accountTv;
    EditText passWordEt;
    Button submitBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_screen);
    }

    @Override
    protected void initViews() {
        accountTv = findViewById(R.id.accountTv);
        passWordEt = findViewById(R.id.passWordEt);
        submitBtn = findViewById(R.id.submitBtn);
        if (submitBtn != null) {
            submitBtn.setOnClickListener(this);
        }
        // The prompt is two translated fragments with the cashier id from LoginCtrl's current user
        // model between them.
        accountTv.setText(I18nUtils.getString(R.string.yi_suo_ding_ping_mu_dshu_ru_m) + LoginCtrl.getInstance().getUserModel().getCashierId()
                + I18nUtils.getString(R.string.nde_mi_ma_ke_jie_suo));
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.submitBtn) {
            String password = passWordEt.getText().toString();
            // Empty input is rejected locally by toasting the field's hint, and no request is
            // made.
            if (password.length() == 0) {
                AppInfoUtils.toast(passWordEt.getHint());
                return;
            }

            // Only this MD5 hex digest is passed on.
            String md5Password = Convert.MD5EncodeToHex(password);

            UserLoginManager.getInstance().lockOpen(md5Password, new OnDataListener() {
                @Override
                public void callBack(HttpStatus stat) {
                    // On failure the lock screen stays open and shows stat.msg; on success
                    // finish() removes it.
                    if (!stat.success) {
                        toast(stat.msg);
                    } else {
                        finish();
                    }
                }
            });
        }

    }

    @Override
    protected boolean onBackAction() {
        return false;
    }

}
