/*
 * The width and height fields are read-only text views; tapping one opens the app's shared numeric
 * keyboard, which writes its value back into that view. Confirm checks that both fields are
 * non-empty and at most 150, then passes them as ints to the onInputListener and closes. Any
 * failed check shows a toast and keeps the dialog open. The close icon and the cancel button both
 * just dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * @desc: 用于自定义纸张大小，用与打印条码
 */
public class CustomInputDialog extends BaseDialog implements View.OnClickListener {

    private TextView labelWidthEt;
    private TextView labelHeightEt;
    private onInputListener listener;

    public CustomInputDialog(Context context) {
        super(context);
    }

    public CustomInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_input_layout);

        findViewById(R.id.closeIv).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        labelWidthEt = findViewById(R.id.labelWidthEt);//纸宽
        labelWidthEt.setOnClickListener(this);
        labelHeightEt = findViewById(R.id.labelHeightEt);//纸高
        labelHeightEt.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // Validation runs only when a listener is set; without one, confirm closes without
                // checking anything.
                if(listener!=null){
                    if(TextUtils.isEmpty(labelWidthEt.getText().toString()) || TextUtils.isEmpty(labelHeightEt.getText().toString())){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.kuan_gao_bu_neng_wei_kong));
                        return;
                    }
                    // Both fields hold text typed on the numeric keyboard and are converted with
                    // Integer.parseInt here.
                    int width= Integer.parseInt(labelWidthEt.getText().toString());
                    int height= Integer.parseInt(labelHeightEt.getText().toString());
                    // Each side is checked on its own: 150 by 80 passes, while 151 by 80 fails.
                    // The return skips the dismiss, so the dialog stays open.
                    if(width> 150 || height>150){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.kuan_gao_bu_neng_da_yu_yierlingmm));
                        return;
                    }
                    listener.onConfirm(width, height);
                }
                dismiss();
                break;
            case R.id.labelWidthEt:
                showInputKeyboard(labelWidthEt);
                break;
            case R.id.labelHeightEt:
                showInputKeyboard(labelHeightEt);
                break;
        }
    }

    private void showInputKeyboard(TextView editText) {

        // The keyboard configuration is shared through the AppViewManager singleton, so it is set
        // up again before each show. Its cap of 200 is looser than the 150 checked on confirm, so
        // values from 151 to 200 can be typed but are rejected only when confirmed.
        AppViewManager.getInstance().getNumKeyConfig().setMaxValue("200").reset();
        AppViewManager.getInstance().showNumKeyBoard(editText, editText, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView view, String value) {
                // Each value change from the keyboard replaces the field's whole text.
                editText.setText(value);
            }
        });
    }

    public interface onInputListener{

        void onConfirm(int width,int height);
    }

    public void setListener(onInputListener listener) {
        this.listener = listener;
    }
}
