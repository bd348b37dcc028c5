/*
 * Settings for AI product matching: an on/off switch, a provider choice and an activation status
 * line. The switch starts from the device config and the provider from AppPlugManager. Picking a
 * provider only changes local state. Confirming with the switch off saves at once. With the switch
 * on, the dialog first asks AppPlugManager to open the chosen provider and saves only when that
 * reports success. Saving writes two setting keys, notifies the refresh listener and closes the
 * dialog, and closing also releases AppPlugManager's listener.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.AiCompanyType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.AppPlugManager;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.List;

// AI识别商品设置
public class AiProductSettingDialog extends BaseDialogFragment implements View.OnClickListener {

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public AiProductSettingDialog() {
    }

    /**
     * This dialog turns off the base class keyboard behaviour.
     */
    public AiProductSettingDialog(OnRefreshDataListener onRefreshDataListener) {
        isCanKeyBoard = false;
        this.onRefreshDataListener = onRefreshDataListener;
    }

    CheckBox checkBox;
    TextView companyTv, msgTv, settingBtn;

    @Override
    protected int contentViewId() {
        return R.layout.dialog_ai_product_setting_layout;
    }

    @Override
    protected void initView() {
        checkBox = findViewById(R.id.checkBox);
        companyTv = findViewById(R.id.companyTv);
        msgTv = findViewById(R.id.msgTv);
        settingBtn = findViewById(R.id.settingBtn);
        findViewById(R.id.companyTv).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        settingBtn.getPaint().setAntiAlias(true);
        settingBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        settingBtn.setOnClickListener(this);

        checkBox.setChecked(SSAppConfig.getDeviceConfig().isOpenMatchProduct());
        companyType = AppPlugManager.getInstance().getAiMatchCompany();
        companyTv.setText(companyType.getDes());
        // The status line shows the activated text when the device manager reports that AI
        // matching can work, and an error status otherwise.
        msgTv.setText(I18nUtils.getString(SSDeviceManager.getInstance().isCanAiMatchWork() ?
                R.string.yi_ji_huo : R.string.const_desk_status_error));
    }

    OnRefreshDataListener onRefreshDataListener;

    @Override
    public void dismiss() {
        // The listener is dropped before closing, so a later confirmDone on this instance skips
        // the refresh.
        onRefreshDataListener = null;
        AppPlugManager.getInstance().releaseListner();
        super.dismiss();
    }

    /**
     * Used for the picker's items and its preselected position; indexOf gives -1 when companyType
     * is null or not in the list.
     */
    List<AiCompanyType> companyList = Arrays.asList(AiCompanyType.values());
    AiCompanyType companyType;

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;

            case R.id.companyTv:
                // The provider field's hint text is used as the picker title.
                new SelectListDialog<>(companyTv.getHint().toString(),
                        companyList.indexOf(companyType), companyList,
                        new SelectListDialog.OnSelectListListener<AiCompanyType>() {

                            @Override
                            public void onSelectConfirm(int position, AiCompanyType item) {
                                // Only the local choice changes here; nothing is saved until
                                // confirm succeeds.
                                companyType = item;
                                companyTv.setText(companyType.getDes());
                            }

                            @Override
                            public String getItemText(AiCompanyType item) {
                                return item.getDes();
                            }
                        }
                ).show();
                break;

            case R.id.confirmBtn: {
                onConfirm();
            }
            break;

            case R.id.settingBtn: {
                SSDeviceManager.getInstance().aiMatchShowUI(1);
            }
            break;
        }
    }

    //  连接Ai
    private void onConfirm() {
        // With matching switched off, the settings are saved without connecting to any provider.
        if (!checkBox.isChecked()) {
            confirmDone();
            return;
        }
        if (companyType == null) {
            // A missing provider is reported by showing the field's hint as the toast.
            AppInfoUtils.toast(companyTv.getHint());
            return;
        }
        AppPlugManager.getInstance().openAiMatch(companyType, new Callback<Object>() {
            @Override
            public void onCallback(boolean isSuccess, String msg, Object obj) {
                // The status line always shows the callback message. On failure nothing is saved
                // and the dialog stays open.
                msgTv.setText(msg);
                if (isSuccess) {
                    AppInfoUtils.toast(msg);
                    confirmDone();
                }
            }
        });
    }

    private void confirmDone() {
        if (!checkBox.isChecked()) {
            // When disabled, the provider key is stored as an empty string; when enabled it stores
            // the provider's type value.
            AppSettingConfig.putData(SettingKey.L3_AISBSP, "");
        } else {
            AppSettingConfig.putData(SettingKey.L3_AISBSP, companyType.getType());
        }
        // The on/off state is stored under its own key in addition to the provider.
        AppSettingConfig.putData(SettingKey.L3_KQAISBSP, checkBox.isChecked());
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
        dismiss();
    }
}
