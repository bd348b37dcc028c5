/*
 * Resets a member's password using an SMS code. When the dialog is shown, initData fills in the
 * phone from the member model and prepares a 60-second CountDownTimer. The code button asks the
 * server to send a code and starts the countdown on success. Confirm checks the code and both
 * password fields locally, then sends FindVipPwdParams through DataManager. On success it toasts,
 * dismisses and notifies OnPwdModifySuccessListener. setModel is expected before show; without a
 * model, initData fills nothing and creates no timer.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 忘记密码
 */
public class ForgetMemberPwdDialog extends BaseDialog implements View.OnClickListener {

    private EditText phoneEt, smsCodeEt, pwdEt, cfPwdEt;
    private TextView smsCodeBtn;
    private CountDownTimer timer;

    private MemberInfoModel model;
    private FindVipPwdParams pwdParams;
    private OnPwdModifySuccessListener listener;

    public ForgetMemberPwdDialog(@NonNull Context context) {
        // Uses the Dialog style by default.
        this(context, R.style.Dialog);
    }

    public ForgetMemberPwdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setModel(MemberInfoModel memberModel) {
        this.model = memberModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the dialog as having text input before the base onCreate runs.
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forget_pwd);

        initView();
    }


    protected void initView() {

        phoneEt = findViewById(R.id.phoneEt);
        smsCodeEt = findViewById(R.id.smsCodeEt);
        pwdEt = findViewById(R.id.pwdEt);
        cfPwdEt = findViewById(R.id.cfPwdEt);

        smsCodeBtn = findViewById(R.id.smsCodeBtn);
        findViewById(R.id.smsCodeBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // Data is loaded on show rather than in onCreate, so a model set after creation is still
        // used. Because dismiss nulls the timer, each new show builds a fresh one.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initData();
            }
        });
    }

    private void initData() {
        if (model == null) return;

        phoneEt.setText(model.getPhoneWithAreaCode());

        // Runs 60 s in 1 s ticks. Each tick disables the button and shows the whole seconds left,
        // e.g. 42 at 42,300 ms; onFinish re-enables it and restores the label.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                smsCodeBtn.setEnabled(false);
                smsCodeBtn.setText(getContext().getString(R.string.vip_get_sms_code_time, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                smsCodeBtn.setEnabled(true);
                smsCodeBtn.setText(R.string.vip_get_sms_code);
            }
        };
    }

    @Override
    public void dismiss() {

        // cancel stops the ticks, and onFinish is called by hand to put the button back. Nulling
        // the timer lets the next show create a new one.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancelBtn:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                dismiss();
                break;

            case R.id.confirmBtn:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                findNewCode();
                break;

            case R.id.smsCodeBtn:

                // Disabled at once so repeat taps are blocked while the request is out; it is
                // re-enabled only when the phone field is empty.
                smsCodeBtn.setEnabled(false);
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    smsCodeBtn.setEnabled(true);
                    return;
                }

                // On success this toasts a masked phone number and starts the countdown; on
                // failure it resets the button through cancel and onFinish, then shows the server
                // message.
                DataManager.getInstance().getSmsCode(phone, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus hs) {
                        if (hs.success) {
                            AppInfoUtils.toast(getContext().getString(R.string.toast_phone_send_sms_code, StringHelp.keepPhoneScreat(phone)));
                            // the timer is released when the dialog is dismissed
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            if (timer != null) {
                                timer.cancel();
                                timer.onFinish();
                            }
                            AppInfoUtils.toast(hs.msg);
                        }
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
                break;

        }

    }

    private void findNewCode() {

        String smsCode = smsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            AppInfoUtils.toast(getContext().getString(R.string.dialogs_please_input_veriy_code));
            return;
        }
        // The code must be exactly 6 characters, the new password at least 6, and the confirmation
        // must equal it.
        if (smsCode.length() != 6) {
            AppInfoUtils.toast(getContext().getString(R.string.dialogs_please_input_veriy_code_six));
            return;
        }

        String pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            // The field's hint text doubles as the prompt for an empty password.
            AppInfoUtils.toast(pwdEt.getHint().toString());
            return;
        }

        if (pwd.length() < 6) {
            AppInfoUtils.toast(R.string.vip_toast_new_pwd_six);
            return;
        }

        String pwd1 = cfPwdEt.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            AppInfoUtils.toast(cfPwdEt.getHint().toString());
            return;
        }

        if (!pwd.equals(pwd1)) {
            AppInfoUtils.toast(R.string.vip_toast_pwd_input_inconsistent);
            return;
        }

        ActivityManager.getInstance().showDialog();
        // Phone and openId come from the member model, not from the phone field.
        pwdParams = new FindVipPwdParams();
        pwdParams.phone = model.getPhoneWithAreaCode();
        pwdParams.checkCode = smsCode;
        pwdParams.openId = model.getOpenId();
        pwdParams.pwdSure = pwd1;
        pwdParams.pwd = pwd;
        DataManager.getInstance().findNewPwd(pwdParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

                // The busy dialog is closed first, whatever the outcome.
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {

                    AppInfoUtils.toast(httpStatus.msg);
                    dismiss();

                    if (listener != null) {
                        listener.onModifySuccess();
                    }
                } else {

                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    public void setListener(OnPwdModifySuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a successful reset, once the dialog has been dismissed.
     */
    public interface OnPwdModifySuccessListener {

        void onModifySuccess();
    }
}
