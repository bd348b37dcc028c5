/*
 * Edits the call-number (order notification) settings and saves them. initView loads the stored
 * values from SSAppConfig's device and shop config into checkboxes, text fields and number fields.
 * The master checkBox shows or hides every other section through updateState. The language picker
 * works from two parallel lists of display names and codes. The cancel button closes without
 * saving. The confirm button runs confirm, which writes all nine values to AppSettingConfig under
 * their SettingKey keys, then calls NotifyOrderManager.changeConfig and the optional refresh
 * listener.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.notify.order.NotifyOrderManager;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base-class flags set in the constructor make this a non-full-window dialog that allows the
 * keyboard; views are bound in initView and handled in onClick.
 */
public class CallNumSettingDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Master switch for the feature. Its initial state is true only when the stored interval is
     * above 0, and when it is unchecked confirm saves an interval of 0.
     */
    CheckBox checkBox;
    CheckBox onlyShopOrderCb;
    CheckBox onlyCashierOrderCb;
    CheckBox includeDeliveryOrderCb;
    CheckBox voiceCompatModeCb;
    EditText getListTitleEt;
    EditText workListTitleEt;
    TextView callNumLanguageTv;
    TextView numSpaceTv;
    TextView orderDoneNumTv;
    OnRefreshDataListener onRefreshDataListener;
    View numLayout;
    View orderDoneNumLayout;
    View orderInfoLayout;
    View cashierOrderLayout;
    View deliveryOrderLayout;
    View voiceCompatModeLayout;
    View getListTitleLayout;
    View workListTitleLayout;
    View languageLayout;
    View logUploadLayout;

    /**
     * Parallel to callNumLanguageCodes: entry i here is the label for code i there. Entry 0 is the
     * R.string.gen_sui_shou_yin_ji label, paired with an empty code.
     */
    List<String> callNumLanguageNames = new ArrayList<>();
    List<String> callNumLanguageCodes = new ArrayList<>();
    /**
     * Position of the chosen language in both lists. It is kept in range by
     * updateCallNumLanguageText and read by confirm to pick the code to save.
     */
    int callNumLanguageIndex = 0;


    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public CallNumSettingDialog() {
    }

    /**
     * The listener may be null; confirm checks for null before calling it.
     */
    public CallNumSettingDialog(OnRefreshDataListener onRefreshDataListener) {
        isFullWindow = false;
        isCanKeyBoard = true;
        this.onRefreshDataListener = onRefreshDataListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, so both it and its window are checked before the input mode
        // is set.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // ADJUST_PAN pans the window instead of resizing it, and ALWAYS_HIDDEN keeps the
            // system soft keyboard from opening when the dialog appears; the number fields use
            // AppViewManager's own keyboard instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.call_num_setting_layout;
    }

    @Override
    protected void initView() {
        numLayout = findViewById(R.id.numLayout);
        orderDoneNumLayout = findViewById(R.id.orderDoneNumLayout);
        orderInfoLayout = findViewById(R.id.orderInfoLayout);
        cashierOrderLayout = findViewById(R.id.cashierOrderLayout);
        deliveryOrderLayout = findViewById(R.id.deliveryOrderLayout);
        voiceCompatModeLayout = findViewById(R.id.voiceCompatModeLayout);
        getListTitleLayout = findViewById(R.id.getListTitleLayout);
        workListTitleLayout = findViewById(R.id.workListTitleLayout);
        languageLayout = findViewById(R.id.languageLayout);
        logUploadLayout = findViewById(R.id.logUploadLayout);

        checkBox = (CheckBox) findViewById(R.id.checkBox);
        onlyShopOrderCb = (CheckBox) findViewById(R.id.onlyShopOrderCb);
        onlyCashierOrderCb = (CheckBox) findViewById(R.id.onlyCashierOrderCb);
        includeDeliveryOrderCb = (CheckBox) findViewById(R.id.includeDeliveryOrderCb);
        voiceCompatModeCb = (CheckBox) findViewById(R.id.voiceCompatModeCb);
        getListTitleEt = (EditText) findViewById(R.id.getListTitleEt);
        workListTitleEt = (EditText) findViewById(R.id.workListTitleEt);
        callNumLanguageTv = (TextView) findViewById(R.id.callNumLanguageTv);
        numSpaceTv = (TextView) findViewById(R.id.numSpaceTv);
        orderDoneNumTv = (TextView) findViewById(R.id.orderDoneNumTv);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        numSpaceTv.setOnClickListener(this);
        orderDoneNumTv.setOnClickListener(this);
        callNumLanguageTv.setOnClickListener(this);
        findViewById(R.id.uploadJhbLogBtn).setOnClickListener(this);

        // The flags and titles come from the device config, while the done-minute value comes from
        // the shop config.
        onlyShopOrderCb.setChecked(SSAppConfig.getDeviceConfig().isNotifyOrderOnlyShop());
        onlyCashierOrderCb.setChecked(SSAppConfig.getDeviceConfig().isNotifyOrderOnlyCashier());
        includeDeliveryOrderCb.setChecked(SSAppConfig.getDeviceConfig().isNotifyOrderIncludeDelivery());
        voiceCompatModeCb.setChecked(SSAppConfig.getDeviceConfig().isNotifyOrderVoiceCompatMode());
        getListTitleEt.setText(SSAppConfig.getDeviceConfig().getGetListTitle());
        workListTitleEt.setText(SSAppConfig.getDeviceConfig().getWorkListTitle());
        // Must run after callNumLanguageTv is bound, because it ends by setting that view's text.
        initCallNumLanguageData();
        // Example: a stored interval of 5 checks the box and shows "5"; a stored 0 leaves it
        // unchecked and shows the wei_kai_qi string.
        checkBox.setChecked(SSAppConfig.getDeviceConfig().getNotifyOrderSpce() > 0);
        orderDoneNumTv.setText(SSAppConfig.getShopConfig().getNotifyOrderDoneMinute() + "");
        if (checkBox.isChecked()) {
            numSpaceTv.setText("" + SSAppConfig.getDeviceConfig().getNotifyOrderSpce());
        } else {
            numSpaceTv.setText(I18nUtils.getString(R.string.wei_kai_qi));
        }
        // The listener is attached only after the initial setChecked, so loading the stored state
        // neither runs updateState twice nor overwrites the loaded interval with "8".
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateState();
                // Every user toggle, on or off, replaces the interval text with "8" and drops the
                // loaded value. When the box is off, confirm saves 0 anyway.
                numSpaceTv.setText("8");
            }
        });
        // Applies section visibility for the state just loaded, because the listener was not yet
        // attached when setChecked ran.
        updateState();
    }

    /**
     * Shows or hides all ten dependent sections together, so when the master switch is off only
     * the switch itself stays visible.
     */
    private void updateState() {
        if (checkBox.isChecked()) {
            orderInfoLayout.setVisibility(View.VISIBLE);
            cashierOrderLayout.setVisibility(View.VISIBLE);
            deliveryOrderLayout.setVisibility(View.VISIBLE);
            voiceCompatModeLayout.setVisibility(View.VISIBLE);
            getListTitleLayout.setVisibility(View.VISIBLE);
            workListTitleLayout.setVisibility(View.VISIBLE);
            languageLayout.setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.VISIBLE);
            orderDoneNumLayout.setVisibility(View.VISIBLE);
            logUploadLayout.setVisibility(View.VISIBLE);
        } else {
            orderInfoLayout.setVisibility(View.GONE);
            cashierOrderLayout.setVisibility(View.GONE);
            deliveryOrderLayout.setVisibility(View.GONE);
            voiceCompatModeLayout.setVisibility(View.GONE);
            getListTitleLayout.setVisibility(View.GONE);
            workListTitleLayout.setVisibility(View.GONE);
            languageLayout.setVisibility(View.GONE);
            numLayout.setVisibility(View.GONE);
            orderDoneNumLayout.setVisibility(View.GONE);
            logUploadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both lists before filling them so a repeated call cannot leave duplicates. Every
     * LanguageType except DEFAULT is added after the empty-code first entry, which keeps the names
     * and codes lists the same length.
     */
    private void initCallNumLanguageData() {
        callNumLanguageNames.clear();
        callNumLanguageCodes.clear();
        callNumLanguageNames.add(I18nUtils.getString(R.string.gen_sui_shou_yin_ji));
        callNumLanguageCodes.add("");
        for (LanguageInfoModel.LanguageType type : LanguageInfoModel.LanguageType.values()) {
            if (type == LanguageInfoModel.LanguageType.DEFAULT) {
                continue;
            }
            callNumLanguageNames.add(type.languageName);
            callNumLanguageCodes.add(type.getPrimaryLanguageKey());
        }

        // Normalises the stored language before the search. Example: if the stored value maps to a
        // primary key found at position 3 of callNumLanguageCodes, the index becomes 3; with no
        // match it stays 0.
        String configLanguage = getLocaleLanguageKey(SSAppConfig.getDeviceConfig().getNotifyOrderLanguage());
        callNumLanguageIndex = 0;
        for (int i = 0; i < callNumLanguageCodes.size(); i++) {
            if (callNumLanguageCodes.get(i).equals(configLanguage)) {
                callNumLanguageIndex = i;
                break;
            }
        }
        updateCallNumLanguageText();
    }

    /**
     * An empty stored value returns "", which matches the first entry. Otherwise the value is
     * mapped through getPrimaryLanguageKeyByLanguage, and the raw value is used when that lookup
     * returns empty.
     */
    private String getLocaleLanguageKey(String languageValue) {
        if (TextUtils.isEmpty(languageValue)) {
            return "";
        }
        String languageCode = LanguageInfoModel.LanguageType.getPrimaryLanguageKeyByLanguage(languageValue);
        return !TextUtils.isEmpty(languageCode) ? languageCode : languageValue;
    }

    private void updateCallNumLanguageText() {
        // Resets any out-of-range index to 0 so the get below and the get in confirm cannot throw.
        if (callNumLanguageIndex < 0 || callNumLanguageIndex >= callNumLanguageNames.size()) {
            callNumLanguageIndex = 0;
        }
        callNumLanguageTv.setText(callNumLanguageNames.get(callNumLanguageIndex));
    }

    /**
     * The picker opens on the current index and changes it only on confirm; nothing is saved until
     * the dialog's own confirm button is pressed.
     */
    private void showCallNumLanguageDialog() {
        new SelectListDialog<String>(I18nUtils.getString(R.string.jiao_hao_bao_yu_yan), callNumLanguageIndex, callNumLanguageNames, new SelectListDialog.OnSelectListListener<String>() {
            @Override
            public void onSelectConfirm(int position, String item) {
                callNumLanguageIndex = position;
                updateCallNumLanguageText();
            }

            @Override
            public String getItemText(String item) {
                return item;
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat clicks for every button handled below.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                if (!confirm()) {
                    return;
                }
                dismiss();
                break;
            case R.id.numSpaceTv:
                // Resets the shared keyboard config before applying this field's rules: integers
                // from 0 to 60, with the first key press clearing the current text.
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setInputType(KeyboardConfig.TextInputType.INT)
                        .setMinValue("0")
                        .setMaxValue("60")
                        .setFirstInputClear(true);
                AppViewManager.getInstance().showNumKeyBoard(numSpaceTv, numSpaceTv, null);
                break;
            case R.id.orderDoneNumTv:
                // Same keyboard setup as the interval field, but with a range of 0 to 300.
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setInputType(KeyboardConfig.TextInputType.INT)
                        .setMinValue("0")
                        .setMaxValue("300")
                        .setFirstInputClear(true);
                AppViewManager.getInstance().showNumKeyBoard(orderDoneNumTv, orderDoneNumTv, null);
                break;
            case R.id.callNumLanguageTv:
                showCallNumLanguageDialog();
                break;
            case R.id.uploadJhbLogBtn:
                // When the feature is on, the form is saved first, which also calls changeConfig,
                // before the log zip is requested. When it is off, nothing is saved. The toast
                // text depends on the boolean returned by requestJhbLogZip.
                if (checkBox.isChecked()) {
                    confirm();
                }
                boolean uploadRet = NotifyOrderManager.getInstance().requestJhbLogZip();
                int tipKey = uploadRet ? R.string.yi_fa_qi_jiao_hao_bao_ri_zhi_hui_chuan : R.string.jiao_hao_bao_ri_zhi_hui_chuan_shi_bai;
                toast(I18nUtils.getString(tipKey));
                break;
        }
    }

    private boolean confirm() {
        // Both fields are filled through the numeric keyboard with caps of 60 and 300, so the int
        // cast keeps those values intact.
        int num = (int) StringHelp.stringToLong(numSpaceTv.getText().toString());
        int orderDoneNum = (int) StringHelp.stringToLong(orderDoneNumTv.getText().toString());
        // When the switch is off, the interval text may still hold the wei_kai_qi placeholder, so
        // num is forced to 0 whatever it parsed to.
        if (!checkBox.isChecked()) {
            num = 0;
        }

        AppSettingConfig.putData(SettingKey.L3_JHBTS, onlyShopOrderCb.isChecked());
        AppSettingConfig.putData(SettingKey.L3_JHBSYY, onlyCashierOrderCb.isChecked());
        AppSettingConfig.putData(SettingKey.L3_JHBSCD, includeDeliveryOrderCb.isChecked());
        AppSettingConfig.putData(SettingKey.L3_JHBJRMS, voiceCompatModeCb.isChecked());
        // Saves the code, not the label. Index 0 saves the empty code; the index is already within
        // range because updateCallNumLanguageText clamps it.
        AppSettingConfig.putData(SettingKey.L3_JHBYYSZ, callNumLanguageCodes.get(callNumLanguageIndex));
        // Both titles are trimmed before they are stored.
        AppSettingConfig.putData(SettingKey.L3_JHBQCBT, getListTitleEt.getText().toString().trim());
        AppSettingConfig.putData(SettingKey.L3_JHBZZBT, workListTitleEt.getText().toString().trim());
        AppSettingConfig.putData(SettingKey.L3_JHBPL, num);
        AppSettingConfig.putData(SettingKey.L3_JHBQCBLSJ, orderDoneNum);
        // Called once, after all nine values are written, and followed by the optional refresh
        // callback.
        NotifyOrderManager.getInstance().changeConfig();
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
        return true;
    }

}
