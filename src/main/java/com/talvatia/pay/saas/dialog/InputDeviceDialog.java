/*
 * Builds and saves the connection settings for one printer, scale or barcode scale, in one of four
 * modes: a KDS screen's printer, a listed print device, a device picked by a SettingKey, or a bare
 * IP that is handed back through a Callback. The constructor that was used decides the mode by
 * which of kdsDeviceModel, printDeviceModel and settingKey is non-null. initView runs
 * loadDataInfo, which fills the connection-type map, selectType, ipContent and row visibility. It
 * then restores the stored USB device and lets initDeviceType and updateTypeIndex show the rows
 * for the chosen type. Picker clicks only change the shared index fields. confirm reads the
 * visible inputs, writes settings, points the device manager at the new host or device, and can
 * print a test; unbind clears the same state through resetConfig and resetSettingKey.
 */
package com.talvatia.pay.saas.dialog;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AppViewUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.device.barcode.manager.BarcodeBalanceManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.constants.BluetoothType;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.label.company.USBGpLabelPrint;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.tsplLabel.USBTsplLabelPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InputDeviceDialog extends BaseDialogFragment implements View.OnClickListener {

    TextView titleTv;

    TextView backPrintTv;
    View deviceCompanyLayout;
    View useInPrintLayout;
    View deviceTypeLayout;
    View usbLayout;
    View barcodeTypeLayout;
    /**
     * UUID of the USB device stored for the ticket, label or price-label setting, filled in
     * loadDataInfo. lastSelectUSB uses it to restore usbDevice, and the USB picker uses it to
     * preselect a row.
     */
    private String lastUsbUuid;

    CheckBox useInPrintCb;
    TextView companyTv;
    TextView deviceTypeTv;

    View blLayout;
    TextView blInfoTv;

    TextView usbInfoTv;
    IPEditView ipEditView;

    Button printTicketBtn;
    TextView unbindBtn;


    private String title;
    private String ipContent;

    /**
     * Position in typeKeysList and typeNameList. indexOf can leave it at -1, and updateTypeIndex
     * resets that to 0 before use.
     */
    int typeSelectIndex = 0;

    /**
     * Maps a connection value to its display title. Insertion order is the order shown in the type
     * picker, and putting an existing key keeps its first position.
     */
    LinkedHashMap<Integer, String> deviceTypes = new LinkedHashMap<>();
    /**
     * Parallel snapshots of deviceTypes, taken at the end of loadDataInfo, so one index gives both
     * the shown name and the stored key.
     */
    List<String> typeNameList = new ArrayList<>();
    List<Integer> typeKeysList = new ArrayList<>();

    /**
     * Filled only for L3_TMC from BalanceType.values(); selectBalanceIndex points into it and
     * confirm stores the entry at that index.
     */
    List<BalanceType> balanceTypeList = new ArrayList<>();
    int selectBalanceIndex = 0;
    TextView barcodeDeviceTypeTv;
    /**
     * Index into companyList, which is built from a map's values. saveCompany reads the same map's
     * keySet at this index, so position i links a shown name to its stored id.
     */
    int selectCompanyIndex = 0;
    List<String> companyList;

    OnRefreshDataListener onRefreshDataListener;
    /**
     * The last* values are copied from the KDS model at construction so confirm can tell whether
     * anything changed before it calls the server.
     */
    KDSDeviceInfoModel kdsDeviceModel;
    String lastKDSPrinterIp = "";
    String lastKDStmModel = "";
    boolean lastKdsUseUsbPrinter = false;
    PrintDeviceModel printDeviceModel;
    SettingKey settingKey;
    Callback callback;
    /**
     * USB device chosen in the picker or restored by lastSelectUSB. It is null until one of them
     * runs, and confirm refuses to save while the USB row is visible and this is null.
     */
    UsbDevice usbDevice;
    /**
     * True for the label and price-label settings, so the company list comes from the label
     * company maps and not from the ticket model map.
     */
    boolean isEditLabel = false;
    /**
     * Currently chosen connection value, a DeviceConnectType value or, for the scale, a
     * BalanceDeviceType type. AppSettingConfig stores it under the setting key on confirm.
     */
    int selectType;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public InputDeviceDialog() {
    }

    /**
     * KDS mode. The printer IP is copied only when it is non-empty, so lastKDSPrinterIp stays ""
     * otherwise and confirm can call equals on it. The model, USB flag and IP kept here are the
     * baseline that confirm compares against.
     */
    public InputDeviceDialog(KDSDeviceInfoModel model, OnRefreshDataListener onRefreshDataListener) {
        this.isCanKeyBoard = false;
        this.onRefreshDataListener = onRefreshDataListener;
        kdsDeviceModel = model;
        if (!TextUtils.isEmpty(kdsDeviceModel.getPrintIp())) {
            lastKDSPrinterIp = kdsDeviceModel.getPrintIp();
        }
        lastKDStmModel = kdsDeviceModel.getTmModel();
        lastKdsUseUsbPrinter = kdsDeviceModel.isUsbPrinter();
        Log.i("device_e", "   lastKdsUseUsbPrinter : " + lastKdsUseUsbPrinter + "  lastKDSPrinterIp :" + lastKDSPrinterIp);
    }

    /**
     * Mode for one listed print device. The USB checkbox, not the type picker, decides between USB
     * and network for it.
     */
    public InputDeviceDialog(PrintDeviceModel model, OnRefreshDataListener onRefreshDataListener) {
        this.isCanKeyBoard = false;
        this.onRefreshDataListener = onRefreshDataListener;
        printDeviceModel = model;
    }

    /**
     * Settings mode: loadDataInfo switches on settingKey to pick the offered types, the stored
     * values and the rows to show.
     */
    public InputDeviceDialog(SettingKey settingKey, OnRefreshDataListener onRefreshDataListener) {
        this.settingKey = settingKey;
        this.onRefreshDataListener = onRefreshDataListener;
        this.isCanKeyBoard = false;
    }

    /**
     * Bare IP mode: confirm passes the entered address to callback and writes no settings. title
     * and ipContent seed the header and the IP field.
     */
    public InputDeviceDialog(String title, String ipContent, Callback callback) {
        this.callback = callback;
        this.title = title;
        this.ipContent = ipContent;
        this.isCanKeyBoard = false;
    }


    /**
     * Order matters here. loadDataInfo must set ipContent, selectType, lastUsbUuid and visibility
     * before lastSelectUSB and initDeviceType read them. The checkbox listener is attached after
     * loadDataInfo, so its setChecked call does not trigger updateUseInPrint early. The last
     * updateUseInPrint call then applies the checkbox state once.
     */
    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);

        backPrintTv = findViewById(R.id.backPrintTv);
        deviceCompanyLayout = findViewById(R.id.deviceCompanyLayout);
        useInPrintLayout = findViewById(R.id.useInPrintLayout);
        deviceTypeLayout = findViewById(R.id.deviceTypeLayout);
        usbLayout = findViewById(R.id.usbLayout);
        barcodeTypeLayout = findViewById(R.id.barcodeTypeLayout);
        // Hidden by default; only the L3_TMC case shows the barcode scale type row.
        barcodeTypeLayout.setVisibility(View.GONE);

        useInPrintCb = findViewById(R.id.useInPrintCb);
        companyTv = findViewById(R.id.companyTv);
        companyTv.setOnClickListener(this);
        deviceTypeTv = findViewById(R.id.deviceTypeTv);
        deviceTypeTv.setOnClickListener(this);
        unbindBtn = findViewById(R.id.unbindBtn);
        unbindBtn.setOnClickListener(this);
        AppViewUtils.textBottomLine(unbindBtn);

        usbInfoTv = findViewById(R.id.usbInfoTv);
        usbInfoTv.setOnClickListener(this);

        blLayout = findViewById(R.id.blLayout);
        blInfoTv = findViewById(R.id.blInfoTv);
        blInfoTv.setOnClickListener(this);

        ipEditView = findViewById(R.id.ipEditView);
        barcodeDeviceTypeTv = findViewById(R.id.barcodeDeviceTypeTv);
        barcodeDeviceTypeTv.setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        printTicketBtn = findViewById(R.id.printTicketBtn);
        printTicketBtn.setOnClickListener(this);
        // Visible with the test-print label by default; some settings cases hide it or retitle it.
        printTicketBtn.setVisibility(View.VISIBLE);
        printTicketBtn.setText(I18nUtils.getString(R.string.ce_shi_da_yin));

        // Both rows start hidden; loadDataInfo shows them only for the modes that use a company or
        // the USB checkbox.
        deviceCompanyLayout.setVisibility(View.GONE);
        useInPrintLayout.setVisibility(View.GONE);
        loadDataInfo();
        useInPrintCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                updateUseInPrint();
            }
        });
        lastSelectUSB();
        initDeviceType();
        updateUseInPrint();
    }

    /**
     * Picks the mode in this priority: KDS model, print device model, setting key, else bare IP.
     * For that mode it fills deviceTypes, selectType, ipContent, the title and row visibility. It
     * then builds the company list and the type lists. It persists nothing; it only prepares the
     * state that initDeviceType and confirm read.
     */
    private void loadDataInfo() {
        String tempTitle = title;
        if (kdsDeviceModel != null) {
            companyTv.setText(DataConstants.TmModelType.DEVICE_TYPE_MAP.get(kdsDeviceModel.getTmModel()));
            companyTv.setEnabled(true);
            // Whether the KDS uses USB is read from the device manager by the model's UUID, not
            // from the model's own USB flag.
            boolean isUseUsbPrint = SSDeviceManager.getInstance().useUSBPrint(kdsDeviceModel.getUUID());
            deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
            deviceTypes.put(DeviceConnectType.USB.getValue(), I18nUtils.getString(R.string.nei_zhi_da_yin_ji_gusbda_yin_ji));
            // For example, if the manager reports USB use, selectType becomes the USB value.
            // initDeviceType then finds USB at index 1 of [NETWORK, USB] and shows the company row
            // instead of the IP field.
            selectType = (isUseUsbPrint ? DeviceConnectType.USB : DeviceConnectType.NETWORK).getValue();
            tempTitle = I18nUtils.getString(R.string.pei_zhi_kds_da_yin_ji);
            ipContent = kdsDeviceModel.getPrintIp();
        } else if (printDeviceModel != null) {
            // The type picker and USB row are hidden for a listed device. The company is shown but
            // cannot be changed, and the checkbox carries the USB choice.
            usbLayout.setVisibility(View.GONE);
            deviceTypeLayout.setVisibility(View.GONE);
            deviceCompanyLayout.setVisibility(View.VISIBLE);
            useInPrintLayout.setVisibility(View.VISIBLE);
            ipEditView.setVisibility(View.VISIBLE);
            companyTv.setText(printDeviceModel.getTmProducer());
            companyTv.setEnabled(false);
            boolean isUseUsbPrint = SSDeviceManager.getInstance().useUSBPrint(printDeviceModel.getUUID());
            selectType = (isUseUsbPrint ? DeviceConnectType.USB : DeviceConnectType.NETWORK).getValue();
            tempTitle = I18nUtils.getString(R.string.xiu_gai_1) + printDeviceModel.getTmNameCn() + I18nUtils.getString(R.string.da_yin_ji);
            ipContent = printDeviceModel.getPrintIp();
            useInPrintCb.setChecked(isUseUsbPrint);
            // When IP changes are allowed, the back-print note is hidden. Otherwise it is shown
            // and the checkbox gets the alternate wording. Label devices get label-specific text
            // in both cases.
            if (isCanChangeIp()) {
                backPrintTv.setVisibility(View.GONE);
                if (printDeviceModel.isLabelDevice()) {
                    useInPrintCb.setText(I18nUtils.getString(R.string.shi_yong_nei_zhi_biao_qian_ji_da_yin));
                } else {
                    useInPrintCb.setText(I18nUtils.getString(R.string.shi_yong_xiao_piao_da_yin_ji_chu_hou_chu_dan));
                }
            } else {
                backPrintTv.setVisibility(View.VISIBLE);
                if (printDeviceModel.isLabelDevice()) {
                    useInPrintCb.setText(I18nUtils.getString(R.string.fu_ji_xia_dan_dshi_yong_biao_qian_da_yin_ji_chu_biao_qian));
                } else {
                    useInPrintCb.setText(I18nUtils.getString(R.string.fu_ji_xia_dan_dshi_yong_xiao_piao_da_yin_ji_chu_hou_chu_dan));
                }
            }
        } else if (settingKey != null) {
            tempTitle = I18nUtils.getString(R.string.setting) + settingKey.title;
            switch (settingKey) {
                //小票打印机
                case L3_XPDYJ:
                    deviceCompanyLayout.setVisibility(View.VISIBLE);
                    companyTv.setText(DataConstants.TmModelType.DEVICE_TYPE_MAP.get(SSAppConfig.getDeviceConfig().getTicketCompany()));
                    // The built-in option is offered only when the device manager has an in-device
                    // ticket action; otherwise USB becomes the first entry.
                    if (SSDeviceManager.getInstance().getInTicketAction() != null) {
                        deviceTypes.put(DeviceConnectType.IN_DEVICE.getValue(), DeviceConnectType.IN_DEVICE.getTitle());
                    }
                    deviceTypes.put(DeviceConnectType.USB.getValue(), DeviceConnectType.USB.getTitle());
                    deviceTypes.put(DeviceConnectType.BLTTOCH.getValue(), DeviceConnectType.BLTTOCH.getTitle());
                    deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getTicketDevice();
                    // ipContent starts as the stored network address. For Bluetooth it is replaced
                    // by the stored Bluetooth text, and for USB lastUsbUuid is loaded so the
                    // device can be restored.
                    ipContent = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_WLDYJ));
                    if (DeviceConnectType.USB.getValue() == selectType) {
                        lastUsbUuid = SSAppConfig.getDeviceConfig().getUsbTicket();
                    } else if (selectType == DeviceConnectType.BLTTOCH.getValue()) {
                        ipContent = SSAppConfig.getDeviceConfig().getBlTicket();
                    }
                    break;
                //外卖小票打印机
                case L3_WMXPDYJ:
                    // The takeaway, online-order and queue printers offer only the network type
                    // and share the ticket-cell company value.
                    deviceCompanyLayout.setVisibility(View.VISIBLE);
                    companyTv.setText(DataConstants.TmModelType.DEVICE_TYPE_MAP.get(SSAppConfig.getDeviceConfig().getTicketCellCompany()));
                    deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getTicketCellDevice();
                    ipContent = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_WMWLDYJ));
                    break;
                //网单小票打印机
                case L3_WDXPDYJ:
                    deviceCompanyLayout.setVisibility(View.VISIBLE);
                    companyTv.setText(DataConstants.TmModelType.DEVICE_TYPE_MAP.get(SSAppConfig.getDeviceConfig().getTicketCellCompany()));
                    deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getTicketTakeawayDevice();
                    ipContent = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_WDWLDYJ));
                    break;
                //排队小票打印机
                case L3_PDDXPDYJ:
                    deviceCompanyLayout.setVisibility(View.VISIBLE);
                    companyTv.setText(DataConstants.TmModelType.DEVICE_TYPE_MAP.get(SSAppConfig.getDeviceConfig().getTicketCellCompany()));
                    deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getTicketQueueDevice();
                    ipContent = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_PDDWLDYJ));
                    useInPrintLayout.setVisibility(View.VISIBLE);
                    useInPrintCb.setText(I18nUtils.getString(R.string.shi_yong_xiao_piao_da_yin_ji_chu_pai_dui_xiao_piao));
                    // The checkbox starts checked only when the stored queue device equals the USB
                    // value. confirm writes USB or NETWORK back from it.
                    useInPrintCb.setChecked(SSAppConfig.getDeviceConfig().getTicketQueueDevice() == DeviceConnectType.USB.getValue());
                    break;
                //标签打印机
                case L3_BQDYJ:
                    deviceCompanyLayout.setVisibility(View.VISIBLE);
                    isEditLabel = true;
                    // Label printers take their company names from the label company map;
                    // isEditLabel makes the company list below use the same map.
                    companyTv.setText(DataConstants.LabelPrintCompany.DEVICE_COMPANY_MAP.get(SSAppConfig.getDeviceConfig().getLabelCompany()));
                    deviceTypes.put(DeviceConnectType.USB.getValue(), DeviceConnectType.USB.getTitle());
                    deviceTypes.put(DeviceConnectType.BLTTOCH.getValue(), DeviceConnectType.BLTTOCH.getTitle());
                    deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getLabelDevice();
                    ipContent = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_WLBQJ));
                    if (DeviceConnectType.USB.getValue() == selectType) {
                        lastUsbUuid = SSAppConfig.getDeviceConfig().getUsbLabel();
                    } else if (selectType == DeviceConnectType.BLTTOCH.getValue()) {
                        ipContent = SSAppConfig.getDeviceConfig().getBlLabel();
                    }
                    break;
                //价格打印机
                case L3_JPDYJ:
                    deviceCompanyLayout.setVisibility(View.VISIBLE);
                    isEditLabel = true;
                    companyTv.setText(DataConstants.LabelPrintCompany.PRICE_DEVICE_COMPANY_MAP.get(SSAppConfig.getDeviceConfig().getLabelPriceCompany()));
                    deviceTypes.put(DeviceConnectType.USB.getValue(), DeviceConnectType.USB.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getPriceLabelDevice();
                    // The price label printer offers only USB, so the stored USB UUID is always
                    // loaded for restoring.
                    lastUsbUuid = SSAppConfig.getDeviceConfig().getUsbTspl();
                    break;
                case L3_ZNCP:
                    // The plate setting offers only USB and has no test button.
                    deviceTypes.put(DeviceConnectType.USB.getValue(), DeviceConnectType.USB.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getPlateDevice();
                    printTicketBtn.setVisibility(View.GONE);
                    break;
                //电子秤
                case L3_DZC:
                    // Scale types come from BalanceDeviceType, keyed by getType, with no test
                    // button. updateTypeIndex hides the IP and USB rows for this setting.
                    for (BalanceDeviceType type : BalanceDeviceType.values()) {
                        deviceTypes.put(type.getType(), type.getDes());
                    }
                    selectType = SSAppConfig.getDeviceConfig().getBalanceDevice();
                    printTicketBtn.setVisibility(View.GONE);
                    break;
                case L3_TMC:
                    deviceTypes.put(DeviceConnectType.NETWORK.getValue(), DeviceConnectType.NETWORK.getTitle());
                    selectType = SSAppConfig.getDeviceConfig().getPriceBarDevice();
                    ipContent = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_WLTMC));
                    printTicketBtn.setVisibility(View.VISIBLE);
                    printTicketBtn.setText(I18nUtils.getString(R.string.tong_bu_shang_pin));
                    barcodeTypeLayout.setVisibility(View.VISIBLE);
                    usbLayout.setVisibility(View.GONE);
                    deviceTypeLayout.setVisibility(View.GONE);
                    // indexOf gives -1 when the manager's current balance type is not in the list;
                    // the check resets it to 0 so the first type is shown and saved.
                    balanceTypeList = new ArrayList<>(Arrays.asList(BalanceType.values()));
                    selectBalanceIndex = balanceTypeList.indexOf(BarcodeBalanceManager.getInstance().balanceType());
                    if (selectBalanceIndex >= balanceTypeList.size() || selectBalanceIndex < 0) {
                        selectBalanceIndex = 0;
                    }
                    barcodeDeviceTypeTv.setText(balanceTypeList.get(selectBalanceIndex).des);
                    break;
            }
        } else {
            // Bare IP mode shows only the IP field, with no type, USB or test controls.
            ipEditView.setVisibility(View.VISIBLE);
            printTicketBtn.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
            deviceTypeLayout.setVisibility(View.GONE);
        }
        // Only when a company row is shown, or as for a KDS may be shown once USB is chosen, is the
        // picker list built. selectCompanyIndex stays 0 otherwise.
        if (deviceCompanyLayout.getVisibility() == View.VISIBLE || kdsDeviceModel != null) {
            if (isEditLabel) {
                companyList = new ArrayList<>((SettingKey.L3_JPDYJ == settingKey ? DataConstants.LabelPrintCompany.PRICE_DEVICE_COMPANY_MAP.values() : DataConstants.LabelPrintCompany.DEVICE_COMPANY_MAP.values()));
            } else {
                companyList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.values());
            }
            // -1 when the shown name is not one of the map's values, for example a stored id
            // missing from the map. saveCompany then keeps the stored id.
            selectCompanyIndex = companyList.indexOf(companyTv.getText().toString());
        }
        // Snapshots of the map, so index i of typeNameList names the key at index i of
        // typeKeysList.
        typeNameList = new ArrayList<>(deviceTypes.values());
        typeKeysList = new ArrayList<>(deviceTypes.keySet());
        titleTv.setText(tempTitle);

    }

    /**
     * Acts only when the checkbox row is shown, that is for a listed print device or the queue
     * printer. A cloud device loses the unbind button and its IP is locked. Otherwise the IP is
     * editable only while the checkbox is unchecked and IP changes are allowed. For example, a
     * queue printer with the box checked gets a disabled IP field, so confirm skips the
     * empty-address check.
     */
    private void updateUseInPrint() {
        if (useInPrintLayout.getVisibility() != View.VISIBLE) return;
        if (printDeviceModel != null && printDeviceModel.isCloud()) {
            unbindBtn.setVisibility(View.GONE);
            ipEditView.setEnabled(false);
        } else {
            if (!useInPrintCb.isChecked() && isCanChangeIp()) {
                ipEditView.setEnabled(true);
            } else {
                ipEditView.setEnabled(false);
            }
        }
    }

    /**
     * Looks for the stored UUID among the attached USB printers and selects the first match. With
     * no UUID or no match, usbDevice stays null and confirm will ask for a device if the USB row
     * is visible.
     */
    private void lastSelectUSB() {
        if (TextUtils.isEmpty(lastUsbUuid)) return;
        List<UsbDevice> usbDeviceList = USBController.getInstance().findAllUsbPrinter(null);
        for (UsbDevice usbDevice : usbDeviceList) {
            if (lastUsbUuid.equals(DeviceUtils.getDeviceUUID(usbDevice))) {
                selectUSB(usbDevice);
                break;
            }
        }
    }

    /**
     * 初始化设备类型
     */
    private void initDeviceType() {
        // The IP is filled before the empty-list return, so the print device and bare IP modes,
        // which add no types, still show their address.
        ipEditView.setIpContent(ipContent);
        if (typeKeysList.size() == 0) return;
        // The stored type may not be offered, for example the built-in type when no in-device
        // action exists. indexOf then gives -1, which updateTypeIndex turns into 0.
        typeSelectIndex = typeKeysList.indexOf(selectType);
        // The type picker is clickable only when there is a real choice.
        deviceTypeTv.setEnabled(deviceTypes.size() > 1);
        updateTypeIndex();
    }

    /**
     * Clamps the index, sets selectType from the key list and then toggles the IP, USB and
     * Bluetooth rows. For example, with keys [USB, BLTTOCH, NETWORK] and a stored value absent
     * from them, the index falls from -1 to 0. USB is then chosen, the IP field is hidden and the
     * USB row is shown.
     */
    private void updateTypeIndex() {
        if (typeSelectIndex < 0 || typeSelectIndex >= typeKeysList.size()) {
            typeSelectIndex = 0;
        }
        selectType = typeKeysList.get(typeSelectIndex);
        deviceTypeTv.setText(typeNameList.get(typeSelectIndex));
        // For a KDS the USB row is never shown. A non-network choice shows the company picker in
        // place of the IP field, and the company text is reset to the model's own model name each
        // time.
        if (kdsDeviceModel != null) {
            unbindBtn.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
            if (selectType != DeviceConnectType.NETWORK.getValue()) {
                deviceCompanyLayout.setVisibility(View.VISIBLE);
                companyTv.setText(DataConstants.TmModelType.DEVICE_TYPE_MAP.get(kdsDeviceModel.getTmModel()));
                ipEditView.setVisibility(View.GONE);
            } else {
                deviceCompanyLayout.setVisibility(View.GONE);
                ipEditView.setVisibility(View.VISIBLE);
            }
        } else if (printDeviceModel != null) {
            // For a listed device the checkbox decides the type, whatever index the list holds.
            selectType = (useInPrintCb.isChecked() ? DeviceConnectType.USB : DeviceConnectType.NETWORK).getValue();
        } else if (settingKey == SettingKey.L3_DZC) {
            ipEditView.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
        } else if (selectType == DeviceConnectType.IN_DEVICE.getValue()) {
            ipEditView.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
            blLayout.setVisibility(View.GONE);
        } else if (selectType == DeviceConnectType.USB.getValue()) {
            ipEditView.setVisibility(View.GONE);
            usbLayout.setVisibility(View.VISIBLE);
            blLayout.setVisibility(View.GONE);
        } else if (selectType == DeviceConnectType.BLTTOCH.getValue()) {
            // The Bluetooth row is shown only for the ticket and label settings. A stored device
            // text replaces the row's text only when it is non-empty, so a freshly picked device
            // is kept.
            if (settingKey == SettingKey.L3_XPDYJ || settingKey == SettingKey.L3_BQDYJ) {
                blLayout.setVisibility(View.VISIBLE);
                String currentBtName = settingKey == SettingKey.L3_XPDYJ
                        ? SSAppConfig.getDeviceConfig().getBlTicket()
                        : SSAppConfig.getDeviceConfig().getBlLabel();
                if (!TextUtils.isEmpty(currentBtName)) {
                    blInfoTv.setText(currentBtName);
                }
            }
            ipEditView.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
        } else {
            ipEditView.setVisibility(View.VISIBLE);
            usbLayout.setVisibility(View.GONE);
            blLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void show() {
        // Shows on whatever activity ActivityManager reports as current.
        show(ActivityManager.getInstance().getCurrentActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Ignores a second tap arriving too soon after the previous one, so a double tap cannot
        // save or print twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // confirm returns false when validation fails, for example an empty editable IP or
                // a missing USB device, and the dialog then stays open.
                if (!confirm(false)) return;
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefreshData();
                }
                dismiss();
                break;
            case R.id.printTicketBtn:
                // A test also saves through confirm(true), but the dialog stays open so the user
                // can test again.
                if (!confirm(true)) return;
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefreshData();
                }
                break;
            case R.id.unbindBtn:
                // For a listed device whose IP row is shown, unbinding is blocked with a toast
                // when isCanChangeIp is false.
                if (printDeviceModel != null && ipEditView.getVisibility() == View.VISIBLE) {
                    if (isSelectError()) {
                        return;
                    }
                }
                // Unbinding happens only after the warning is accepted: reset, refresh the caller,
                // then close.
                DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_jie_bang_dang_qian_she_bei_j), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        resetConfig();
                        if (onRefreshDataListener != null) {
                            onRefreshDataListener.onRefreshData();
                        }
                        dismiss();
                    }
                });
                break;
            case R.id.companyTv:
                // The company picker titles itself with the field's hint. Picking only updates the
                // index and text; saveCompany stores it on confirm.
                SelectListDialog<String> dialog = new SelectListDialog<>(companyTv.getHint().toString(), selectCompanyIndex, companyList, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int selectIndex, String selectBean) {
                        selectCompanyIndex = selectIndex;
                        companyTv.setText(selectBean);
                    }

                    @Override
                    public String getItemText(String o) {
                        return o;
                    }
                });
                dialog.show();
                break;
            case R.id.deviceTypeTv:
                // Changing the type reruns updateTypeIndex so the matching input rows appear at
                // once.
                dialog = new SelectListDialog<>(titleTv.getText().toString(), typeSelectIndex, typeNameList, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int selectIndex, String selectBean) {
                        typeSelectIndex = selectIndex;
                        updateTypeIndex();
                    }

                    @Override
                    public String getItemText(String o) {
                        return o;
                    }
                });
                dialog.show();
                break;
            case R.id.barcodeDeviceTypeTv:
                // Only the index and label change here; confirm stores balanceTypeList at that
                // index.
                SelectListDialog<BalanceType> balanceTypeDialog = new SelectListDialog<>(titleTv.getText().toString(), selectBalanceIndex, balanceTypeList, new SelectListDialog.OnSelectListListener<BalanceType>() {
                    @Override
                    public void onSelectConfirm(int selectIndex, BalanceType selectBean) {
                        selectBalanceIndex = selectIndex;
                        barcodeDeviceTypeTv.setText(selectBean.des);
                    }

                    @Override
                    public String getItemText(BalanceType o) {
                        return o.des;
                    }
                });
                balanceTypeDialog.show();
                break;
            case R.id.usbInfoTv:
                // The device list depends on the setting key; with none attached the picker is not
                // opened.
                List<UsbDevice> usbDeviceList = SSDeviceManager.getInstance().findUSBDeviceList(settingKey);
                if (usbDeviceList.size() == 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ze_de_usbshe_bei_i));
                    return;
                }
                //默认选中上次选择usb
                int usbIndex = -1;
                // The loop does not stop at a match, so the last device with the stored UUID is
                // preselected. -1 is passed when there is none.
                if (!TextUtils.isEmpty(lastUsbUuid)) {
                    for (int i = 0; i < usbDeviceList.size(); i++) {
                        UsbDevice usbDevice = usbDeviceList.get(i);
                        if (lastUsbUuid.equals(DeviceUtils.getDeviceUUID(usbDevice))) {
                            usbIndex = i;
                        }
                    }
                }
                SelectListDialog<UsbDevice> usbSelectListDialog = new SelectListDialog<>(I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei), usbIndex, usbDeviceList, new SelectListDialog.OnSelectListListener<UsbDevice>() {
                    @Override
                    public void onSelectConfirm(int selectIndex, UsbDevice selectBean) {
                        selectUSB(selectBean);
                    }

                    // Each row is marked with the role its UUID is already bound to. The checks
                    // run in order label, ticket, price label, scale, so a UUID stored under two
                    // roles shows only the first match.
                    @Override
                    public String getItemText(UsbDevice o) {
                        String usbName = DeviceUtils.getUSBName(o);
                        String uuid = DeviceUtils.getDeviceUUID(o);
                        if (uuid.equals(SSAppConfig.getDeviceConfig().getUsbLabel())) {
                            usbName += I18nUtils.getString(R.string.yi_bang_ding_biao_qian_ji);
                        } else if (uuid.equals(SSAppConfig.getDeviceConfig().getUsbTicket())) {
                            usbName += I18nUtils.getString(R.string.yi_bang_ding_xiao_piao_ji);
                        } else if (uuid.equals(SSAppConfig.getDeviceConfig().getUsbTspl())) {
                            usbName += I18nUtils.getString(R.string.yi_bang_ding_jia_qian_ji);
                        } else if (uuid.equals(SSAppConfig.getDeviceConfig().getUsbWeight())) {
                            usbName += I18nUtils.getString(R.string.yi_bang_ding_dian_zi_cheng);
                        }
                        return usbName;
                    }
                });
                usbSelectListDialog.show();

                break;
            case R.id.blInfoTv:
                showBluetoothSelectDialog();
                break;
        }
    }

    /**
     * Returns true, after showing a toast, when the current terminal may not change the device;
     * the caller then aborts.
     */
    private boolean isSelectError() {
        if (!isCanChangeIp()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhong_can_mo_shi_dqing_zai_zhu_ji_shang_cao_zuo_xiu_gai_i));
            return true;
        }
        return false;
    }

    /**
     * Only a heavy-business terminal that is not the server returns false; every other terminal
     * may change IPs.
     */
    private boolean isCanChangeIp() {
        if (!SettingConst.isHeavyBusi) {
            return true;
        }
        if (SettingConst.isServer) {
            return true;
        }

        return false;
    }

    /**
     * 解绑
     */
    private void resetConfig() {
        // For a listed device, USB use is always switched off, but the IP is cleared only when IP
        // changes are allowed. In settings mode the current type is stored first, and then every
        // address of the group is cleared by passing a null type.
        if (printDeviceModel != null) {
            SSDeviceManager.getInstance().settingUsePrint(printDeviceModel.getUUID(), false);
            if (isCanChangeIp()) {
                printDeviceModel.setPrintIp("");
                SSDeviceManager.getInstance().setNetTicketHost(printDeviceModel.getUUID(), "");
            }
        } else {
            AppSettingConfig.putData(settingKey, selectType);
            resetSettingKey(settingKey, null);
        }
    }

    /**
     * With type null, every connection of the group is cleared. With USB, only the USB binding is
     * cleared, as saveUsbDvice needs when another role takes the same device. Each case accepts
     * both the device setting and its USB key, so either key can be passed.
     */
    private void resetSettingKey(SettingKey sk, DeviceConnectType type) {
        switch (sk) {
            //小票打印机
            case L3_XPDYJ:
            case L3_USBDYJ:
                if (type == null) {
                    AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
                    SSDeviceManager.getInstance().networkTicketPrintHost("");

                    AppSettingConfig.putData(SettingKey.L3_USBDYJ, "");
                    SSDeviceManager.getInstance().getUsbTicketAction().setUsbDevice(null);

                    AppSettingConfig.putData(SettingKey.L3_BLDYJ, "");
                    SSDeviceManager.getInstance().bluetoothTicketPrintAddress("");
                } else if (type == DeviceConnectType.USB) {
                    AppSettingConfig.putData(SettingKey.L3_USBDYJ, "");
                    SSDeviceManager.getInstance().getUsbTicketAction().setUsbDevice(null);
                }
                break;
            //外卖小票打印机
            case L3_WMXPDYJ:
            // These groups clear the network address whatever type is passed.
            case L3_WMUSBDYJ:
                AppSettingConfig.putData(SettingKey.L3_WMWLDYJ, "");
                SSDeviceManager.getInstance().networkCellTicketPrintHost("");
                break;
            //网单小票打印机
            case L3_WDXPDYJ:
            case L3_WDUSBDYJ:
                AppSettingConfig.putData(SettingKey.L3_WDWLDYJ, "");
                SSDeviceManager.getInstance().networkTakeawayTicketPrintHost("");
                break;
            //排队小票打印机
            case L3_PDDXPDYJ:
                // The queue type is set to -1, which matches neither USB nor NETWORK, and its
                // address is cleared.
                AppSettingConfig.putData(SettingKey.L3_PDDXPDYJ, -1);
                AppSettingConfig.putData(SettingKey.L3_PDDWLDYJ, "");
                SSDeviceManager.getInstance().networkSortTicketPrintHost("");
                break;
            //标签打印机
            case L3_BQDYJ:
            case L3_USBBQJ:
                if (type == null) {
                    AppSettingConfig.putData(SettingKey.L3_WLBQJ, "");
                    SSDeviceManager.getInstance().networkLabelPrintHost("");

                    AppSettingConfig.putData(SettingKey.L3_USBBQJ, "");
                    SSDeviceManager.getInstance().getUSBLabelAction().setUsbDevice(null);

                    AppSettingConfig.putData(SettingKey.L3_BLBQJ, "");
                    SSDeviceManager.getInstance().bluetoothLabelPrintAddress("");
                } else if (type == DeviceConnectType.USB) {
                    AppSettingConfig.putData(SettingKey.L3_USBBQJ, "");
                    SSDeviceManager.getInstance().getUSBLabelAction().setUsbDevice(null);
                } else if (type == DeviceConnectType.BLTTOCH) {
                    AppSettingConfig.putData(SettingKey.L3_BLBQJ, "");
                    SSDeviceManager.getInstance().bluetoothLabelPrintAddress("");
                }
                break;
            //价签打印机
            case L3_JPDYJ:
            case L3_USBJQDYJ:
                AppSettingConfig.putData(SettingKey.L3_USBJQDYJ, "");
                // The price-label action is cast to the USB TSPL printer, its device is set to
                // null and open is called again.
                USBTsplLabelPrint tsplLabelPrint = (USBTsplLabelPrint) SSDeviceManager.getInstance().getTsplLabelAction();
                tsplLabelPrint.setUsbDevice(null);
                tsplLabelPrint.open();
                break;
            // The scale and barcode scale only lose their stored value; no device manager call is
            // made.
            case L3_DZC:
                AppSettingConfig.putData(SettingKey.L3_USBDZC, "");
                break;
            case L3_TMC:
                AppSettingConfig.putData(SettingKey.L3_WLTMC, "");
                break;
        }
    }

    /**
     * Pulls the MAC out of the shown text so the scan dialog can preselect it. The chosen device's
     * display text is written back to blInfoTv, and confirm later stores that text as is. The
     * ticket Bluetooth type is passed for both the ticket and label settings.
     */
    private void showBluetoothSelectDialog() {
        String lastMac = parseMacFromDisplayText(blInfoTv.getText() != null ? blInfoTv.getText().toString().trim() : "");

        ScanBluetoothDialog dialog = new ScanBluetoothDialog(activity, BluetoothType.BT_TICKET_PRINT,
                lastMac, new ScanBluetoothDialog.OnBluetoothSelectedListener() {
            @Override
            public void onSelected(BluetoothDevice device) {
                blInfoTv.setText(ScanBluetoothDialog.getDisplayText(device));
            }
        });
        dialog.show();
    }

    /**
     * Extracts the MAC from the stored or shown Bluetooth text through DeviceUtils.
     */
    private static String parseMacFromDisplayText(String blTicket) {
        return DeviceUtils.getBluetoothMac(blTicket);
    }

    @Deprecated
    private String getBluetoothItemText(BluetoothDevice device) {
        return ScanBluetoothDialog.getDisplayText(device);
    }

    /**
     * Only records and shows the device; nothing is stored or opened until confirm.
     */
    private void selectUSB(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
        usbInfoTv.setText(DeviceUtils.getUSBName(usbDevice));
    }

    /**
     * Checks the visible inputs, stores the company, then saves according to the mode and, when
     * isTest, prints a test. A test leaves out the action log, and so does the built-in ticket
     * path, which returns before it. It returns false only on validation failure. In KDS mode it
     * returns true even while the server update is still pending.
     */
    private boolean confirm(boolean isTest) {
        if (ipEditView.getVisibility() == View.VISIBLE) {
            // The empty check applies only to an editable field, but the address is read whenever
            // the field is visible, even when disabled.
            if (ipEditView.isEnabled() && TextUtils.isEmpty(ipEditView.getText(true))) {
                return false;
            }
            ipContent = ipEditView.getText(false);
        }

        if (usbLayout.getVisibility() == View.VISIBLE) {
            if (usbDevice == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei));
                return false;
            }
        }
        // saveCompany runs before the KDS branch because that branch compares getTmModel with the
        // value saved at construction. For a KDS, saveCompany has just written the picked model
        // into it.
        saveCompany();
        // uuid starts as the picked USB device's UUID. It is saved for USB bindings, replaced per
        // mode below and written into the action log.
        String uuid = DeviceUtils.getDeviceUUID(usbDevice);

        if (kdsDeviceModel != null) {
            boolean useUSBPrinter = DeviceConnectType.USB.getValue() == selectType;
            // A USB-bound KDS stores the fixed "kds_usb" marker instead of an IP.
            kdsDeviceModel.setBindPrinterIp(useUSBPrinter ? "kds_usb" : ipContent);
            // For logging, uuid becomes a localized USB label or the IP.
            uuid = useUSBPrinter ? I18nUtils.getString(R.string.usbda_yin_ji_gnei_zhi) : ipContent;
            if (isTest) {
                PrintManager.getInstance().printKDSDishTicket(kdsDeviceModel, useUSBPrinter);
            } else {
                // The server is only called when the model, the USB use or the IP differs from the
                // values captured at construction. The local save and device reload then happen in
                // the reply callback.
                if (!TextUtils.equals(lastKDStmModel, kdsDeviceModel.getTmModel()) || lastKdsUseUsbPrinter != kdsDeviceModel.isUsbPrinter() || !lastKDSPrinterIp.equals(kdsDeviceModel.getPrintIp())) {
                    DataManager.getInstance().updateKDSInfoBindPrinterIndo(kdsDeviceModel.getKdsSn(), useUSBPrinter ? "kds_usb" : ipContent, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            // The local save and reload run whatever status the server returns.
                            // onClick has already dismissed once confirm returned, and this
                            // callback refreshes and dismisses again after the save.
                            SqliteProductManager.getInstance().saveOrUpdateKdsIndo(kdsDeviceModel);
                            try {
                                DataManager.getInstance().loadPrintDevices("");
                                if (onRefreshDataListener != null) {
                                    onRefreshDataListener.onRefreshData();
                                }
                                dismiss();
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            }
        } else if (printDeviceModel != null) {
            // Stores USB use and the network host in the device manager and on the model. A test
            // goes to the cloud, the label or the network ticket path, checked in that order.
            boolean useUsb = useInPrintCb.isChecked();
            SSDeviceManager.getInstance().settingUsePrint(printDeviceModel.getUUID(), useUsb);
            SSDeviceManager.getInstance().setNetTicketHost(printDeviceModel.getUUID(), ipContent);
            printDeviceModel.setPrintIp(ipContent);
            if (isTest) {
                if (printDeviceModel.isCloud()) {
                    testCloudPrint();
                } else if (printDeviceModel.isLabelDevice()) {
                    PrintManager.getInstance().testLabelPrint(getMainActivity(), printDeviceModel);
                } else {
                    PrintManager.getInstance().testPrint(SSDeviceManager.getInstance().getNetworkTicketById(printDeviceModel.getUUID()), useUsb);
                }
            }
            uuid = useUsb ? I18nUtils.getString(R.string.usbda_yin_ji_gnei_zhi) : ipContent;
        } else {
            // Bare IP mode reports success with the address to the caller and stores nothing.
            if (settingKey == null) {
                callback.onCallback(true, I18nUtils.getString(R.string.success), ipContent);
                uuid = ipContent;
            } else {
                // The chosen type is stored under the setting key first, for every setting,
                // including those handled below that store nothing else.
                AppSettingConfig.putData(settingKey, selectType);
                // Selecting the built-in device clears the USB, network and Bluetooth ticket
                // addresses so only it stays active. The early return skips the switch and the
                // action log.
                if (selectType == DeviceConnectType.IN_DEVICE.getValue()) {
                    if (SettingKey.L3_XPDYJ == this.settingKey) {
                        TicketPrintHelps.setTicketInCanUse(true);
                        AppSettingConfig.putData(SettingKey.L3_USBDYJ, "");
                        AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
                        AppSettingConfig.putData(SettingKey.L3_BLDYJ, "");

                        SSDeviceManager.getInstance().networkTicketPrintHost("");
                        SSDeviceManager.getInstance().bluetoothTicketPrintAddress("");
                        SSDeviceManager.getInstance().getUsbTicketAction().setUsbDevice(null);
                        if (isTest) {
                            PrintManager.getInstance().testTicketPrint(DeviceConnectType.IN_DEVICE);
                        }
                    }
                    return true;
                }
                switch (settingKey) {
                    case L3_XPDYJ:
                        //识别是否内置设备
                        TicketPrintHelps.setTicketInCanUse(false);
                        // saveUsbDvice runs before the USB device is attached, so any other role
                        // bound to this USB UUID is unbound first. The ticket's own key is not
                        // cleared because saveUsbDvice skips it.
                        if (DeviceConnectType.USB.getValue() == selectType) {
                            saveUsbDvice(SettingKey.L3_USBDYJ, uuid);
                            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
                            AppSettingConfig.putData(SettingKey.L3_BLDYJ, "");
                            USBTicketPrint ticketPrint = SSDeviceManager.getInstance().getUsbTicketAction();
                            ticketPrint.setUsbDevice(usbDevice);
                            ticketPrint.open();
                            SSDeviceManager.getInstance().networkTicketPrintHost("");
                            SSDeviceManager.getInstance().bluetoothTicketPrintAddress("");
                        } else if (DeviceConnectType.BLTTOCH.getValue() == selectType) {
                            // The Bluetooth value saved is the shown text, not a parsed MAC; empty
                            // text stops the save with a toast.
                            uuid = blInfoTv.getText() != null ? blInfoTv.getText().toString().trim() : "";
                            if (TextUtils.isEmpty(uuid)) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_lan_ya_she_bei));
                                return false;
                            }
                            AppSettingConfig.putData(SettingKey.L3_USBDYJ, "");
                            AppSettingConfig.putData(SettingKey.L3_WLDYJ, "");
                            AppSettingConfig.putData(SettingKey.L3_BLDYJ, uuid);
                            SSDeviceManager.getInstance().getUsbTicketAction().setUsbDevice(null);
                            SSDeviceManager.getInstance().networkTicketPrintHost("");
                            SSDeviceManager.getInstance().bluetoothTicketPrintAddress(uuid);
                        } else {
                            // The network path detaches the USB device and clears the Bluetooth
                            // address, so only the typed host remains for ticket printing.
                            SSDeviceManager.getInstance().getUsbTicketAction().setUsbDevice(null);
                            AppSettingConfig.putData(SettingKey.L3_USBDYJ, "");
                            AppSettingConfig.putData(SettingKey.L3_WLDYJ, ipContent);
                            AppSettingConfig.putData(SettingKey.L3_BLDYJ, "");
                            SSDeviceManager.getInstance().networkTicketPrintHost(ipContent);
                            SSDeviceManager.getInstance().bluetoothTicketPrintAddress("");
                        }
                        if (isTest) {
                            // The test type comes from selectType, so it matches the branch just
                            // saved.
                            PrintManager.getInstance().testTicketPrint(DeviceConnectType.getDeviceConnectType(selectType));
                        }
                        break;
                    case L3_WMXPDYJ:
                        // The takeaway and online-order printers only ever save a network host;
                        // their USB keys are emptied.
                        AppSettingConfig.putData(SettingKey.L3_WMUSBDYJ, "");
                        AppSettingConfig.putData(SettingKey.L3_WMWLDYJ, ipContent);
                        SSDeviceManager.getInstance().networkCellTicketPrintHost(ipContent);
                        if (isTest) {
                            PrintManager.getInstance().testPrint(SSDeviceManager.getInstance().getNetworkCellTicketPrint(), false);
                        }
                        break;
                    case L3_WDXPDYJ:
                        AppSettingConfig.putData(SettingKey.L3_WDUSBDYJ, "");
                        AppSettingConfig.putData(SettingKey.L3_WDWLDYJ, ipContent);
                        SSDeviceManager.getInstance().networkTakeawayTicketPrintHost(ipContent);
                        if (isTest) {
                            PrintManager.getInstance().testPrint(SSDeviceManager.getInstance().getNetworkTakeawayTicketPrint(), false);
                        }
                        break;
                    case L3_PDDXPDYJ:
                        // For the queue printer the checkbox, not selectType, picks USB or
                        // network. The IP is saved in both cases.
                        if (useInPrintCb.isChecked()) {
                            AppSettingConfig.putData(SettingKey.L3_PDDXPDYJ, DeviceConnectType.USB.getValue());
                        } else {
                            AppSettingConfig.putData(SettingKey.L3_PDDXPDYJ, DeviceConnectType.NETWORK.getValue());
                        }
                        AppSettingConfig.putData(SettingKey.L3_PDDWLDYJ, ipContent);
                        SSDeviceManager.getInstance().networkSortTicketPrintHost(ipContent);
                        if (isTest) {
                            // The test reads the queue type back from the device config to choose
                            // between the ticket test and the network queue printer.
                            if (SSAppConfig.getDeviceConfig().getTicketQueueDevice() == DeviceConnectType.USB.getValue()) {
                                PrintManager.getInstance().testTicketPrint(null);
                            } else {
                                PrintManager.getInstance().testPrint(SSDeviceManager.getInstance().getNetworkSortTicketPrint(), false);
                            }
                        }
                        break;
                    case L3_BQDYJ:
                        // The label printer's three branches mirror the ticket printer's: each
                        // saves one connection and clears the other two keys.
                        if (DeviceConnectType.USB.getValue() == selectType) {
                            AppSettingConfig.putData(SettingKey.L3_WLBQJ, "");
                            AppSettingConfig.putData(SettingKey.L3_BLBQJ, "");
                            saveUsbDvice(SettingKey.L3_USBBQJ, uuid);
                            USBGpLabelPrint gpLabelPrint = SSDeviceManager.getInstance().getUSBLabelAction();
                            gpLabelPrint.setUsbDevice(usbDevice);
                            gpLabelPrint.open();
                            SSDeviceManager.getInstance().bluetoothLabelPrintAddress("");
                        } else if (DeviceConnectType.BLTTOCH.getValue() == selectType) {
                            uuid = blInfoTv.getText() != null ? blInfoTv.getText().toString().trim() : "";
                            if (TextUtils.isEmpty(uuid)) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_lan_ya_she_bei));
                                return false;
                            }
                            AppSettingConfig.putData(SettingKey.L3_USBBQJ, "");
                            AppSettingConfig.putData(SettingKey.L3_WLBQJ, "");
                            AppSettingConfig.putData(SettingKey.L3_BLBQJ, uuid);
                            SSDeviceManager.getInstance().getUSBLabelAction().setUsbDevice(null);
                            SSDeviceManager.getInstance().bluetoothLabelPrintAddress(uuid);
                        } else {
                            USBGpLabelPrint gpLabelPrint = SSDeviceManager.getInstance().getUSBLabelAction();
                            gpLabelPrint.setUsbDevice(null);
                            gpLabelPrint.open();
                            AppSettingConfig.putData(SettingKey.L3_USBBQJ, "");
                            AppSettingConfig.putData(SettingKey.L3_BLBQJ, "");
                            AppSettingConfig.putData(SettingKey.L3_WLBQJ, ipContent);
                            SSDeviceManager.getInstance().networkLabelPrintHost(ipContent);
                            SSDeviceManager.getInstance().bluetoothLabelPrintAddress("");
                        }

                        if (isTest) {
                            // The label test is given no device model.
                            PrintManager.getInstance().testLabelPrint(getMainActivity(), null);
                        }

                        break;
                    case L3_JPDYJ:
                        // The price label printer is USB only. The binding is saved, any other
                        // role on this USB is unbound, and the action is reopened with the device.
                        saveUsbDvice(SettingKey.L3_USBJQDYJ, uuid);
                        USBTsplLabelPrint tsplLabelPrint = (USBTsplLabelPrint) SSDeviceManager.getInstance().getTsplLabelAction();
                        tsplLabelPrint.setUsbDevice(usbDevice);
                        tsplLabelPrint.open();
                        if (isTest) {
                            PrintManager.getInstance().printTestPriceLabel(getMainActivity());
                        }
                        break;
                    case L3_DZC:
                        // The scale stores only the current USB UUID value.
                        AppSettingConfig.putData(SettingKey.L3_USBDZC, uuid);
                        break;
                    case L3_TMC:
                        AppSettingConfig.putData(SettingKey.L3_WLTMC, ipContent);
                        // Saves the address and the balance type picked by index; for this setting
                        // the test button runs a product sync instead of a print.
                        BarcodeBalanceManager.getInstance().setBalanceType(balanceTypeList.get(selectBalanceIndex));
                        BarcodeBalanceManager.getInstance().setHost(ipContent);
                        if (isTest) {
                            syncBarcodeData();
                        }
                        break;
                }
            }
        }
        // The log's device text depends on the branch: a USB UUID, a localized USB label, an IP or
        // Bluetooth text.
        if (!isTest) {
            String operateMsg;
            if (printDeviceModel != null) {
                operateMsg = I18nUtils.getString(R.string.she_zhi_wang_luo_da_yin_ji_m) + printDeviceModel.getTmNameCn() + "】{" + printDeviceModel.getTmTalvatiaId() + I18nUtils.getString(R.string.lde_ipxin_xi_wei_k) + uuid + "}";
            } else {
                String logTitle = settingKey != null ? settingKey.title : title;
                operateMsg = I18nUtils.getString(R.string.she_zhi_m) + logTitle + I18nUtils.getString(R.string.nde_xin_xi_wei_k) + uuid + "}";
            }
            AppActionManager.getInstance().deviceAction(operateMsg);
        }
        return true;
    }


    /**
     * Has its own fast-click guard on top of the one in onClick, then starts the cloud test with
     * the checkbox state as the USB flag.
     */
    private void testCloudPrint() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_yun_da_yin_ce_shi));
        PrintManager.getInstance().testCloudPrint(printDeviceModel, useInPrintCb.isChecked());
    }

    /**
     * 一个usb只能绑定一个类型
     *
     * @param usbKey
     */
    private void saveUsbDvice(SettingKey usbKey, String uuid) {
        // The key is written even when uuid is empty. An empty uuid returns before the scan, so
        // keys holding "" are not treated as sharing a device. For example, saving UUID X for the
        // label role clears every other USB key that holds X.
        AppSettingConfig.putData(usbKey, uuid);
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        Map<SettingKey, String> usbConfigMap = DeviceUtils.getUSBConfigMap();
        for (SettingKey key : usbConfigMap.keySet()) {
            // Skips the key being saved and clears only the USB part of any other role bound to
            // the same UUID.
            if (usbKey != key && uuid.equals(usbConfigMap.get(key))) {
                //相同 解除其它的
                resetSettingKey(key, DeviceConnectType.USB);
            }
        }
    }

    /**
     * 保存厂商信息
     */
    private void saveCompany() {
        // -1 means the stored id is not in the map and no company was picked, so it stays stored.
        if (selectCompanyIndex < 0) return;
        // Each branch rebuilds the key list of the same map whose values made companyList. For
        // example, index 2 stores the map's third key as the company id. Settings not listed here,
        // such as the queue printer, store no company.
        if (SettingKey.L3_XPDYJ == settingKey) {
            List<String> companyList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.keySet());
            String companyId = companyList.get(selectCompanyIndex);
            AppSettingConfig.putData(SettingKey.L3_DYJCJ, companyId);
        } else if (SettingKey.L3_WMXPDYJ == settingKey) {
            List<String> companyList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.keySet());
            String companyId = companyList.get(selectCompanyIndex);
            AppSettingConfig.putData(SettingKey.L3_WMDYJCJ, companyId);
        } else if (SettingKey.L3_WDXPDYJ == settingKey) {
            List<String> companyList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.keySet());
            String companyId = companyList.get(selectCompanyIndex);
            AppSettingConfig.putData(SettingKey.L3_WDDYJCJ, companyId);
        } else if (kdsDeviceModel != null) {
            List<String> companyList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.keySet());
            String companyId = companyList.get(selectCompanyIndex);
            kdsDeviceModel.setTmModel(companyId);
        } else if (SettingKey.L3_BQDYJ == settingKey) {
            List<String> companyList = new ArrayList<>(DataConstants.LabelPrintCompany.DEVICE_COMPANY_MAP.keySet());
            String companyId = companyList.get(selectCompanyIndex);
            AppSettingConfig.putData(SettingKey.L3_BQDYJCJ, companyId);
        } else if (SettingKey.L3_JPDYJ == settingKey) {
            List<String> companyList = new ArrayList<>(DataConstants.LabelPrintCompany.PRICE_DEVICE_COMPANY_MAP.keySet());
            String companyId = companyList.get(selectCompanyIndex);
            AppSettingConfig.putData(SettingKey.L3_JQDYJCJ, companyId);
        }
    }

    /**
     * 同步商品
     */
    private void syncBarcodeData() {
        // Starts the product sync for the barcode scale and shows whatever message the callback
        // returns.
        DialogUtils.barcodeDeviceUpdateProduct(getMainActivity(), new Callback() {
            @Override
            public void onCallback(boolean isSuccess, String backMsg, Object data) {
                toast(backMsg);
            }
        });
    }

    /**
     * Layout inflated by BaseDialogFragment for this dialog.
     */
    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_device_layout;
    }
}
