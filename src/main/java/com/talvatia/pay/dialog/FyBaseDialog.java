package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * 弹框基类；主题 id 不大于 0 时用默认主题
 */
public class FyBaseDialog extends Dialog {

    /** The dialog has text input: its window lets the soft keyboard show and resizes above it. */
    public boolean hasInputEdit;

    public FyBaseDialog(Context context) {
        super(context);
    }

    public FyBaseDialog(Context context, int theme) {
        super(context, theme > 0 ? theme : 0);
    }

    public FyBaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        if (hasInputEdit && getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.show();
    }
}
