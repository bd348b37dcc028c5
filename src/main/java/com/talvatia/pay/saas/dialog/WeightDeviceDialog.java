/*
 * Lets the user pick a scale device type, choose a serial or USB connection (with a baud rate for
 * serial), connect it and watch its live reading in weightEt. initView loads the last saved type,
 * connection mode, path or USB device and rate from WeightManager and SSAppConfig. confirm checks
 * the selection and calls connectDevice, which registers this dialog as the balance action's
 * callback; onOpenResult then saves the choice on success and refreshes the view state. The fields
 * balanceDeviceType, serialPath, usbDevice, usbUUID and typeSelectIndex carry the selection
 * between the pickers, confirm and saving. Closing always runs dismiss, which stops the weight
 * display and notifies the refresh listener.
 */
package com.talvatia.pay.saas.dialog;

import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as a two-state dialog: a configuration state, and a connected state when weightEt is
 * visible. In the connected state the cancel and confirm buttons act differently, as onClick
 * shows.
 */
public class WeightDeviceDialog extends BaseDialogFragment implements View.OnClickListener, OnActionCallback {
    View deviceTypeLayout;
    TextView deviceTypeTv;

    View connectTypeLayout;
    RadioGroup connectTypeGg;
    RadioButton usbRb;
    RadioButton seialRb;
    TextView usbTitleTv;
    View usbLayout;
    TextView usbInfoTv;

    View rateLayout;
    TextView rateTv;

    View lineView;
    TextView weightEt;
    TextView titleTv;
    TextView msgTv;

    Button cancelBtn;
    Button confirmBtn;

    /**
     * The scale type currently shown. Picker lists, confirm and the DAHUA handling all read it.
     */
    BalanceDeviceType balanceDeviceType;

    /**
     * typeNameList and typeList are filled in the same order from WeightManager.BALANCE_TYPES, so
     * an index picked from the names also picks the matching type.
     */
    List<String> typeNameList = new ArrayList<>();
    List<BalanceDeviceType> typeList = new ArrayList<>();

    /**
     * Must be non-null before a USB confirm can connect. Only selectUSB sets it.
     */
    UsbDevice usbDevice;
    private String serialPath;
    /**
     * Saved device id, used to preselect the USB picker entry. saveInfo updates it only after a
     * successful open; picking a device alone does not change it.
     */
    private String usbUUID;

    OnRefreshDataListener onRefreshDataListener;

    /**
     * Index into typeList, or -1 when the current type is not listed. updateTypeIndex clamps it to
     * 0.
     */
    int typeSelectIndex;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public WeightDeviceDialog() {
    }

    /**
     * The listener is called from dismiss, so it fires on every close, whether or not a device was
     * connected.
     */
    public WeightDeviceDialog(OnRefreshDataListener onRefreshDataListener) {
        this.isCanKeyBoard = false;
        this.onRefreshDataListener = onRefreshDataListener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_weight_device_layout;
    }

    /**
     * The check-change listener is registered before initDeviceType runs. This matters because
     * usbRb.setChecked there must update the labels and the rate row when the saved mode is USB.
     */
    @Override
    protected void initView() {
        deviceTypeLayout = findViewById(R.id.deviceTypeLayout);
        connectTypeLayout = findViewById(R.id.connectTypeLayout);
        usbLayout = findViewById(R.id.usbLayout);
        lineView = findViewById(R.id.lineView);
        rateLayout = findViewById(R.id.rateLayout);

        weightEt = findViewById(R.id.weightEt);
        titleTv = findViewById(R.id.titleTv);
        msgTv = findViewById(R.id.msgTv);

        rateTv = findViewById(R.id.rateTv);
        rateTv.setOnClickListener(this);

        deviceTypeTv = findViewById(R.id.deviceTypeTv);
        deviceTypeTv.setOnClickListener(this);

        usbTitleTv = findViewById(R.id.usbTitleTv);
        usbInfoTv = findViewById(R.id.usbInfoTv);
        usbInfoTv.setOnClickListener(this);

        seialRb = findViewById(R.id.seialRb);
        seialRb.setOnClickListener(this);
        seialRb.setChecked(true);
        usbRb = findViewById(R.id.usbRb);
        usbRb.setOnClickListener(this);

        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        connectTypeGg = findViewById(R.id.connectTypeGg);
        // The rate row is visible only in serial mode, because connectDevice uses the rate only
        // for serial.
        connectTypeGg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (usbRb.getId() == checkedId) {
                    usbTitleTv.setText(I18nUtils.getString(R.string.xuan_ze_usb));
                    usbInfoTv.setHint(I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei));
                    rateLayout.setVisibility(View.GONE);
                } else {
                    usbTitleTv.setText(I18nUtils.getString(R.string.xuan_ze_chuan_kou));
                    usbInfoTv.setHint(I18nUtils.getString(R.string.qing_xuan_ze_chuan_kou_she_bei));
                    rateLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // With a WEIGHT_IN active type the dialog becomes a locked, read-only view. It skips
        // loading saved serial or USB settings.
        if (WeightManager.getInstance().getBalanceDeviceType() == BalanceDeviceType.WEIGHT_IN) {
            initInDeviceType();
        } else {
            initDeviceType();
        }
    }

