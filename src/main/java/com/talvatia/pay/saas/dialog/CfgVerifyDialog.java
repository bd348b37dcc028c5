/*
 * Asks for a new self-service cashier password twice. It checks that the password is filled in,
 * that both entries match and that it has at least six characters after trimming, then saves it
 * through DataManager. The caller learns the result through OnInputDialogListener. The dialog
 * closes after any server reply, and on cancel.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.translate.I18nUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * 更改设置，所需要的验证的提示对话框。
 */
public class CfgVerifyDialog extends BaseDialog implements View.OnClickListener {

    private final static String TAG = "ShopVerifyDialog";

    /**
     * Each field's empty check runs only while that field is enabled. A disabled field skips that
     * check, but its text is still compared for equality.
     */
    EditText pwdEt, pwdConfirmEt;

    private Context context;

    /**
     * Optional. When it is null, the save result is shown only as a toast.
     */
    private OnInputDialogListener onConfirmListener;

    public CfgVerifyDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    public CfgVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CfgVerifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cfg_verify_layout);
        init();
    }

    private void init() {
        pwdEt = (EditText) findViewById(R.id.pwdEt);
        pwdConfirmEt = (EditText) findViewById(R.id.pwdConfirmEt);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            if (null != onConfirmListener) {
                onConfirmListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.submitBtn) {
            // The empty check uses the untrimmed length. Input of spaces only passes here, then
            // trims to zero characters and fails the length check below.
            if (pwdEt.isEnabled()) {
                if (pwdEt.getText().length() < 1) {
                    pwdEt.setError(pwdEt.getHint());
                    return;
                }
            }
            if (pwdConfirmEt.isEnabled()) {
                if (pwdConfirmEt.getText().length() < 1) {
                    pwdConfirmEt.setError(pwdConfirmEt.getHint());
                    return;
                }
            }

            String pwd = "" + pwdEt.getText().toString().trim();
            String confirmPwd = "" + pwdConfirmEt.getText().toString().trim();
            // Example: "12345" in both fields matches, but its length is 5, so the minimum-length
            // toast shows and nothing is saved. Different texts show the mismatch toast instead.
            if (pwd.equals(confirmPwd)) {
                // 校验长度
                int len = pwd.length();
                if (len < 6) {
                    ToastUtils.showLongToast(context, I18nUtils.getString(R.string.mi_ma_zui_xiao_liuwei));
                    return;
                }
                savePwd(pwd);

            } else {
                ToastUtils.showLongToast(context, I18nUtils.getString(R.string.mi_ma_bu_yi_zhi_dqing_que_ren));
            }
        }
    }

    private void savePwd(final String pwd) {
        DataManager.getInstance().saveSelfCashierPwd(pwd, new OnDataListener<Object>() {
            @Override
            public void callBack(HttpStatus<Object> response) {
                // The local success text replaces the server message only when a listener is set.
                // The toast below shows response.msg either way, and the dialog closes on success
                // and failure alike.
                if (null != onConfirmListener) {
                    if (response.success){
                        response.msg= I18nUtils.getString(R.string.bao_cun_zi_zhu_shou_yin_mi_ma_cheng_gong);
                    }
                    onConfirmListener.onConfirm( response.success);
                }
                ToastUtils.showLongToast(context, "" + response.msg);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before closing. This runs on every dismiss, including the one after
        // the server reply and the one on cancel.
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();

    }

    public void setOnConfirmListener(OnInputDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * onConfirm reports the save result. onCancel is called only from the cancel button, not when
     * the dialog closes in other ways.
     */
    public interface OnInputDialogListener {
        public void onConfirm(boolean success);

        public void onCancel();


    }
}
