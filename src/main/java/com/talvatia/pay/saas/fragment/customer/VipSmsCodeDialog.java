/*
 * Shows a full-screen dialog where a member enters an SMS verification code for the given phone
 * number, using an on-screen numeric keypad in place of the system keyboard. Each time it is shown
 * it presses the send button, shows the masked phone number and clears the boxes. Each keypad
 * press writes one digit into the selected box and moves the selection. When the code input
 * reports completion, the code is checked through DataManager. The skip button instead runs a VIP
 * pay verification action. Call setPhone before the first show, because initView passes the phone
 * to the send button once.
 */
package com.talvatia.pay.saas.fragment.customer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.VerificationCodeInput;

/**
 * 会员短信验证码弹窗
 */
public class VipSmsCodeDialog extends FyBaseDialog {

    public VipSmsCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    public VipSmsCodeDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    private DialogInterface.OnCancelListener onCancelListener;
    private static final String INTENT_PHONE = "sms_phone";
    private SmsCodeViewListener listener;
    private VerificationCodeInput verificationCodeInput;
    private SmsButton smsButton;
    private TextView phoneTv, skipBtn;
    private String phone = "";

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setListener(SmsCodeViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the flag is already true during the base dialog's
        // setup.
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms_code);
        // Outside touches do not close the dialog; it closes only through the close icon, a
        // successful skip or a verified code.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void dismiss() {
        // Guarded because dismiss can be called before onCreate has found the views.
        if (verificationCodeInput != null && verificationCodeInput.mEditText != null) {
            KeyboardUtils.hideInput(verificationCodeInput.mEditText, AppInfoUtils.unwrap(getContext()));
        }
        super.dismiss();
    }

    private void initView() {
        verificationCodeInput = findViewById(R.id.verificationSmsView);
        smsButton = findViewById(R.id.smsCodeBtn);
        phoneTv = findViewById(R.id.phoneTv);
        skipBtn = findViewById(R.id.skipBtn);
        smsButton.setMobile(phone);
        initKeyboardView();

        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // The code input calls this once its boxes hold a full code, and that text is sent
                // for verification as is.
                verifySmsCode(content);
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(v -> {
            // Closes this dialog, then asks ActivityManager to dismiss its dialog, then notifies
            // the cancel listener kept by the overridden setOnCancelListener.
            dismiss();
            ActivityManager.getInstance().dismissDialog();
            if (onCancelListener != null) {
                onCancelListener.onCancel(VipSmsCodeDialog.this);
            }
        });
        skipBtn.setOnClickListener(v -> {
            // Ignores fast repeated taps so that two verification actions are not started.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.VIP_PAY_VERIFY, (success, msg, verifyMenuModel) -> {
                if (success) {
                    // On success the dialog is dismissed only when a listener is set. A failure
                    // with an empty message shows nothing.
                    if (listener != null) {
                        listener.SmsCodeCallBack("", true);
                        dismiss();
                    }
                } else if (!TextUtils.isEmpty(msg)) {
                    AppInfoUtils.toast(msg);
                }
            });
        });

        setOnShowListener(dialog -> {
            // Runs on every show, so a new code is requested and the old input is wiped each time
            // the dialog appears.
            smsButton.callOnClick();
            phoneTv.setText(getContext().getString(R.string.toast_phone_send_sms_code, StringHelp.keepPhoneScreat(phone)));
            clearSmsInput();

        });
    }

    /**
     * 数字键盘点击事件
     */
    private OnKeyboardListener onKeyboardListener = new OnKeyboardListener() {
        // value is the selected box's text after a keypad press. An empty value is a delete.
        // Example: box 3 holds "5", so the first delete gives "" while lastInputValue is "5", and
        // lastInputValue is cleared. A second delete then finds lastInputValue empty and calls
        // backInput, which clears box 2 and selects it. A value longer than one character keeps
        // only its last character and reselects the same box. A single digit is recorded and moves
        // the selection forward.
        @Override
        public void onKeyboardValueChange(TextView textView, String value) {
            super.onKeyboardValueChange(textView, value);
            if (TextUtils.isEmpty(value)) {
                if (TextUtils.isEmpty(lastInputValue)) {
                    backInput();
                } else {
                    lastInputValue = "";
                }
            } else {
                if (value.length() > 1) {
                    textView.setText(value.substring(value.length() - 1));
                    selectInputBox(lastInputBox);
                } else {
                    lastInputValue = value;
                    nextInput();
                }
            }
        }
    };

    /**
     * Text of the selected box, taken when it was selected or typed into. It decides whether a
     * delete only empties this box or steps back.
     */
    private String lastInputValue = "";

    private NumKeyboardView numKeyboardView;
    private EditText lastInputBox;

    private void initKeyboardView() {
        numKeyboardView = findViewById(R.id.numKeyboardView);
        // Integer input, at most one character and no confirm key, so each press fills exactly one
        // box.
        numKeyboardView.getConfig().setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxLength(1)
                .setShowConfirm(false);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        // The keypad's clear key, when its layout has one, empties every box instead of one.
        View clear = numKeyboardView.findViewById(R.id.clear);
        if (clear != null) {
            clear.setOnClickListener(v -> clearSmsInput());
        }
        int childCount = verificationCodeInput.getChildCount();
        for (int i = 0; i < childCount; i++) {
            EditText child = (EditText) verificationCodeInput.getChildAt(i);
            // The system keyboard never opens. The touch listener consumes every event by
            // returning true, so a tap only selects the box through selectInputBox.
            child.setShowSoftInputOnFocus(false);
            child.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    selectInputBox((EditText) v);
                }
                return true;
            });
        }
        selectInputBox(getFirstEmptyBox());
    }

    /**
     * 选中输入框
     */
    private void selectInputBox(EditText editText) {
        // A null box is ignored, so the current selection stays as it is.
        if (editText == null) return;
        if (lastInputBox != null) {
            // Only one box shows the focus background; the box selected before gets the normal
            // background again.
            lastInputBox.setBackgroundResource(R.drawable.verification_edit_bg_normal);
        }
        lastInputBox = editText;
        lastInputValue = lastInputBox.getText().toString();
        editText.setBackgroundResource(R.drawable.verification_edit_bg_focus);
        editText.requestFocus();
        // Set again on every selection. The keypad is then rebound to this box with the shared
        // listener, so presses reach only the selected box.
        numKeyboardView.getConfig().setFirstInputClear(true);
        numKeyboardView.setListenerTextView(editText, onKeyboardListener);
    }

    /**
     * 选中下一个输入框
     */
    private void nextInput() {
        int index = getBoxIndex(lastInputBox);
        // At the last box nothing advances. An index of -1, when no box is selected or it is not a
        // child, also does nothing.
        if (index >= 0 && index < verificationCodeInput.getChildCount() - 1) {
            selectInputBox((EditText) verificationCodeInput.getChildAt(index + 1));
        }
    }

    /**
     * 选中上一个输入框
     */
    private void backInput() {
        int index = getBoxIndex(lastInputBox);
        // At the first box a delete goes no further back.
        if (index > 0) {
            EditText editText = (EditText) verificationCodeInput.getChildAt(index - 1);
            editText.setText("");
            selectInputBox(editText);
        }
    }

    /**
     * 清除输入框
     */
    private void clearSmsInput() {
        int childCount = verificationCodeInput.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((EditText) verificationCodeInput.getChildAt(i)).setText("");
        }
        numKeyboardView.clear();
        // After every box is emptied, getFirstEmptyBox returns box 0.
        selectInputBox(getFirstEmptyBox());
    }

    /**
     * 获取输入框下标
     */
    private int getBoxIndex(EditText editText) {
        int childCount = verificationCodeInput.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (verificationCodeInput.getChildAt(i) == editText) {
                return i;
            }
        }
        // -1 also covers a null argument, because no child equals null.
        return -1;
    }

    /**
     * 获取空的一个输入框
     */
    private EditText getFirstEmptyBox() {
        int childCount = verificationCodeInput.getChildCount();
        EditText child = null;
        for (int i = 0; i < childCount; i++) {
            child = (EditText) verificationCodeInput.getChildAt(i);
            if (TextUtils.isEmpty(child.getText())) {
                return child;
            }
        }
        // When every box is filled, selection falls back to the first box.
        return (EditText) verificationCodeInput.getChildAt(0);
    }


    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // The listener is stored here and not passed to the base Dialog, so only the close icon
        // calls it.
        this.onCancelListener = listener;
    }

    private void verifySmsCode(String content) {
        // Uses the phone value at the time of the call. On success the dialog is dismissed before
        // the listener hears of it. On failure the entered digits stay in place and the server
        // message is shown.
        DataManager.getInstance().verifySmsCode(phone, content, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    dismiss();
                    if (listener != null) {
                        listener.SmsCodeCallBack(content, false);
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }


    public interface SmsCodeViewListener {
        /**
         * content is the verified code, or an empty string when skip is true.
         */
        void SmsCodeCallBack(String content, boolean skip);
    }

}
