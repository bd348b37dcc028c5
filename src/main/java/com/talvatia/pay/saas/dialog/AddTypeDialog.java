/*
 * A dialog that creates a goods group from a name and a sequence value. It sends both through
 * DataManager.addGoodsType. On success it passes the entered name to the listener, shows a toast
 * and closes. Every close first hides the soft keyboard for both input fields.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

public class AddTypeDialog extends BaseDialog implements View.OnClickListener {

    public interface OnTypeListener {
        public void typeCallback(String typeName);
    }

    public AddTypeDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public AddTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_type);
        init();
    }

    private EditText typeNameEt, typeXhEt;

    private void init() {
        typeNameEt = findViewById(R.id.typeNameEt);
        typeXhEt = findViewById(R.id.typeXhEt);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    private OnTypeListener listener;

    public void setListener(OnTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                String typeName = typeNameEt.getText().toString().trim();
                // Unlike the name, the sequence text is not trimmed.
                String typeXh = typeXhEt.getText().toString();
                if (TextUtils.isEmpty(typeName)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.fen_zu_ming_cheng_bu_neng_wei_kong));
                    return;
                }
                // Empty input and the all-zero strings of two to six digits are all sent as "0".
                // For example, "0000" becomes "0", while seven zeros or " 00" with a space are
                // sent unchanged.
                if (TextUtils.isEmpty(typeXh) || typeXh.equals("00") || typeXh.equals("000")
                        || typeXh.equals("0000") || typeXh.equals("00000") || typeXh.equals("000000")) {
                    typeXh = "0";
                }
                DataManager.getInstance().addGoodsType(typeName, typeXh, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            if (listener != null) {
                                // The listener gets the name as typed and trimmed locally, not
                                // data from the server's reply.
                                listener.typeCallback(typeName);
                            }
                            AppInfoUtils.toast(I18nUtils.getString(R.string.xin_zeng_fen_zu_cheng_gong));
                            dismiss();
                        } else {
                            // On failure the server's message is shown as is, and the dialog stays
                            // open.
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void dismiss() {
        // This runs for both cancel and a successful save, so the keyboard is hidden whichever way
        // the dialog closes.
        KeyboardUtils.hideInput(typeNameEt, getContext());
        KeyboardUtils.hideInput(typeXhEt, getContext());
        super.dismiss();
    }
}
