/*
 * Lets the user pick a printer maker, a network or USB connection and a target device, then sends
 * raw command bytes to that printer to switch its command mode, switch its code page or print a
 * self-test page. Each picker opens a SelectListDialog and stores the choice in this dialog's
 * fields. The command actions read those fields, get bytes from PrintDeviceCmdHelps for the chosen
 * maker, and pass them to sendCommand. sendCommand checks the connection settings, logs the bytes
 * in hex, then writes them over TCP or USB on a background thread, and results come back as toasts
 * through toastOnUi.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.print.PrintDeviceCmdHelps;
import com.talvatia.pay.saas.print.PrinterCmdMinaClient;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Describe 打印设备设置弹框
 */
public class PrintDeviceSettingDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "PrintDeviceSettingDialog";

    /**
     * 打印设备厂家名
     */
    private TextView companyTv;
    /**
     * 连接方式，只有网络连接和USB连接
     */
    private TextView deviceTypeTv;
    /**
     * USB连接选择布局
     */
    private View usbLayout;
    private TextView usbInfoTv;
    /**
     * 网络连接输入布局
     */
    private IPEditView ipEditView;
    /**
     * 指令模式
     */
    private TextView modeTv;
    /**
     * 切换字符页
     */
    private Button switchCharsetBtn;
    /**
     * 打印自检页
     */
    private Button selfTestBtn;


    /**
     * Keys and display names come from the same map, and its keySet and values views iterate in
     * the same order, so index i here and in companyNameList name the same maker; companyIndex
     * addresses both lists.
     */
    private final List<String> companyKeyList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.keySet());
    private final List<String> companyNameList = new ArrayList<>(DataConstants.TmModelType.DEVICE_TYPE_MAP.values());
    /**
     * Order matters: index 0 is network and index 1 is USB, which showConnectTypeSelect and
     * updateConnectView both rely on.
     */
    private final List<String> connectNameList = Arrays.asList(DeviceConnectType.NETWORK.getTitle(),
            DeviceConnectType.USB.getTitle()
    );
    /**
     * A list copy of all LanguageConfigItem values, so indexOf can find the current code page to
     * preselect it in the picker.
     */
    private final List<I18nUtils.LanguageConfigItem> languageList
            = new ArrayList<>(Arrays.asList(I18nUtils.LanguageConfigItem.values()));

    /**
     * Starts on the maker with that key, or on the first entry when indexOf returns -1 because the
     * key is absent from the map.
     */
    private int companyIndex = Math.max(companyKeyList.indexOf("LAN-JB-CD-ZDJ"), 0);
    private DeviceConnectType connectType = DeviceConnectType.NETWORK;
    /**
     * Command mode index, 0 or 1, matching the two entries offered by showModeSelect; it is held
     * only in this dialog and changes only when a switch command could be built.
     */
    private int printMode = 0;
    private UsbDevice usbDevice;
    /**
     * Last code page sent; null means none was chosen since the dialog opened or since the maker
     * changed, and the self-test page then shows the default name.
     */
    private I18nUtils.LanguageConfigItem codePageItem;

    public PrintDeviceSettingDialog() {
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_print_device_setting_layout;
    }

    @Override
    protected void initView() {
        companyTv = (TextView) findViewById(R.id.companyTv);
        companyTv.setOnClickListener(this);
        // companyIndex already points at a valid entry, so the starting maker's name is shown
        // before any selection.
        companyTv.setText(companyNameList.get(companyIndex));
        deviceTypeTv = (TextView) findViewById(R.id.deviceTypeTv);
        deviceTypeTv.setOnClickListener(this);
        usbLayout = findViewById(R.id.usbLayout);
        usbInfoTv = (TextView) findViewById(R.id.usbInfoTv);
        usbInfoTv.setOnClickListener(this);
        ipEditView = (IPEditView) findViewById(R.id.ipEditView);
        modeTv = (TextView) findViewById(R.id.modeTv);
        modeTv.setOnClickListener(this);
        // The mode label starts from printMode 0; it is not read back from the printer.
        modeTv.setText(PrintDeviceCmdHelps.getModeName(printMode));
        switchCharsetBtn = (Button) findViewById(R.id.switchCharsetBtn);
        switchCharsetBtn.setOnClickListener(this);
        selfTestBtn = (Button) findViewById(R.id.selfTestBtn);
        selfTestBtn.setOnClickListener(this);

        View confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        // Applies the initial NETWORK type, so only the IP input is visible at first.
        updateConnectView();
    }

    @Override
    public void onClick(View v) {
        // Drops a click that DoubleUtils reports as a fast repeat, so a quick second tap does not
        // open another picker or send a command again.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.companyTv:
                showCompanySelect();
                break;
            case R.id.deviceTypeTv:
                showConnectTypeSelect();
                break;
            case R.id.usbInfoTv:
                showUsbDeviceSelect();
                break;
            case R.id.modeTv:
                showModeSelect();
                break;
            case R.id.switchCharsetBtn:
                showCodePageSelect();
                break;
            case R.id.selfTestBtn:
                printSelfTest();
                break;
            case R.id.confirmBtn:
                dismiss();
                break;
        }
    }

    /**
     * 选择打印设备厂家
     */
    private void showCompanySelect() {
        SelectListDialog<String> dialog = new SelectListDialog<>(
                "选择厂家",
                companyIndex,
                companyNameList,
                new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int itemIndex, String itemData) {
                        companyIndex = itemIndex;
                        companyTv.setText(itemData);
                        // Code page commands are looked up per maker, so the earlier code page
                        // choice is cleared whenever a maker is confirmed.
                        codePageItem = null;
                    }

                    @Override
                    public String getItemText(String itemData) {
                        return itemData;
                    }
                }
        );
        dialog.show();
    }

    /**
     * 选择连接方式
     */
    private void showConnectTypeSelect() {
        SelectListDialog<String> dialog = new SelectListDialog<>(
                "选择连接方式",
                connectType == DeviceConnectType.USB ? 1 : 0,
                connectNameList,
                new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int itemIndex, String itemData) {
                        // Index 1 maps to USB and any other index to network, following the order
                        // of connectNameList.
                        connectType = itemIndex == 1 ? DeviceConnectType.USB : DeviceConnectType.NETWORK;
                        updateConnectView();
                    }

                    @Override
                    public String getItemText(String itemData) {
                        return itemData;
                    }
                }
        );
        dialog.show();
    }

    /**
     * Shows the IP input for network or the USB picker row for USB, never both, and sets the type
     * label from connectNameList.
     */
    private void updateConnectView() {
        boolean isUsbConnect = connectType == DeviceConnectType.USB;
        ipEditView.setVisibility(isUsbConnect ? View.GONE : View.VISIBLE);
        usbLayout.setVisibility(isUsbConnect ? View.VISIBLE : View.GONE);
        deviceTypeTv.setText(isUsbConnect ? connectNameList.get(1) : connectNameList.get(0));
    }

    /**
     * 选择USB设备
     */
    private void showUsbDeviceSelect() {
        // The device list is queried again each time this picker opens; with an empty result a
        // toast is shown and no picker appears.
        List<UsbDevice> devices = USBController.getInstance().findAllUsbPrinter(null);
        if (devices.isEmpty()) {
            toast("没有可选择的USB设备");
            return;
        }
        SelectListDialog<UsbDevice> dialog = new SelectListDialog<>(
                "选择USB设备",
                -1,
                devices,
                new SelectListDialog.OnSelectListListener<UsbDevice>() {
                    @Override
                    public void onSelectConfirm(int itemIndex, UsbDevice itemData) {
                        usbDevice = itemData;
                        usbInfoTv.setText(DeviceUtils.getUSBName(itemData));
                    }

                    @Override
                    public String getItemText(UsbDevice itemData) {
                        return DeviceUtils.getUSBName(itemData);
                    }
                }
        );
        dialog.show();
    }

    /**
     * 选择指令模式
     */
    private void showModeSelect() {
        List<String> modeList = Arrays.asList(
                PrintDeviceCmdHelps.getModeName(0),
                PrintDeviceCmdHelps.getModeName(1)
        );
        SelectListDialog<String> dialog = new SelectListDialog<>(
                "切换指令模式",
                printMode,
                modeList,
                new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int itemIndex, String itemData) {
                        switchPrintMode(itemIndex);
                    }

                    @Override
                    public String getItemText(String itemData) {
                        return itemData;
                    }
                }
        );
        dialog.show();
    }

    /**
     * 切换打印机指令模式
     *
     * @param mode 指令模式
     */
    private void switchPrintMode(int mode) {
        // A null command means the maker has no mode switch for this mode; printMode and its label
        // then stay unchanged and nothing is sent.
        byte[] cmd = PrintDeviceCmdHelps.getModeSwitchCmd(getCompany(), mode);
        if (cmd == null) {
            toast(companyNameList.get(companyIndex) + " 不支持切换指令模式");
            return;
        }
        // printMode and its label are updated before sending, so they show the new mode even if
        // sendCommand stops at the connection check or the write later fails.
        printMode = mode;
        modeTv.setText(PrintDeviceCmdHelps.getModeName(mode));
        sendCommand(cmd, "切换指令模式(" + PrintDeviceCmdHelps.getModeName(mode) + ")");
    }

    /**
     * 选择字符页
     */
    private void showCodePageSelect() {
        // -1 is passed when no code page has been chosen yet.
        int selectIndex = codePageItem == null ? -1 : languageList.indexOf(codePageItem);
        SelectListDialog<I18nUtils.LanguageConfigItem> dialog = new SelectListDialog<>(
                "选择字符页语言",
                selectIndex,
                languageList,
                new SelectListDialog.OnSelectListListener<I18nUtils.LanguageConfigItem>() {
                    @Override
                    public void onSelectConfirm(int itemIndex, I18nUtils.LanguageConfigItem itemData) {
                        switchCodePage(itemData);
                    }

                    @Override
                    public String getItemText(I18nUtils.LanguageConfigItem itemData) {
                        return itemData.languageName;
                    }
                }
        );
        dialog.show();
    }

    /**
     * 切换字符页
     *
     * @param item 字符页语言
     */
    private void switchCodePage(I18nUtils.LanguageConfigItem item) {
        // Same pattern as switchPrintMode: null bytes mean the maker has no command for this
        // language, and codePageItem is stored only when bytes exist.
        byte[] cmd = PrintDeviceCmdHelps.getCodePageCmd(getCompany(), item.language);
        if (cmd == null) {
            toast(companyNameList.get(companyIndex) + " 不支持切换为 " + item.languageName + " 字符页");
            return;
        }
        codePageItem = item;
        sendCommand(cmd, "切换字符页(" + item.languageName + ")");
    }

    /**
     * 打印自检页
     */
    private void printSelfTest() {
        // Checked before building the page because connectInfo is taken from the USB label or the
        // IP text.
        if (!checkConnectConfig()) {
            return;
        }
        // The page names the connection: the USB label after a USB prefix, or the typed IP after a
        // network prefix.
        String connectInfo = isUsbConnect() ? "USB-" + usbInfoTv.getText() : "网络-" + getIpContent();
        byte[] cmd = PrintDeviceCmdHelps.buildSelfTestCmd(
                companyNameList.get(companyIndex),
                connectInfo,
                printMode,
                getCodePageName()
        );
        sendCommand(cmd, "打印自检页");
    }

    /**
     * 发送打印指令
     *
     * @param command 指令内容
     * @param action  操作名称
     */
    private void sendCommand(byte[] command, String action) {
        if (!checkConnectConfig()) {
            return;
        }
        // Every outgoing command is logged as hex before either transport is used.
        XLog.i(TAG + " " + action + " 指令：" + bytesToHex(command));
        if (isUsbConnect()) {
            toast(action + " 指令发送中");
            writeUsbCommand(usbDevice, command, action);
            return;
        }
        // The IP is read on the UI thread and captured by the worker, which then only does the
        // socket write.
        String ip = getIpContent();
        toast(action + " 指令发送中");
        // Network I/O runs on a new thread because Android does not allow it on the main thread;
        // the outcome is reported through toastOnUi.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PrinterCmdMinaClient client = new PrinterCmdMinaClient();
                    // DEFAULT_PORT is the usual raw TCP printing port. The command bytes are sent
                    // as they are.
                    client.sendCommand(ip, NetworkTicketPrint.DEFAULT_PORT, command);
                    toastOnUi(action + " 发送成功");
                } catch (Exception e) {
                    XLog.e(TAG + " " + action + " 发送失败：" + e.getMessage());
                    toastOnUi(action + " 发送失败：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 发送USB打印机指令
     *
     * @param device  USB设备
     * @param command 指令内容
     * @param action  操作名称
     */
    private void writeUsbCommand(UsbDevice device, byte[] command, String action) {
        // requestPermission returns whether access is already granted; the write starts directly
        // when it returns true, and from the callback when it reports success, with a toast when
        // access is denied.
        boolean hasPermission = USBController.getInstance().requestPermission(device, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice usbDevice, boolean isSuccessful) {
                if (isSuccessful) {
                    doUsbWrite(usbDevice, command, action);
                } else {
                    toastOnUi("没有USB权限，无法发送指令");
                }
            }
        });
        if (hasPermission) {
            doUsbWrite(device, command, action);
        }
    }

    private void doUsbWrite(UsbDevice device, byte[] command, String action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UsbPrinter usbPrinter = null;
                try {
                    // Falls back to the activity when the fragment is no longer attached and
                    // getContext returns null.
                    Context context = getContext() != null ? getContext() : activity;
                    usbPrinter = new UsbPrinter(context, device);
                    usbPrinter.writeBytes(command);
                    toastOnUi(action + " 发送成功");
                } catch (Exception e) {
                    XLog.e(TAG + " " + action + " 发送失败：" + e.getMessage());
                    toastOnUi(action + " 发送失败：" + e.getMessage());
                } finally {
                    if (usbPrinter != null) {
                        usbPrinter.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns false with a toast when the chosen transport lacks its target: no USB device picked,
     * or empty IP text.
     */
    private boolean checkConnectConfig() {
        if (isUsbConnect()) {
            if (usbDevice == null) {
                toast("请先选择USB设备");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getIpContent())) {
                toast("请先输入打印机IP");
                return false;
            }
        }
        return true;
    }

    private boolean isUsbConnect() {
        return connectType == DeviceConnectType.USB;
    }

    private String getCompany() {
        return companyKeyList.get(companyIndex);
    }

    private String getIpContent() {
        return ipEditView.getText(false);
    }

    private String getCodePageName() {
        return codePageItem == null ? "默认" : codePageItem.languageName;
    }

    /**
     * Background threads report through this; when activity is null the message is dropped.
     */
    private void toastOnUi(String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppInfoUtils.toast(message);
            }
        });
    }

    /**
     * Formats each byte as two uppercase hex digits plus a space, so {0x1B, (byte) 0xFF} becomes
     * "1B FF "; Formatter treats a negative byte as unsigned, and null gives an empty string. The
     * capacity is a first guess and the builder grows past it.
     */
    private String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (byte bt : bytes) {
            stringBuilder.append(String.format("%02X ", bt));
        }
        return stringBuilder.toString();
    }
}
