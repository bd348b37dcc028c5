/*
 * A single-field text input dialog. The setters store the title, hint, initial text, input type
 * and maximum length, and the show listener applies them to the views each time the dialog is
 * shown. Confirm hands the current text and the dialog to InputListener and leaves the dialog
 * open, while cancel closes it. Every dismiss first tries to hide the keyboard.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

/**
 * 通用：自定义输入弹窗
 *
 */
public class CommonInputDialog extends BaseDialog implements View.OnClickListener {
    private String titleStr, hintStr, content = "";
    /**
     * Default limit of 20 characters, applied as a length filter each time the dialog is shown.
     */
    private int maxInput = 20;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private TextView titleTv;
    private Button confirmBtn, cancelBtn;
    private EditText inputEt;
    private InputListener listener;
    private boolean isInputPassWord = false;

    /**
     * Uses the caller's theme and leaves the title unset, and unlike the title constructor it does
     * not set hasInputEdit.
     */
    public CommonInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommonInputDialog(Context context, String title) {
        super(context, R.style.fullDialog);
        this.titleStr = title;
        hasInputEdit = true;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    /**
     * @param maxInput 输入框最多输入字符
     */
    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }

    /**
     * @param titleStr 设置标题
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * @param inputType 输入框类型设置 eg:InputType.TYPE_CLASS_PHONE;
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * @param content 输入框初始内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_input);
        this.titleTv = findViewById(R.id.titleTv);
        this.confirmBtn = findViewById(R.id.confirmBtn);
        this.cancelBtn = findViewById(R.id.cancelBtn);
        this.inputEt = findViewById(R.id.inputEt);
        this.confirmBtn.setOnClickListener(this::onClick);
        this.cancelBtn.setOnClickListener(this::onClick);
        // The views are filled on show rather than in onCreate, so setter calls made before a
        // later show still apply, and the field is reset to content each time.
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                titleTv.setText(titleStr);
                if (isInputPassWord) {
                    inputEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                inputEt.setHint(hintStr);
                inputEt.setInputType(inputType);
                inputEt.setText(content);
                inputEt.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxInput)
                });
            }
        });
    }

    @Override
    public void dismiss() {
        try {
            // Hiding the keyboard is best-effort: any exception is printed and the dismiss still
            // goes ahead.
            KeyboardUtils.hideInput(inputEt, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            if (listener != null) {
                // The listener receives the raw, untrimmed text, and the dialog stays open until
                // the listener dismisses it.
                listener.inputCallback(this, inputEt.getText().toString());
            }
        }
    }

    public interface InputListener {
        void inputCallback(Dialog dialog, String value);
    }
}
