/*
 * Runs an e-mail entry form. The confirm button and the on-screen keyboard's confirm key both call
 * the same commit. Commit trims the text, checks it against a pattern, and then either shows the
 * error line or passes the address to the commit listener. Typing on the keyboard hides the error
 * again. Setters for title, button text and hint ignore empty values, so the layout's defaults
 * stay. Both listeners are optional: with none set, cancel does nothing and a valid commit only
 * hides the error.
 */
package com.talvatia.pay.saas.controlview;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.regex.Pattern;

/**
 * The e-mail entry of dialog_input_email_layout: the address typed on the on-screen keyboard is
 * checked before it is handed on; a bad one shows the error line instead.
 */
public class EmailViewCtrl implements View.OnClickListener {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private final TextView titleTv;
    private final TextView emailEt;
    private final TextView emailErrorTv;
    private final Button confirmBtn;
    private final FyKeyboardView keyboardView;
    private View.OnClickListener onCancelListener;
    private OnEmailCommitListener onEmailCommitListener;

    public interface OnEmailCommitListener {
        void onEmailCommit(String email);
    }

    /**
     * The confirm and cancel buttons must exist in rootView. The keyboard may be absent, and then
     * only the confirm button commits.
     */
    public EmailViewCtrl(View rootView) {
        titleTv = rootView.findViewById(R.id.titleTv);
        emailEt = rootView.findViewById(R.id.emailEt);
        emailErrorTv = rootView.findViewById(R.id.emailErrorTv);
        confirmBtn = rootView.findViewById(R.id.confirmBtn);
        keyboardView = rootView.findViewById(R.id.keyboardView);
        confirmBtn.setOnClickListener(this);
        rootView.findViewById(R.id.cancelBtn).setOnClickListener(this);
        if (keyboardView != null) {
            keyboardView.setListenerTextView(emailEt, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView textView, String value) {
                    super.onKeyboardValueChange(textView, value);
                    // Any keystroke hides the error, so a stale message does not stay up while the
                    // address is corrected.
                    emailErrorTv.setVisibility(View.GONE);
                }

                @Override
                public void onKeyboardConfirm(String value) {
                    super.onKeyboardConfirm(value);
                    commit();
                }
            });
        }
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    public void setConfirmText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            confirmBtn.setText(text);
        }
    }

    public void setHint(CharSequence hint) {
        if (!TextUtils.isEmpty(hint)) {
            emailEt.setHint(hint);
        }
    }

    /**
     * Empties the entry and hides the error.
     */
    public void reset() {
        emailEt.setText("");
        emailErrorTv.setVisibility(View.GONE);
        // The keyboard is reset only when the layout has one.
        if (keyboardView != null) {
            keyboardView.reset();
        }
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnEmailCommitListener(OnEmailCommitListener onEmailCommitListener) {
        this.onEmailCommitListener = onEmailCommitListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelBtn) {
            if (onCancelListener != null) {
                onCancelListener.onClick(v);
            }
        } else if (v.getId() == R.id.confirmBtn) {
            commit();
        }
    }

    private void commit() {
        String email = emailEt.getText().toString().trim();
        if (!isEmail(email)) {
            emailErrorTv.setText(I18nUtils.getString(R.string.you_xiang_ge_shi_bu_zheng_que));
            emailErrorTv.setVisibility(View.VISIBLE);
            return;
        }
        emailErrorTv.setVisibility(View.GONE);
        if (onEmailCommitListener != null) {
            onEmailCommitListener.onEmailCommit(email);
        }
    }

    public static boolean isEmail(String email) {
        // Null or empty input returns false before the matcher runs, so null never reaches the
        // pattern.
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
