/*
 * Shows a dialog built in code with a multi-line text box and a confirm button. Confirming passes
 * the trimmed text to the callback registered through setOnRemarkResult, if there is one, and then
 * always closes the dialog. Without a callback, confirming only closes it.
 */
package com.talvatia.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 输入备注：确认时把输入的文字（去掉首尾空格）交给 onRemarkCallBack 并关闭
 */
public class RemarkDialog extends FyBaseDialog {
    private onRemarkCallBack onRemarkCallBack;

    /**
     * A theme id of 0 or less makes the parent constructor fall back to the default dialog theme.
     */
    public RemarkDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16dp to pixels, so a density of 2 gives a padding of 32px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        final EditText remarkEt = new EditText(getContext());
        remarkEt.setHint(I18nUtils.getString(R.string.qing_shu_ru));
        remarkEt.setMinLines(3);
        root.addView(remarkEt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button confirmBtn = new Button(getContext());
        confirmBtn.setText(I18nUtils.getString(R.string.confirm));
        root.addView(confirmBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRemarkCallBack != null) {
                    // Trimming turns "  abc " into "abc", and a blank box yields "".
                    onRemarkCallBack.result(remarkEt.getText().toString().trim());
                }
                // Dismissal happens whether or not a callback is set.
                dismiss();
            }
        });
        setContentView(root);
    }

    public void setOnRemarkResult(onRemarkCallBack callBack) {
        this.onRemarkCallBack = callBack;
    }

    public interface onRemarkCallBack {
        void result(String remark);
    }
}
