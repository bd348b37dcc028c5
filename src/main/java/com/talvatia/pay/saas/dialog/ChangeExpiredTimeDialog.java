/*
 * Lets the user extend the expiry of the record identified by keepNo by a whole number of days,
 * and sends that extension to the server. The caller fills keepNo and the date with setData before
 * showing the dialog, and the show listener writes them into the labels. Tapping the count field
 * opens the app's numeric keyboard, limited to integers up to 999999. Submit rejects an empty or
 * zero count, calls DataManager.changeExpiredTime, and on success notifies the listener, shows a
 * toast and dismisses. dismiss always hides the soft input first.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ChangeExpiredTimeDialog extends BaseDialog implements View.OnClickListener {

    private TextView expiredDateTv;

    private TextView keepNoTv;
    /**
     * Stays 0 until setData is called, and is sent to changeExpiredTime exactly as stored.
     */
    private long keepNo = 0;

    private String expirdDate = "";

    private TextView expiredCountEt;


    private OnExpiredListener listener;

    public void setListener(OnExpiredListener listener) {
        this.listener = listener;
    }

    public ChangeExpiredTimeDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public ChangeExpiredTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_day);
        init();
        // The labels are filled when the dialog is shown, not in onCreate, so values passed to
        // setData after the dialog was created still appear.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                keepNoTv.setText(I18nUtils.getString(R.string.dan_hao_b)+keepNo);
                expiredDateTv.setText(I18nUtils.getString(R.string.dao_qi_shi_jian_b_2)+expirdDate);
            }
        });
    }

    private void init() {
        expiredDateTv = findViewById(R.id.expiredDateTv);
        keepNoTv = findViewById(R.id.keepNoTv);
        expiredCountEt = findViewById(R.id.expiredCountEt);
        expiredCountEt.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setData(long keepNo, String expirdDate) {
        this.keepNo = keepNo;
        this.expirdDate = expirdDate;

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // When ClickUtils reports a fast repeat tap, the tap is dropped so that a burst of
            // taps does not send several extension requests.
            if (ClickUtils.isFastDoubleClick()) return;

            String countStr = expiredCountEt.getText().toString();
            if (TextUtils.isEmpty(countStr)) {
                // The field's hint text doubles as the message telling the user that a count is
                // required.
                AppInfoUtils.toast(expiredCountEt.getHint().toString());
                return;
            }
            // longValue drops any fraction, so "2.7" becomes 2 and "0.5" becomes 0, which the zero
            // check below then rejects.
            long day = AmtHelps.strToBigDecimal(countStr).longValue();
            if (day==0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yan_qi_tian_shu_bu_neng_wei_ling));
                return;
            }
            // The request is asynchronous. On success the listener runs before the dialog closes;
            // on failure the dialog stays open and shows the server's message.
            DataManager.getInstance().changeExpiredTime(keepNo, day, new OnDataListener() {
                @Override
                public void callBack(HttpStatus param) {
                    if (param.success) {
                        if (listener!=null){
                            listener.changeComplete();
                        }
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yan_qi_cheng_gong_iii));
                        dismiss();
                    } else {
                        AppInfoUtils.toast(param.msg);
                    }
                }
            });
        } else if (id == R.id.expiredCountEt) {
            // Configures the shared numeric keyboard for this field before showing it bound to
            // expiredCountEt.
            AppViewManager.getInstance().getNumKeyConfig().
                    setMaxValue("999999").reset().
                    setInputType(KeyboardConfig.TextInputType.INT);
            AppViewManager.getInstance().showNumKeyBoard(expiredCountEt, expiredCountEt, null);
        }
    }

    @Override
    public void dismiss() {
        // Hides the input method before the window goes away, so the keyboard is not left on
        // screen when the dialog closes through cancel, success or any other path.
        KeyboardUtils.hideInput(expiredCountEt, this.getContext());
        super.dismiss();
    }

    /**
     * Invoked only after the server reports a successful extension.
     */
    public interface OnExpiredListener {
        void changeComplete();
    }
}
