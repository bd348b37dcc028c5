/*
 * Asks for a numeric password of at least six characters and hands it to an OnPwdListener. When a
 * member model with isCustomerbefourPay is set, the password is first checked through DataManager
 * and the listener is called only after a successful reply. Cancel notifies the stored cancel
 * listener and closes, and every dismissal also hides the soft keyboard.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

/**
 * 密码验证框
 */
public class PasswordDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "PasswordDialog";
    
    private DialogInterface.OnCancelListener onCancelListener;
    EditText         pwdEt;
    TextView         titleTv;
    Button           submitBtn;
    private VerifyAction action;
    
    public PasswordDialog(Context context) {
        super(context, R.style.fullDialog);
    }
    
    public PasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    
    /**
     * The listener is both passed to the base dialog and kept in the field used by the cancel
     * button.
     */
    protected PasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.onCancelListener = cancelListener;
    }
    
    private MemberInfoModel model;
    
    public void setCustomerModel(MemberInfoModel model) {
        this.model = model;
    }
    
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // The listener is only kept in the field and not passed to super, so this one runs from
        // the cancel button alone.
        this.onCancelListener = onCancelListener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place when the base class's creation runs.
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        this.init();
    }
    
    private void init() {
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        pwdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Password input types switch the field to a monospace font; resetting to DEFAULT keeps
        // the normal font.
        pwdEt.setTypeface(Typeface.DEFAULT);
        submitBtn = findViewById(R.id.confirmBtn);
        titleTv.setText(I18nUtils.getString(R.string.vip_verify_card_pay));
        pwdEt.setHint(I18nUtils.getString(R.string.vip_please_input_card_pwd));
        pwdEt.requestFocus();
        
        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or numpad Enter submits through the confirm button's click path. The
                // event's action is not checked, so both key-down and key-up arrive here, and the
                // two fast-click guards limit repeat submits. Returning false lets the key event
                // continue.
                if (KeyEvent.KEYCODE_ENTER == keyCode || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return false;
                    }
                    submitBtn.callOnClick();
                }
                return false;
            }
        });
        
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }
    
    public void setAction(VerifyAction action) {
        this.action = action;
    }
    
    public interface OnPwdListener {
        void passwordCallback(String pwd);
    }
    
    private OnPwdListener listener;
    
    public void setListener(OnPwdListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.confirmBtn) {
            String pwd = pwdEt.getText().toString();
            // An empty, enabled field shows its hint as an error; an empty disabled field falls
            // through to the length check and gets the toast.
            if (pwdEt.isEnabled() && pwd.length() < 1) {
                pwdEt.setError(pwdEt.getHint());
                return;
            }
            // Fewer than six characters, e.g. "12345", is refused with a toast.
            if (pwd.length() < 6) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_pwd_cannot_lessthan6));
                return;
            }
            if (this.model != null && this.model.isCustomerbefourPay) {
                this.checkPwd(pwd);
                return;
            }
            // With no listener set, confirm neither reports nor closes the dialog.
            if (listener != null) {
                listener.passwordCallback(pwd);
                dismiss();
            }
        } else if (id == R.id.cancelBtn) {
            if (onCancelListener != null) {// 取消交易
                onCancelListener.onCancel(PasswordDialog.this);
            }
            ActivityManager.getInstance().dismissDialog();
            dismiss();
        }
    }
    
    private void checkPwd(String pwd) {
        DataManager.getInstance().verifyCustomerPwd(model.getOpenId(), pwd, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On failure the server message is shown and the dialog stays open for another
                // attempt; on success the same password is passed on.
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // 校验成功
                if (listener != null) {
                    listener.passwordCallback(pwd);
                    dismiss();
                }
            }
        });
    }
    
    @Override
    public void dismiss() {
        // Hiding the keyboard here covers every close path, including closes triggered from the
        // listener callbacks.
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();
    }
}
