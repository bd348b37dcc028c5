/*
 * Lets the user rename a KDS device given through setModel, sending the new name to the server and
 * copying it into the local database on success. The name field is filled when the dialog appears,
 * and a missing model closes the dialog at once. Dismissing hides the soft keyboard first.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class EditKDSDialog extends BaseDialog {
    private EditText kdsNameEt;
    private OnEditKDSListener listener;
    private KDSDeviceInfoModel model;

    public EditKDSDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    public EditKDSDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Must be set before show, because onShow reads it to fill the name field.
     */
    public void setModel(KDSDeviceInfoModel model) {
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hasInputEdit = true;
        setContentView(R.layout.dialog_edit_kds);

        initView();
    }

    private void initView() {
        kdsNameEt = findViewById(R.id.kdsEt);
        findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            String editName = kdsNameEt.getText().toString().trim();
            // An unchanged name just closes the dialog without sending a request.
            if (!TextUtils.equals(model.getName(), editName)) {
                // Looks up the stored record with the same serial so that its serial and IP are
                // sent, and so its name can be updated after success.
                KDSDeviceInfoModel old = SqliteProductManager.getInstance().findKDSDeviceInfo(model.getKdsSn());
                // Fall back to the dialog's model when the device is not stored locally
                DataManager.getInstance().updateKDSInfo(old != null ? old.getKdsSn() : model.getKdsSn(), old != null ? old.getIp() : model.getIp(), editName, status -> {
                    // Runs when the request completes, which can be after the dialog has closed.
                    // On success both the dialog's model and the stored record get the new name
                    // before the listener is told; on failure only a toast is shown.
                    if (status.success) {
                        model.setName(editName);
                        if (null != old) {
                            old.setName(editName);
                            SqliteProductManager.getInstance().saveOrUpdateKdsIndo(old);
                        }

                        if (listener != null) {
                            listener.editComplete();
                        }
                    } else {
                        AppInfoUtils.toast(status.msg);
                    }
                });
            }
            // Closes right after starting the request, without waiting for its result.
            dismiss();
        });
        findViewById(R.id.deleteIv).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Clears the field so a new name can be typed.
            kdsNameEt.setText("");
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (model == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_ii));
                    dismiss();
                    return;
                }
                kdsNameEt.setText(model.getName());
            }
        });
    }

    public void setListener(OnEditKDSListener listener) {
        this.listener = listener;
    }

    public interface OnEditKDSListener {
        void editComplete();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard tied to the name field before closing, using the Activity unwrapped
        // from the dialog context.
        KeyboardUtils.hideInput(kdsNameEt, AppInfoUtils.unwrap(getContext()));
        super.dismiss();
    }
}
