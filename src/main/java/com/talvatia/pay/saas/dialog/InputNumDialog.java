/*
 * Shows a title, a field holding the start value and hint, and the base class's numeric keypad
 * bound to that field. Keypad edits are relayed to the caller's listener as they happen. Confirm
 * closes the dialog and passes the final text on, and a cancel button added in code closes it and
 * reports cancel.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 数字输入弹框：标题、输入框（显示 hint 和初始值）、数字键盘；
 * 键盘确认时回调 onKeyboardConfirm 并关闭，取消时回调 onKeyboardCancel 并关闭
 */
public class InputNumDialog extends BaseDialogFragment {
    private final String title;
    private final String hint;
    private final KeyboardConfig config;
    private final String value;
    private final OnKeyboardListener listener;

    /**
     * Only for the framework, which brings a shown dialog back this way when the screen is recreated;
     * BaseDialogFragment.onCreate then closes it, as the caller's title, value and listener are gone.
     */
    public InputNumDialog() {
        this(null, null, null, null);
    }

    public InputNumDialog(String title, KeyboardConfig config, String value, OnKeyboardListener listener) {
        this(title, null, config, value, listener);
    }

    public InputNumDialog(String title, String hint, KeyboardConfig config, String value, OnKeyboardListener listener) {
        this.title = title;
        this.hint = hint;
        // A null config is replaced with a default one, so initView can set flags without a null
        // check. A config passed in is the caller's own object, and initView changes its flags.
        this.config = config == null ? new KeyboardConfig() : config;
        this.value = value;
        this.listener = listener;
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_num_layout;
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(title);
        TextView editText = findViewById(R.id.editText);
        editText.setHint(hint);
        editText.setText(value);
        // When there is a start value, the first key clears it, so typing replaces the shown
        // number instead of appending to it. With an empty value the flag stays as the config had
        // it.
        config.setShowConfirm(true);
        if (!TextUtils.isEmpty(value)) {
            config.setFirstInputClear(true);
        }
        numKeyboardView.setConfig(config);
        numKeyboardView.initView();
        numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String value) {
                // The listener may be null; the keypad still edits the field, and confirm or
                // cancel then only close the dialog.
                if (listener != null) {
                    listener.onKeyboardValueChange(textView, value);
                }
            }

            @Override
            public void onKeyboardConfirm(String value) {
                // Closes first, then hands the keypad's final text to the listener; cancel below
                // keeps the same order.
                dismiss();
                if (listener != null) {
                    listener.onKeyboardConfirm(value);
                }
            }
        });
        ViewGroup bottomLayout = findViewById(R.id.bottomLayout);
        // The cancel button is built in code and added after any views the layout already holds in
        // bottomLayout.
        Button cancelBtn = new Button(requireContext());
        cancelBtn.setText(I18nUtils.getString(R.string.cancel));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onKeyboardCancel();
                }
            }
        });
        bottomLayout.addView(cancelBtn);
    }
}
