/*
 * A dialog for entering a host address in an IPEditView. It opens on the activity that
 * ActivityManager reports as current, and puts the given title and host into the view when these
 * are not empty. Confirm passes the entered host to the callback and closes; an empty entry shows
 * a toast and keeps the dialog open. Close just dismisses it.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

public class InputHostDialog extends BaseDialog implements View.OnClickListener {

    String title;
    String host;
    Callback callback;

    Button confirmBtn;
    ImageView closeIv;
    TextView titleTv;
    IPEditView ipEditView;

    public InputHostDialog(String title, String host, Callback callback) {
        // The dialog needs no Context argument and is tied to whichever activity is current when
        // it is built.
        super(ActivityManager.getInstance().getCurrentActivity());
        this.title = title;
        this.host = host;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_host_layout);
        initView();
    }

    protected void initView() {
        closeIv = findViewById(R.id.closeIv);
        titleTv = findViewById(R.id.titleTv);
        ipEditView = findViewById(R.id.ipEditView);
        confirmBtn = findViewById(R.id.confirmBtn);

        if (!TextUtils.isEmpty(title)) titleTv.setText(title);
        if (!TextUtils.isEmpty(host)) ipEditView.setIpContent(host);

        closeIv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A second tap that comes too soon after the first is dropped, so confirm runs once per
        // press.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        }
    }

    private void confirm(){
        String host = ipEditView.getText(true);
        // An empty entry leaves the dialog open after the toast, and the callback is not called.
        if (TextUtils.isEmpty(host)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ipshe_zhi));
            return;
        }
        if (callback!=null){
            // The callback gets true, an empty message and the host text, and the dialog then
            // closes even when no callback is set.
            callback.onCallback(true, "", host);
        }
        dismiss();
    }

}
