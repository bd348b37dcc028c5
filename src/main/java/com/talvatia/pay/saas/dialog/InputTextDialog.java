/*
 * A single-line text prompt. The caller supplies the title, which also serves as the hint, an
 * initial value, and whether input is mandatory. Confirm hands the text to the listener only after
 * the mandatory check passes, while cancel closes without notifying anyone.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class InputTextDialog extends BaseDialog implements View.OnClickListener {
    EditText editText;
    TextView titleTv;
    CharSequence title;
    CharSequence hint;

    /**
     * Defaults to empty so the theme-only constructor still fills the edit box with no text.
     */
    CharSequence value="";
    boolean isMust;
    private OnConfirmListener onConfirmListener;

    public InputTextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The title doubles as the hint, so the toast shown for a missing mandatory value repeats the
     * title.
     */
    public InputTextDialog(Context context, boolean must, CharSequence title, CharSequence value, OnConfirmListener l) {
        this(context, R.style.fullDialog);
        isMust = must;
        this.title = title;
        this.hint = title;
        this.value=value;
        onConfirmListener = l;
        hasInputEdit = true;
    }

    public InputTextDialog(Context context, CharSequence title, CharSequence value, OnConfirmListener l) {
        this(context, false, title, value, l);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_dialog);
        initView();
    }

    protected void initView() {
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        titleTv = findViewById(R.id.titleTv);
        editText = findViewById(R.id.editText);
        editText.setHint(hint);
        editText.setText(value);
        titleTv.setText(title);
        // TextUtils.isEmpty is true for null or "", so a dialog built without a title shows no
        // title row.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn: {
               String s= editText.getText().toString();
               // Only a mandatory dialog rejects an empty string, and it stays open. A
               // non-mandatory one passes "" to the listener.
               if(isMust&&TextUtils.isEmpty(s)){
                   AppInfoUtils.toast(editText.getHint());
                   return;
               }
                // The soft keyboard is hidden before the listener runs and the dialog is
                // dismissed.
                KeyboardUtils.hideInput(editText, getContext());
                if (onConfirmListener != null) {
                    onConfirmListener.onInputText(s);
                }
                dismiss();
                break;
            }
            // Cancel skips the listener entirely, so callers hear nothing when the user backs out.
            case R.id.cancelBtn: {
                dismiss();
                break;
            }
        }
    }


    public interface OnConfirmListener {
        void onInputText(CharSequence text);
    }
}
