/*
 * Dialog that shows a JPrintView from dialog_edit_jprint and, each time it is shown, gives that
 * view its paper size and background image.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;

public class JPrintEditDialog extends BaseDialog {
    private JPrintView jPrintView;

    public JPrintEditDialog(Context context) {
        super(context);
    }

    public JPrintEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public JPrintEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_jprint);
        jPrintView = findViewById(R.id.jprintView);
    }

    @Override
    public void show() {
        // super.show() runs first because onCreate, which looks up jPrintView, runs during the
        // first show; calling the setters before it would hit a null field.
        super.show();
        jPrintView.setPaperHeight(80);
        jPrintView.setPaperWidth(150);
        jPrintView.setBgId(R.mipmap.image);
    }
}