    /**
     * Hides cancel and the divider and restyles confirm to fill the bottom, so confirm is the only
     * button. It reads the type from getBlanceAction(), so an action must already exist.
     */
    private void initInDeviceType() {
        deviceTypeTv.setEnabled(false);
        cancelBtn.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        confirmBtn.setBackgroundResource(R.drawable.style_round_bottom_bg);
        deviceTypeTv.setText(WeightManager.getInstance().getBlanceAction().getBalanceDeviceType().getDes());
        FyWeightViewManager.getInstance().startWeight();
        FyWeightViewManager.getInstance().setScaleView(null, weightEt);
    }

    /**
     * 初始化设备类型和设备类型列表
     */
    private void initDeviceType() {
        // The assignment inside the argument stores the manager's saved type in the field.
        // setBalanceDeviceType then also updates the labels and DAHUA and connection-layout
        // visibility.
        setBalanceDeviceType(balanceDeviceType = WeightManager.getInstance().getWeightDeviceType());
        typeNameList = new ArrayList<>(WeightManager.BALANCE_TYPES.length);
        typeList = new ArrayList<>((WeightManager.BALANCE_TYPES.length));
        for (BalanceDeviceType balanceDeviceType : WeightManager.BALANCE_TYPES) {
            typeList.add(balanceDeviceType);
            typeNameList.add(balanceDeviceType.getDes());
        }
        // Mode flag as written by connectDevice and saveInfo: 0 means USB and 1 means serial. Any
        // value other than 0 leaves the default serial radio checked.
        int rule = WeightManager.getInstance().getSerialConncetScale();
        typeSelectIndex = -1;
        if (balanceDeviceType != null) {
            // indexOf gives -1 when the saved type is not in BALANCE_TYPES. The type picker then
            // opens with no preselection.
            typeSelectIndex = typeList.indexOf(balanceDeviceType);
        }
        usbRb.setChecked(rule == 0);

        // Only the settings for the active mode are loaded. For example, with rule 0 the saved
        // serial path is not read, so serialPath stays null until one is picked.
        if (seialRb.isChecked()) {
            lastSerialPath();
        } else {
            lastSelectUSB();
        }

        String rate = WeightManager.getInstance().getWeightDeviceRate();
        // Falls back to 9600 when no rate was saved, so the rate field is never empty at confirm.
        if (TextUtils.isEmpty(rate)) {
            rate = "9600";
        }
        rateTv.setText(rate);

        updateConfigState();

        FyWeightViewManager.getInstance().startWeight();
        FyWeightViewManager.getInstance().setScaleView(null, weightEt);
    }

    /**
     * weightEt visibility stands for the connected state: it is visible only when the current
     * balance action exists and isCanTask returns true. Call this after each connect attempt so
     * the buttons follow.
     */
    private void updateConfigState() {
        AbstractBlanceAction abstractBlanceAction = WeightManager.getInstance().getBlanceAction();
        if (abstractBlanceAction != null && abstractBlanceAction.isCanTask()) {
            weightEt.setVisibility(View.VISIBLE);
            FyWeightViewManager.getInstance().startWeight();
        } else {
            weightEt.setVisibility(View.GONE);
        }
        updateBtnState();
    }

