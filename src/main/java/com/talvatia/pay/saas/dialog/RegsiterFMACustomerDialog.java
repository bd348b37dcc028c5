/*
 * Collects a phone number, name, sex and birthday and registers a customer through
 * DataManager.regsiterFMACustomer. onCreate binds the views, makes the sex and birthday rows
 * visible when the dialog shows, and wires the clicks. submit validates the inputs in order, fills
 * the shared params object, shows a loading dialog and sends the request. On success with a
 * listener set, the listener gets the phone number and the dialog closes. dismiss always hides the
 * keyboard and then notifies the optional dismissListener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.params.RegsiterFMACustomerParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.Calendar;

public class RegsiterFMACustomerDialog extends BaseDialog implements View.OnClickListener {

    private RegsiterFMACustomerParams params;
    EditText phoneEt;
    EditText nameEt;
    TextView customTitleTv;
    RadioGroup sexRg;
    TextView brightTv;
    private View sexRl;
    private View brightRl;

    private Context mContext;

    public RegsiterFMACustomerDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fma_regsit_customer);
        params = new RegsiterFMACustomerParams();
        sexRg = findViewById(R.id.sexRg);
        brightTv = findViewById(R.id.brightTv);
        nameEt = findViewById(R.id.nameEt);
        customTitleTv = findViewById(R.id.customTitleTv);
        phoneEt = findViewById(R.id.phoneEt);

        sexRl = findViewById(R.id.sexRl);
        brightRl = findViewById(R.id.brightRl);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                sexRl.setVisibility(View.VISIBLE);
                brightRl.setVisibility(View.VISIBLE);
            }
        });
        initEvet();
    }

    private void initEvet() {
        brightTv.setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
    }

    /**
     * Read when the dialog object is created; it only supplies the picker's initial date.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker month is zero-based, hence the +1; month and day are not zero-padded, so
            // single-digit values stay one character.
            brightTv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        }
    };
    private DatePickerDialog datePickerDialog;


    private OnCustomerListener listener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnRegsiterCustomerListener(OnCustomerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.brightTv) {
                KeyboardUtils.hideInput(nameEt, mContext);
                // The picker is created once and reused, so reopening it starts from the last
                // chosen date.
                if (datePickerDialog == null)
                    datePickerDialog = new DatePickerDialog(getContext(),
                            5, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
        } else if (id == R.id.cancelBtn) {
                this.dismiss();
        } else if (id == R.id.submitBtn) {
                KeyboardUtils.hideInput(nameEt, mContext);
                submit();
        }
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(nameEt, mContext);
        super.dismiss();
        // The custom listener is called after the base dismiss, so it fires whenever dismiss is
        // called, whether from cancel or after a successful registration.
        if (dismissListener != null)
            dismissListener.onDismiss(this);
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void submit() {
        String phone = phoneEt.getText().toString();
        // An empty phone field shows its own hint text as the message.
        if (TextUtils.isEmpty(phone)) {
            AppInfoUtils.toast(phoneEt.getHint().toString());
            return;
        }
        // The number must be at least 11 characters and start with '1'; for example, '1' followed
        // by ten digits passes, but a 10-character number or one starting with '2' fails. Longer
        // values and non-digit characters are not rejected.
        if (!TextUtils.isEmpty(phone) && (phone.length() < 11 || phone.charAt(0) != '1')) {
            AppInfoUtils.toast(R.string.vip_toast_please_real_phone_num);
            return;
        }
        params.mobile = phone;
        String name = nameEt.getText().toString();
        // An empty name shows the name field's hint text as the message.
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(nameEt.getHint().toString());
            return;
        }
        params.nickName = name;
        // Any choice other than the man button, including no choice, is sent as "2".
        params.sexFlag = sexRg.getCheckedRadioButtonId() != R.id.manRb ? "2" : "1";
        // The birthday is whatever text brightTv shows, whether or not a date was picked.
        params.birthDay = brightTv.getText().toString();
        // The loading dialog is closed in the callback whatever the result.
        ActivityManager.getInstance().showDialog("", true);
        DataManager.getInstance().regsiterFMACustomer(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                // The server message is always toasted; on success with no listener it is toasted
                // a second time and the dialog stays open.
                AppInfoUtils.toast(status.msg);
                if (status.success) {
                    if (listener != null) {
                        listener.doCustomerComplete(phone);
                        dismiss();
                    } else {
                        AppInfoUtils.toast(status.msg);
                    }

                }
            }
        });

    }

    /**
     * Callback for a successful registration; it receives the phone number that was submitted.
     */
    public interface OnCustomerListener {
        void doCustomerComplete(String phone);
    }
}
