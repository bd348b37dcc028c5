/*
 * A dialog fragment that shows a scannable QR code described by an AppQrInfoModel. The model
 * supplies the code type and an optional id. initView builds the title from a localized "scan"
 * prefix plus the type's title, then passes the type and id to FyQrCodeView. The id is shown as
 * text only when it is present. show() attaches the dialog to whichever activity ActivityManager
 * reports as current.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.AppQrInfoModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.views.FyQrCodeView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

/**
 * 二维码
 */
public class AppQrInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    AppQrInfoModel model;
    FyQrCodeView qrCodeIv;
    TextView titleTv;
    TextView versionHintTv;
    TextView msgTv;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public AppQrInfoDialog() {
    }

    public AppQrInfoDialog(AppQrInfoModel model) {
        // The keyboard flag is set at construction so it is in place before the base class builds
        // the view.
        isCanKeyBoard = false;
        this.model = model;
    }

    @Override
    protected void initView() {
        qrCodeIv = findViewById(R.id.qrCodeIv);
        titleTv = findViewById(R.id.titleTv);
        versionHintTv = findViewById(R.id.versionHintTv);
        // The hint text depends on SettingConst.isRetailApp, choosing between two string
        // resources.
        versionHintTv.setText(SettingConst.isRetailApp?R.string.ling_shou_zhang_zhong_bao_an_zhuo_vwuliusanaping_guo_vliusier_yi_shang_ban_ben_zhi_chi_sao_yi_sao:R.string.zhang_zhong_bao_an_zhuo_vwuliusanaping_guo_vliusier_yi_shang_ban_ben_zhi_chi_sao_yi_sao);
        msgTv = findViewById(R.id.msgTv);
        titleTv.setText(I18nUtils.getString(R.string.sao_yi_sao) + model.qrType.title);
        // The type and id must be set before showQrCode, which renders from them.
        qrCodeIv.setQrType(model.qrType, model.id);
        qrCodeIv.showQrCode();
        if (model.id != null) {
            msgTv.setVisibility(View.VISIBLE);
            // With id "A1" the message reads "ID:A1". A null id hides the line entirely.
            msgTv.setText("ID:" + model.id);
        } else {
            msgTv.setVisibility(View.GONE);
        }
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    @Override
    public void show() {
        // The caller does not need a host activity, because the current one is looked up at call
        // time.
        show(ActivityManager.getInstance().getCurrentActivity());
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.confirmBtn:
                onClose();
                break;
        }

    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_app_qr_info_layout;
    }
}
