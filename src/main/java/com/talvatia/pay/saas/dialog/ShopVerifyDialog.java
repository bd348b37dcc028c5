/*
 * Asks for a shop password before a menu action is allowed. show() picks the title and hint by
 * checking whether the action is in VerifyAction.VERIFY_CASHIER_ACTIONS. Confirm sends the
 * action's menu id and the typed password to DataManager.verifyShopPwd. Its callback closes the
 * dialog on success, or reports the error and refocuses the field on failure. In both cases it
 * then passes the success flag, the message and the action to the listener. setAction must be
 * called before show() and before confirm, because both read the action field.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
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
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ShopVerifyDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ShopVerifyDialog";

    TextView titleTv;
    EditText pwdEt;
    Button confirmBtn;
    private OnVerifyActionListener onVerifyActionListener;
    private VerifyMenuModel action;

    public ShopVerifyDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public ShopVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopVerifyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true while the base onCreate runs.
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        confirmBtn = findViewById(R.id.confirmBtn);
        // The password variation masks the typed text. The typeface is set afterwards so that the
        // hint and the text use Typeface.DEFAULT and keep the typeface the password variation may
        // apply.
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEt.setTypeface(Typeface.DEFAULT);
        pwdEt.requestFocus();
        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of a press submits, so one Enter press sends one verify
                // request instead of two.
                if (KeyEvent.ACTION_UP == event.getAction()) {
                    // Enter on a numeric keypad also submits.
                    if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode) {
                        // Returning false here skips the submit but still lets the EditText handle
                        // the key normally.
                        if (ClickUtils.isFastDoubleClick()) return false;
                        // Goes through onClick, so keyboard submits get the same empty check and
                        // verify call as a button tap.
                        confirmBtn.callOnClick();
                    }
                }
                // Always false, so normal text entry in the field is never swallowed by this
                // listener.
                return false;
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    public void setAction(VerifyMenuModel action) {
        this.action = action;
    }

    public void setOnVerifyActionListener(OnVerifyActionListener onVerifyActionListener) {
        this.onVerifyActionListener = onVerifyActionListener;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), because init() finds titleTv and pwdEt during onCreate, which
        // the first show triggers.
        if (VerifyAction.VERIFY_CASHIER_ACTIONS.contains(action)) {
            titleTv.setText(I18nUtils.getString(R.string.zi_zhu_shou_yin_yan_zheng));
            pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_men_dian_zi_zhu_shou_yin_mi_ma));
        } else {
            titleTv.setText(I18nUtils.getString(R.string.men_dian_quan_xian_yan_zheng));
            pwdEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_cao_zuo_quan_xian_mi_ma));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                // Cancel also calls ActivityManager.dismissDialog before closing this dialog; a
                // successful confirm only calls dismiss().
                ActivityManager.getInstance().dismissDialog();
                dismiss();
                break;
            case R.id.confirmBtn:
                // The empty check applies only while the field is enabled. A disabled, empty field
                // goes on to verify with an empty string. The error text reuses the hint picked in
                // show().
                if (pwdEt.isEnabled() && pwdEt.getText().length() < 1) {
                    pwdEt.setError(pwdEt.getHint());
                    return;
                }
                String psw = pwdEt.getText().toString();
                DataManager.getInstance().verifyShopPwd(action.getMenuId(), psw, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // On failure the dialog stays open, so the user can retype the password
                        // and try again.
                        if (httpStatus.success) {
                            dismiss();
                        } else {
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                            pwdEt.requestFocus();
                        }
                        // The listener runs after the dismiss or the error handling, and it runs
                        // for both outcomes.
                        if (null != onVerifyActionListener) {
                            onVerifyActionListener.onVerifyAction(httpStatus.success, httpStatus.msg, action);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every close path passes through here (cancel, successful verify), so the soft keyboard
        // is hidden before the window goes away.
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();
    }
}
