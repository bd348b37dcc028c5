/*
 * Offers four card-reader actions plus cancel. Record, query and settle each call a
 * ThirdOrderPayManager operation with the main activity and get the outcome through
 * OnThirdPayListener.onPayResult. A failed HttpStatus is shown as a toast of its msg. On success
 * they open OctopusRecordDialog with the returned card info, open OctopusDiscountDialog with the
 * returned list, or toast a settlement message. The WiFi entry opens OctopusWifiDialog without
 * calling the manager, and dismiss releases the manager.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.OctopusCardInfo;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OctopusMenuDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView logoIv;
    private View recordLayout, queryLayout, settleLayout, wifiLayout;
    private Button cancelBtn;

    @Override
    protected int contentViewId() {
        return R.layout.dialog_octopus_menu;
    }

    @Override
    protected void initView() {
        logoIv = findViewById(R.id.logoIv);
        recordLayout = findViewById(R.id.recordLayout);
        queryLayout = findViewById(R.id.queryLayout);
        settleLayout = findViewById(R.id.settleLayout);
        wifiLayout = findViewById(R.id.wifiLayout);
        cancelBtn = findViewById(R.id.cancelBtn);

        recordLayout.setOnClickListener(this);
        queryLayout.setOnClickListener(this);
        settleLayout.setOnClickListener(this);
        wifiLayout.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Release runs on every dismiss path, whether cancel or any other close.
        ThirdOrderPayManager.getInstance().release();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.recordLayout:
                record();
                break;
            case R.id.queryLayout:
                query();
                break;
            case R.id.settleLayout:
                settle();
                break;
            case R.id.wifiLayout:
                wifiSetting();
                break;
        }
    }

    private void record() {
        ThirdOrderPayManager.getInstance().goCardQuery(getMainActivity(), new OnThirdPayListener() {
            @Override
            public void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes) {
                if (!requestRes.success) {
                    AppInfoUtils.toast(requestRes.msg);
                    return;
                }
                // If a success carries an obj that is not OctopusCardInfo, cardInfo stays null and
                // OctopusRecordDialog opens in its swipe-card state with no records.
                OctopusCardInfo cardInfo = null;
                if (requestRes.obj instanceof OctopusCardInfo) {
                    cardInfo = (OctopusCardInfo) requestRes.obj;
                }
                new OctopusRecordDialog(cardInfo).show();
            }
        });
    }

    private void query() {
        ThirdOrderPayManager.getInstance().goDisQuery(getMainActivity(), new OnThirdPayListener() {
            @Override
            public void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes) {
                if (!requestRes.success) {
                    AppInfoUtils.toast(requestRes.msg);
                    return;
                }
                // In the same way, an obj that is not a List passes null, so OctopusDiscountDialog
                // shows its animation and then an empty list after three seconds.
                List<String> discountList = null;
                if (requestRes.obj instanceof List) {
                    discountList = (List<String>) requestRes.obj;
                }
                new OctopusDiscountDialog(discountList).show();
            }
        });
    }

    private void settle() {
        ThirdOrderPayManager.getInstance().goSettle(getMainActivity(), new OnThirdPayListener() {
            @Override
            public void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes) {
                // No data from the settlement result is used here; only success or the error
                // message is shown.
                if (requestRes.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_suan_cheng_gong));
                } else {
                    AppInfoUtils.toast(requestRes.msg);
                }
            }
        });
    }

    private void wifiSetting() {
        new OctopusWifiDialog().show();
    }
}
