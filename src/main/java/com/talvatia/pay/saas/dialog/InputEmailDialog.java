/*
 * A small dialog for entering an email address, built on EmailViewCtrl. The title, hint and
 * confirm label can be set at any time and are only stored; applyTexts copies them into the view
 * controller, and reset() is called there, when the dialog is created and again on each show(). A
 * commit passes the email to the listener, if one is set, and then closes the dialog; cancel just
 * closes it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.EmailViewCtrl;

/**
 * 输入email
 */
public class InputEmailDialog extends BaseDialog {

    EmailViewCtrl emailViewCtrl;
    CharSequence title, confirmText, hint;
    OnEmailConfirmListener onEmailConfirmListener;

    public InputEmailDialog(Context context) {
        super(context);
    }

    /**
     * 标题
     *
     * @param content 标题
     */
    @Override
    public void setTitle(CharSequence content) {
        // Overrides Dialog.setTitle to store the text only, so a change made while the dialog is
        // showing appears on the next show().
        title = content;
    }

    /**
     * 输入框提示内容
     *
     * @param content 输入框提示内容
     */
    public void setHint(CharSequence content) {
        hint = content;
    }

    /**
     * 确认按钮文字
     *
     * @param content 确认按钮文字
     */
    public void setConfirmText(CharSequence content) {
        confirmText = content;
    }


    public void setOnEmailConfirmListener(OnEmailConfirmListener onEmailConfirmListener) {
        this.onEmailConfirmListener = onEmailConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_email_layout);

        emailViewCtrl = new EmailViewCtrl(getWindow().getDecorView());
        emailViewCtrl.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        emailViewCtrl.setOnEmailCommitListener(new EmailViewCtrl.OnEmailCommitListener() {
            @Override
            public void onEmailCommit(String email) {
                if (onEmailConfirmListener != null) {
                    onEmailConfirmListener.onEmailConfirm(email);
                }
                // The dialog closes after a commit even when no listener is set.
                dismiss();
            }
        });

        applyTexts();
    }


    private void applyTexts() {
        // Before onCreate the controller does not exist yet, so texts set early wait here until
        // creation.
        if (emailViewCtrl == null) {
            return;
        }
        emailViewCtrl.setTitle(title);
        emailViewCtrl.setConfirmText(confirmText);
        emailViewCtrl.setHint(hint);
        emailViewCtrl.reset();
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, which already applies the texts; this call covers
        // every later show, when onCreate does not run again.
        super.show();
        applyTexts();
    }

    public interface OnEmailConfirmListener {
        void onEmailConfirm(String email);
    }
}
