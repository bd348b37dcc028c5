package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 弹框基类；主题 id 不大于 0 时用默认主题
 */
public class FyBaseDialog extends Dialog {

    public FyBaseDialog(Context context) {
        super(context);
    }

    public FyBaseDialog(Context context, int theme) {
        super(context, theme > 0 ? theme : 0);
    }

    public FyBaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