    /**
     * While connected, the type picker is locked and cancel shows the zhong_xin_pei_zhi text.
     * Otherwise the picker is enabled for every type except WEIGHT_IN.
     */
    private void updateBtnState() {
        if (weightEt.getVisibility() == View.VISIBLE) {
            deviceTypeTv.setEnabled(false);
            cancelBtn.setText(I18nUtils.getString(R.string.zhong_xin_pei_zhi));
        } else {
            deviceTypeTv.setEnabled(balanceDeviceType != BalanceDeviceType.WEIGHT_IN);
            cancelBtn.setText(I18nUtils.getString(R.string.cancel));
        }
    }

    /**
     * 更新类型选择
     */
    private void updateTypeIndex() {
        // Clamps a missing or out-of-range index. For example, typeSelectIndex -1 becomes 0, which
        // selects the first entry of BALANCE_TYPES.
        if (typeSelectIndex < 0 || typeSelectIndex >= typeList.size()) {
            typeSelectIndex = 0;
        }
        balanceDeviceType = typeList.get(typeSelectIndex);
        deviceTypeTv.setText(balanceDeviceType.getDes());
        // WeightManager gets the new type before the local setter runs, so the balance action
        // checked by confirm matches the picked type.
        WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(balanceDeviceType);
        setBalanceDeviceType(balanceDeviceType);
    }

