package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;

/**
 * The dialog is passed in so the receiver decides whether to close it.
 */
public interface OnRemarkConfirmListener {
    /**
     * @param text 输入的改单原因
     * @param dialog  dialog
     */
    void onDialogClick(String text, DialogInterface dialog);
}
