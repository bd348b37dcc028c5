/*
 * Shows whether the USB smart-plate device is enabled and connected, and lets the user switch it
 * on or off with one checkbox. initView registers two listeners with the shared FyPlateManager
 * singleton. It then sets the checkbox from the stored device config and paints the status text
 * through updateState. Toggling the box stores the choice and opens or closes the device at once.
 * dismiss stores the choice again under two keys, opens or closes the device, releases the manager
 * and tells the caller to refresh. Both listeners post their view updates through a view's queue,
 * so the changes run on the UI thread.
 */
package com.talvatia.pay.saas.dialog;

import com.talvatia.pay.saas.activity.BaseActivity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvatia.pay.device.plate.FyPlateInfoModel;
import com.talvatia.pay.device.plate.FyPlateManager;
import com.talvatia.pay.device.plate.OnPlateConnectListener;
import com.talvatia.pay.device.plate.OnPlateListener;
import com.talvatia.pay.device.plate.PlateConst;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class PlateDeviceDialog extends BaseDialogFragment implements View.OnClickListener {
    OnRefreshDataListener onRefreshDataListener;
    TextView titleTv;
    TextView msgTv;
    CheckBox checkBox;
    /**
     * Shows the manager's raw connection message in black after the base listener's own handling,
     * overwriting whatever updateState last wrote to msgTv.
     */
    private OnPlateConnectListener onConnectListener = new OnPlateConnectListener() {
        @Override
        public void onPlateConnect(PlateConst.PlateState state, String msg) {
            super.onPlateConnect(state,msg);
            msgTv.post(new Runnable() {
                @Override
                public void run() {
                    msgTv.setTextColor(Color.BLACK);
                    msgTv.setText(msg);
                }
            });
        }
    };
    /**
     * Only onPlateState does anything in this dialog; the list callbacks and plateUI are empty.
     */
    private OnPlateListener onPlateListener = new OnPlateListener() {
        @Override
        public void onPlateState(boolean isConnect, String text) {
            // checkBox is null until initView has bound the views, so a state report that arrives
            // before then is dropped instead of being posted to a missing view.
            if(checkBox == null){
                return;
            }
            checkBox.post(new Runnable() {
                @Override
                public void run() {
                    // The isConnect flag is not passed on; updateState asks the manager for the
                    // connection itself and uses text only as the not-connected message.
                    updateState(text);
                }
            });
        }

        @Override
        public void onPlateUUidList(int plateAction, List<FyPlateInfoModel> plateInfoModelList) {

        }

        @Override
        public void onPlateProductList(List<FyPlateInfoModel> list, List<ProductModel> productModelList2s) {

        }

        private void plateUI(int action, List<FyPlateInfoModel> plateInfoList) {

        }
    };

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public PlateDeviceDialog() {
    }

    /**
     * The listener given here is called from dismiss once the device settings are saved.
     */
    public PlateDeviceDialog(OnRefreshDataListener onRefreshDataListener) {
        super();
        this.isCanKeyBoard = false;
        this.onRefreshDataListener = onRefreshDataListener;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        msgTv = findViewById(R.id.msgTv);
        checkBox = findViewById(R.id.checkBox);
        FyPlateManager.getInstance().setOnPlateListener(onPlateListener);
        FyPlateManager.getInstance().setConnectListener(onConnectListener);
        // The box starts checked when the stored USB plate setting is a non-empty string; dismiss
        // later stores "1" or "" under L3_USBZNCP.
        checkBox.setChecked(!TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getUsbPlate()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new choice is stored before isOpenPlate is read, and the device is opened or
                // closed right away rather than on dismiss.
                AppSettingConfig.putData(SettingKey.L3_KQZNCP, buttonView.isChecked());
                if(SSAppConfig.getDeviceConfig().isOpenPlate()){
                    FyPlateManager.getInstance().open();
                } else {
                    FyPlateManager.getInstance().close();
                }
                updateState(null);
            }
        });
        updateState(null);
    }

    /**
     * Picks one of three messages. Unchecked shows yi_guan_bi_zhi_neng_can_pan in grey. Checked
     * and connected shows zhi_neng_can_pan_guan_lian_cheng_gong_i in green. Checked but not
     * connected shows text in black, or qing_cha_ru_usbzhi_neng_can_pan when text is null or
     * empty, as with the null passed from initView.
     */
    private void updateState(String text) {
        if(checkBox.isChecked()){
            if(FyPlateManager.getInstance().isConnect()){
                this.msgTv.setText(I18nUtils.getString(R.string.zhi_neng_can_pan_guan_lian_cheng_gong_i));
                this.msgTv.setTextColor(msgTv.getResources().getColor(R.color.green));
            } else {
                this.msgTv.setText(TextUtils.isEmpty(text)?I18nUtils.getString(R.string.qing_cha_ru_usbzhi_neng_can_pan):text);
                this.msgTv.setTextColor(Color.BLACK);
            }
        } else {
            this.msgTv.setText(I18nUtils.getString(R.string.yi_guan_bi_zhi_neng_can_pan));
            this.msgTv.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void show() {
        // Shows on whichever activity ActivityManager reports as current, so callers need no
        // activity reference.
        BaseActivity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        show(currentActivity);
    }

    @Override
    public void onClick(View v) {
        // A click that DoubleUtils reports as a fast repeat of the previous one is ignored.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }
    }

    /**
     * 取消窗口
     */
    @Override
    public void dismiss() {
        // Both keys come from the final checkbox state and are written before isOpenPlate is read:
        // checked stores true and "1", unchecked stores false and "".
        AppSettingConfig.putData(SettingKey.L3_KQZNCP, checkBox.isChecked());
        AppSettingConfig.putData(SettingKey.L3_USBZNCP, checkBox.isChecked()?"1":"");
        if(SSAppConfig.getDeviceConfig().isOpenPlate()){
            FyPlateManager.getInstance().open();
        } else {
            FyPlateManager.getInstance().close();
        }
        // release follows the open or close call and comes before the refresh callback and the
        // base dismiss.
        FyPlateManager.getInstance().release();
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
        super.dismiss();
    }

    private void confirm() {

    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_plate_device_layout;
    }
}