    /**
     * 设置默认使用的电子称类型
     */
    public void setBalanceDeviceType(BalanceDeviceType balanceDeviceType) {
        this.balanceDeviceType = balanceDeviceType;
        if (balanceDeviceType != null) {
            deviceTypeTv.setText(balanceDeviceType.getDes());
        }
        // Compares this.balanceDeviceType, which was just assigned, so a null argument takes the
        // non-DAHUA branch.
        if (BalanceDeviceType.DAHUA == this.balanceDeviceType) {
            msgTv.setVisibility(View.VISIBLE);
            // For the DAHUA type, 2 is passed when serial is checked and 1 for USB. The value is
            // set again in connectDevice for the radio selection current at that time.
            WeightManager.getInstance().setDaHuaBalanceType(seialRb.isChecked() ? 2 : 1);
        } else {
            msgTv.setVisibility(View.GONE);
        }

        // WEIGHT_IN needs no serial or USB choice, so the connection-mode block is hidden for it.
        if (balanceDeviceType == BalanceDeviceType.WEIGHT_IN) {
            connectTypeLayout.setVisibility(View.GONE);
        } else {
            connectTypeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取上次选中的UsB
     */
    private void lastSelectUSB() {
        // If no saved id exists or no attached device matches it, usbDevice stays null and confirm
        // will ask the user to pick one.
        usbUUID = SSAppConfig.getDeviceConfig().getUsbWeight();
        if (TextUtils.isEmpty(usbUUID)) {
            return;
        }
        List<UsbDevice> usbDevices = USBController.getInstance().findAllUsbPrinter(SettingKey.L3_DZC);
        // Stops at the first device whose id matches the saved one.
        for (UsbDevice usb : usbDevices) {
            if (usbUUID.equals(DeviceUtils.getDeviceUUID(usb))) {
                selectUSB(usb);
                break;
            }
        }
    }

    /**
     * 获取上次选中的SerialPort
     */
    public void lastSerialPath() {
        // An empty saved path leaves the selector text unchanged.
        serialPath = WeightManager.getInstance().getWeightDeviceSerial();
        if (TextUtils.isEmpty(serialPath)) {
            return;
        }
        setSerialPath(serialPath);
    }

    @Override
    public void show() {
        // Shows the dialog on whatever activity ActivityManager reports as current.
        super.show(ActivityManager.getInstance().getCurrentActivity());
    }

    @Override
    public void onClick(View v) {
        // A second tap that follows too quickly is ignored, so pickers and connects are not opened
        // twice.
        if (DoubleUtils.isFastDoubleClick()) return;
        List<UsbDevice> usbDevices;
        switch (v.getId()) {
            case R.id.rateTv:
                // Preselects the current rate when it appears in RATE_LIST; otherwise the index
                // stays -1.
                List plist = DeviceUtils.RATE_LIST;
                String prate = rateTv.getText().toString();
                int pindex = -1;
                if (!TextUtils.isEmpty(prate)) {
                    pindex = plist.indexOf(prate);
                }
                new SelectListDialog<String>(I18nUtils.getString(R.string.qing_xuan_ze_bi_te_lu), pindex, plist, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int index, String info) {
                        rateTv.setText(info);
                    }

                    @Override
                    public String getItemText(String string) {
                        return string;
                    }
                }).show();
                break;
            case R.id.deviceTypeTv:
                // Uses the dialog title as the picker title. A confirmed pick goes through
                // updateTypeIndex, which also updates WeightManager.
                new SelectListDialog<String>(titleTv.getText().toString(), typeSelectIndex, typeNameList, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int index, String info) {
                        typeSelectIndex = index;
                        updateTypeIndex();
                    }

                    @Override
                    public String getItemText(String string) {
                        return string;
                    }
                }).show();
                break;
            case R.id.cancelBtn:
                // In the connected state, cancel returns to the configuration state instead of
                // closing. This lets the user reconfigure without leaving.
                if (weightEt.getVisibility() == View.VISIBLE) {
                    weightEt.setVisibility(View.GONE);
                    updateBtnState();
                } else {
                    dismiss();
                }
                break;
            case R.id.confirmBtn:
                // In the connected state confirm only closes, since the device is already open.
                if (weightEt.getVisibility() == View.VISIBLE) {
                    dismiss();
                } else {
                    confirm();
                }
                break;
            case R.id.usbInfoTv:
                if (usbRb.isChecked()) {
                    // USB mode lists devices from SSDeviceManager. An empty list shows a toast and
                    // opens no picker.
                    usbDevices = SSDeviceManager.getInstance().findUSBDeviceList(SettingKey.L3_DZC);
                    if (usbDevices.size() == 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ze_de_usbshe_bei_i));
                        return;
                    }
                    int index = -1;
                    if (!TextUtils.isEmpty(usbUUID)) {
                        // The loop has no break, so if several devices share the saved id, the
                        // last one is preselected. With no match the index stays -1.
                        for (int i = 0; i < usbDevices.size(); i++) {
                            UsbDevice usb = usbDevices.get(i);
                            if (usbUUID.equals(DeviceUtils.getDeviceUUID(usb))) {
                                index = i;
                            }
                        }
                    }

                    new SelectListDialog<UsbDevice>(usbInfoTv.getHint().toString(), index, usbDevices, new SelectListDialog.OnSelectListListener<UsbDevice>() {
                        @Override
                        public void onSelectConfirm(int index, UsbDevice info) {
                            selectUSB(info);
                        }

                        @Override
                        public String getItemText(UsbDevice usb) {
                            return DeviceUtils.getUSBName(usb);
                        }
                    }).show();
                } else {
                    // The serial path choices depend on the current balanceDeviceType, so changing
                    // the type can change this list.
                    List<String> paths = DeviceUtils.getWeightSerialPathList(balanceDeviceType);
                    int index = -1;
                    if (!TextUtils.isEmpty(serialPath)) {
                        index = paths.indexOf(serialPath);
                    }
                    new SelectListDialog<String>(usbInfoTv.getHint().toString(), index, paths, new SelectListDialog.OnSelectListListener<String>() {
                        @Override
                        public void onSelectConfirm(int index, String info) {
                            setSerialPath(info);
                        }

                        @Override
                        public String getItemText(String string) {
                            return string;
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Stops the weight display and resets the callback before notifying the listener, so the
        // caller refreshes after this dialog has let go of the scale view.
        FyWeightViewManager.getInstance().stopWeight();
        FyWeightViewManager.getInstance().useDefaultActionCallback();
        if (onRefreshDataListener != null)
            onRefreshDataListener.onRefreshData();
        super.dismiss();
    }

    /**
     * Updates only the in-memory device and its label. Nothing is saved until an open succeeds.
     */
    private void selectUSB(UsbDevice usb) {
        usbDevice = usb;
        usbInfoTv.setText(DeviceUtils.getUSBName(usbDevice));
    }

    /**
     * @param serialPath 选中的串口路径
     */
    public void setSerialPath(String serialPath) {
        this.serialPath = serialPath;
        usbInfoTv.setText(serialPath);
    }

    /**
     * 确认开启设备
     */
    private boolean confirm() {
        // Choosing NONE closes the dialog without connecting anything.
        if (balanceDeviceType == BalanceDeviceType.NONE) {
            dismiss();
            return true;
        }
        AbstractBlanceAction blanceAction = WeightManager.getInstance().getBlanceAction();
        // Needs a balance action for a real type. The toast reuses the type field's hint as its
        // message.
        if (blanceAction == null || blanceAction.getBalanceDeviceType() == BalanceDeviceType.NONE) {
            AppInfoUtils.toast(deviceTypeTv.getHint());
            return false;
        }
        // The checked mode decides which selection is required: a serial path for serial, a USB
        // device for USB.
        if (seialRb.isChecked() && TextUtils.isEmpty(serialPath)) {
            // 串口
            AppInfoUtils.toast(usbInfoTv.getHint());
            return false;
        } else if (usbRb.isChecked() && usbDevice == null) {
            // usb
            AppInfoUtils.toast(usbInfoTv.getHint());
            return false;
        }
        // Shows a dialog through ActivityManager, which onOpenResult dismisses once the open
        // result arrives.
        ActivityManager.getInstance().showDialog();
        connectDevice();
        return true;
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        // Sets the DAHUA mode again here, because the radio may have changed since the type was
        // picked.
        if (BalanceDeviceType.DAHUA == balanceDeviceType) {
            WeightManager.getInstance().setDaHuaBalanceType(seialRb.isChecked() ? 2 : 1);
        }
        AbstractBlanceAction abstractBlanceAction = WeightManager.getInstance().getBlanceAction();
        // Registers this dialog so the open outcome reaches onOpenResult.
        abstractBlanceAction.setActionCallback(this);
        if (seialRb.isChecked()) {
            WeightManager.getInstance().setWeightDeviceRate(rateTv.getText().toString());
            // Clears any earlier USB device before a serial connect, so the action is not left
            // holding a stale USB target.
            abstractBlanceAction.setUsbDevice(null);
            abstractBlanceAction.connectSerilPort(serialPath);
            // The mode flag is written before the result is known. saveInfo writes it again only
            // on success.
            WeightManager.getInstance().setSerialConncetScale(1);
        } else {
            WeightManager.getInstance().setSerialConncetScale(0);
            abstractBlanceAction.setUsbDevice(usbDevice);
            abstractBlanceAction.open();
        }
    }

    /**
     * Writes the same value under both setting keys in either mode. Only serial mode also stores
     * the path in WeightManager.
     */
    private void saveInfo() {
        if (seialRb.isChecked()) {
            AppSettingConfig.putData(SettingKey.L3_DZC, serialPath);
            AppSettingConfig.putData(SettingKey.L3_USBDZC, serialPath);
            WeightManager.getInstance().setWeightDeviceSerial(serialPath);
            WeightManager.getInstance().setSerialConncetScale(1);
        } else {
            // Derives the id from the connected device, so the next lastSelectUSB can match it
            // again.
            usbUUID = DeviceUtils.getDeviceUUID(usbDevice);
            AppSettingConfig.putData(SettingKey.L3_USBDZC, usbUUID);
            AppSettingConfig.putData(SettingKey.L3_DZC, usbUUID);
            WeightManager.getInstance().setSerialConncetScale(0);
        }
    }

    @Override
    public void onOpenResult(final boolean result, String msg) {
        // Posts the work to the view with a 50 ms delay, so it runs on the UI thread. The success
        // toast depends on weightEt visibility after updateConfigState, not on the result flag
        // alone.
        deviceTypeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().dismissDialog();
                if (result) {
                    saveInfo();
                }
                updateConfigState();
                if (seialRb.isChecked()) {
                    toast(weightEt.getVisibility() == View.VISIBLE ? I18nUtils.getString(R.string.yi_cheng_gong_da_kai_chuan_kou_dlian_jie_dian_zi_cheng_ji_ke_shi_yong) : I18nUtils.getString(R.string.da_kai_chuan_kou_shi_bai));
                }
                if (usbRb.isChecked()) {
                    toast(weightEt.getVisibility() == View.VISIBLE ? I18nUtils.getString(R.string.lian_jie_cheng_gong) : I18nUtils.getString(R.string.lian_jie_shi_bai));
                }
            }
        }, 50);
    }

    @Override
    public void onActionResult(int actionCode, String content) {

    }
}
