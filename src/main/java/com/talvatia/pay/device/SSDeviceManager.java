/*
 * Holds the till's one set of printing and peripheral objects: print queues, five local network
 * printers, one network printer per backend print device, USB and Bluetooth printers, the customer
 * display and the AI plugin link. init loads the saved settings into them and must run first;
 * onScanStart then opens the USB printers and the display on a background thread. Backend printers
 * live in deviceActions, which is rebuilt from DataManager's print list whenever network printers
 * are listed or looked up. Per-device overrides sit in DeviceSharePrefUtil under keys built from
 * the device UUID, and AI results arrive by broadcast from a separate app.
 */
package com.talvatia.pay.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.text.TextUtils;

import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.bluetooth.BluetoothPrintAction;
import com.talvatia.pay.device.ext.ReadDeviceInfoAction;
import com.talvatia.pay.device.label.company.USBGpLabelPrint;
import com.talvatia.pay.device.lcd.USBLcdAction;
import com.talvatia.pay.device.listener.OnMatchListener;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.task.LabelTask;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.PrintAction;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.tsplLabel.USBTsplLabelPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.manager.NFCReadManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.params.AIMatchPorductInitParam;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.PrintLabelCacheUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 本机外设：小票/标签/价签打印队列，网络打印机（本机设置的 5 台与后台配置的打印设备），USB、蓝牙打印机，
 * 客显屏，设备号读取，以及 AI 识别插件的接入状态。
 */
public class SSDeviceManager {
    private static final String TAG = "SSDeviceManager";
    /**
     * 本公司设备的厂商名；设备厂商与型号（DEFAULT_APP_SN）含有它时为本公司设备，设备号直接可读
     */
    public static final String DEVICE_COMPANY = "talvatia";
    /**
     * Built once when the class loads and lower-cased with Locale.ROOT, so a contains check
     * against the lower-case DEVICE_COMPANY depends neither on the device's locale nor on how the
     * maker capitalises its name.
     */
    public static final String DEFAULT_APP_SN = (Build.MANUFACTURER + " " + Build.MODEL).toLowerCase(Locale.ROOT);

    /**
     * Fixed ids of the local network printers; getNetworkTicketById checks them before any backend
     * UUID, and getNetTicketActions uses them as map keys.
     */
    public static final String ID_TICKET = "_ticket";
    public static final String ID_CELL_TICKET = "_cellTicket";
    public static final String ID_TAKEAWAY_TICKET = "_takeawayTicket";
    public static final String ID_SORT_TICKET = "_sortTicket";
    public static final String ID_LABEL = "_label";
    /**
     * Prefixes joined with a device UUID to make one DeviceSharePrefUtil key per backend device:
     * its local address, and whether it prints on the local printer.
     */
    private static final String KEY_HOST = "net_host_";
    private static final String KEY_USE_USB = "use_usb_";

    public interface FyDeviceListener {
        void fyDeviceMsg(String msg);
    }

    public interface PrintRecordSaveListener {
        void onPrintRecordSaved(TicketPrintBean ticketPrintBean);
    }

    public interface WxFacePayDeviceListener {
        void facePayDeviceStatuCallback(boolean isConnect);

        void alipayTouchPayDeviceStatuCallback(boolean isConnect);
    }

    private static final SSDeviceManager instance = new SSDeviceManager();

    public static SSDeviceManager getInstance() {
        return instance;
    }

    private Context context;
    /**
     * Each queue is created once and kept for the app's life; the two label queues differ only in
     * the flag passed to LabelTask.
     */
    private final TicketTask ticketTask = new TicketTask();
    private final NetTicketTask netTicketTask = new NetTicketTask();
    private final LabelTask labelTask = new LabelTask(false);
    private final LabelTask tsplLabelTask = new LabelTask(true);

    /**
     * Built with an empty name and host; init gives each its name and then its host from the
     * settings, and an empty host keeps a printer out of getNetTicketActions.
     */
    private final NetworkTicketPrint ticketPrint = new NetworkTicketPrint(ID_TICKET, "", "");
    private final NetworkTicketPrint cellTicketPrint = new NetworkTicketPrint(ID_CELL_TICKET, "", "");
    private final NetworkTicketPrint takeawayTicketPrint = new NetworkTicketPrint(ID_TAKEAWAY_TICKET, "", "");
    private final NetworkTicketPrint sortTicketPrint = new NetworkTicketPrint(ID_SORT_TICKET, "", "");
    private final NetworkTicketPrint labelPrint = new NetworkTicketPrint(ID_LABEL, "", "");
    /**
     * 后台配置的网络打印设备，按 UUID
     */
    private final Map<String, NetworkTicketPrint> deviceActions = new LinkedHashMap<>();

    private final USBTicketPrint usbTicketAction = new USBTicketPrint();
    private final USBGpLabelPrint usbLabelAction = new USBGpLabelPrint();
    private final USBTsplLabelPrint tsplLabelAction = new USBTsplLabelPrint();
    private final BluetoothPrintAction bluetoothTicketAction = new BluetoothPrintAction("BluetoothTicketPrint");
    private final BluetoothPrintAction bluetoothLabelAction = new BluetoothPrintAction("BluetoothLabelPrint");
    private USBLcdAction usbLcdAction;

    private FyDeviceListener fyDeviceListener;
    private WxFacePayDeviceListener wxFacePayDeviceListener;
    private PrintRecordSaveListener printRecordSaveListener;
    private OnMatchListener matchListener;
    /**
     * Set by aiMatchInit to whether the plugin was installed at that moment; cleared by
     * aiMathchRelease.
     */
    private boolean aiMatchReady;
    private BroadcastReceiver aiMatchReceiver;

    private SSDeviceManager() {
    }

    private Context context() {
        // Falls back to the application instance, so calls made before init, such as
        // readDeviceInfo or isScanDevice, still get a context.
        return context != null ? context : CustomApplicaiton.applicaiton;
    }

    private static String setting(SettingKey key) {
        // Looks the setting up by key and gives its value as text; init uses it for the five
        // network printer addresses.
        return AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(key));
    }

    /**
     * 按设置配置各打印机（网络地址、USB 设备、蓝牙地址）
     */
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton never
        // holds an activity beyond that activity's life.
        this.context = context.getApplicationContext();
        // Names are set before the try block, so they are in place even when reading a host or a
        // device below throws.
        ticketPrint.setName(I18nUtils.getString(R.string.xiao_piao_da_yin_ji));
        cellTicketPrint.setName(SettingKey.L3_WMXPDYJ.title);
        takeawayTicketPrint.setName(SettingKey.L3_WDXPDYJ.title);
        sortTicketPrint.setName(SettingKey.L3_PDDXPDYJ.title);
        labelPrint.setName(SettingKey.L3_BQDYJ.title);
        try {
            // These steps run in order inside one try: if one throws, the printers after it keep
            // their previous settings, but templates and NFC below are still initialised.
            networkTicketPrintHost(setting(SettingKey.L3_WLDYJ));
            networkCellTicketPrintHost(setting(SettingKey.L3_WMWLDYJ));
            networkTakeawayTicketPrintHost(setting(SettingKey.L3_WDWLDYJ));
            networkSortTicketPrintHost(setting(SettingKey.L3_PDDWLDYJ));
            networkLabelPrintHost(setting(SettingKey.L3_WLBQJ));
            bluetoothTicketPrintAddress(SSAppConfig.getDeviceConfig().getBlTicket());
            bluetoothLabelPrintAddress(SSAppConfig.getDeviceConfig().getBlLabel());
            usbTicketAction.setUsbDevice(USBController.getInstance().findDevice(SSAppConfig.getDeviceConfig().getUsbTicket()));
            usbLabelAction.setUsbDevice(USBController.getInstance().findDevice(SSAppConfig.getDeviceConfig().getUsbLabel()));
            tsplLabelAction.setUsbDevice(USBController.getInstance().findDevice(SSAppConfig.getDeviceConfig().getUsbTspl()));
        } catch (Exception e) {
            Log.e(TAG, "init devices failed", e);
        }
        Log.i(TAG, "init ticket=" + ticketPrint.getHost() + " label=" + labelPrint.getHost());
        // 模板在启动时读入：标签、模板设置等界面在第一次打印前就要读模板
        PrintManager.getInstance().initTemplates();
        NFCReadManager.getInstance().init(this.context);
    }

    /**
     * 登录后打开已配置的本机设备（USB、客显）
     */
    public void onScanStart() {
        // Runs on one worker thread named DeviceOpen, so a slow USB open does not block the
        // caller; the three printers and the display open one after another.
        new Thread(() -> {
            usbTicketAction.open();
            usbLabelAction.open();
            tsplLabelAction.open();
            USBLcdAction lcd = getUsbLcdAction();
            // The display is opened only when a serial port exists (getUsbLcdAction is non-null)
            // and a display path has been configured.
            if (lcd != null && !TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getLcdPath())) {
                lcd.open();
            }
        }, "DeviceOpen").start();
    }

    public void readDeviceInfo(ReadDeviceInfoAction.OnReadDeviceListener listener) {
        new ReadDeviceInfoAction(context()).read(listener);
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public NetTicketTask getNetTicketTask() {
        return netTicketTask;
    }

    public LabelTask getLabelTask() {
        return labelTask;
    }

    public LabelTask getTsplLabelTask() {
        return tsplLabelTask;
    }

    // ---- 网络打印机 ----

    public void networkTicketPrintHost(String host) {
        ticketPrint.setHost(host);
    }

    public void networkCellTicketPrintHost(String host) {
        cellTicketPrint.setHost(host);
    }

    public void networkTakeawayTicketPrintHost(String host) {
        takeawayTicketPrint.setHost(host);
    }

    public void networkSortTicketPrintHost(String host) {
        sortTicketPrint.setHost(host);
    }

    public void networkLabelPrintHost(String host) {
        labelPrint.setHost(host);
    }

    public NetworkTicketPrint getNetworkCellTicketPrint() {
        return cellTicketPrint;
    }

    public NetworkTicketPrint getNetworkTakeawayTicketPrint() {
        return takeawayTicketPrint;
    }

    public NetworkTicketPrint getNetworkSortTicketPrint() {
        return sortTicketPrint;
    }

    public NetworkTicketPrint getNetLabelAction() {
        return labelPrint;
    }

    /**
     * 打印设备在本机的地址：本机改过的地址，否则为后台绑定的 IP
     */
    public String getNetHost(PrintDeviceModel model) {
        String local = DeviceSharePrefUtil.get(KEY_HOST + model.getUUID(), null);
        return local != null ? local : (model.getPrintIp() == null ? "" : model.getPrintIp());
    }

    /**
     * 设置打印设备在本机的地址（空串为不打印）
     */
    public void setNetTicketHost(String uuid, String host) {
        if (uuid == null) {
            return;
        }
        // The stored value is trimmed and never null, so getNetHost can tell "cleared here"
        // (empty) apart from "never set" (missing).
        DeviceSharePrefUtil.put(KEY_HOST + uuid, host == null ? "" : host.trim());
        // A live action for this device takes the new address at once; a device not yet in
        // deviceActions picks up the stored value through getNetHost at the next sync.
        synchronized (deviceActions) {
            NetworkTicketPrint action = deviceActions.get(uuid);
            if (action != null) {
                action.setHost(host);
            }
        }
    }

    /**
     * 打印设备改用本机小票打印机（USB/内置）打印
     */
    public void settingUsePrint(String uuid, boolean useUsb) {
        if (uuid != null) {
            // Stored per UUID and read by useUSBPrint and isCanNetPrint; a null uuid stores
            // nothing, and useUSBPrint then answers false.
            DeviceSharePrefUtil.put(KEY_USE_USB + uuid, useUsb);
        }
    }

    public boolean useUSBPrint(String uuid) {
        return uuid != null && DeviceSharePrefUtil.get(KEY_USE_USB + uuid, false);
    }

    /**
     * 按后台的打印设备列表更新本机的网络打印设备（云打印机不在其中）
     */
    private void syncDeviceActions() {
        Map<String, PrintDeviceModel> devices;
        try {
            // A failing read counts as no devices, which empties deviceActions below.
            devices = DataManager.getInstance().getPrintHashMap();
        } catch (Exception e) {
            devices = null;
        }
        synchronized (deviceActions) {
            Set<String> seen = new HashSet<>();
            if (devices != null) {
                for (PrintDeviceModel model : devices.values()) {
                    // Cloud devices, null entries and devices without a UUID get no local network
                    // action.
                    if (model == null || model.isCloud() || TextUtils.isEmpty(model.getUUID())) {
                        continue;
                    }
                    seen.add(model.getUUID());
                    NetworkTicketPrint action = deviceActions.get(model.getUUID());
                    // An existing action is updated in place, so anyone holding it sees the new
                    // model, name and host; a new device is appended, keeping the backend's order
                    // in the LinkedHashMap.
                    if (action == null) {
                        action = new NetworkTicketPrint(model, getNetHost(model));
                        deviceActions.put(model.getUUID(), action);
                    } else {
                        action.setPrintDeviceModel(model);
                        action.setName(model.getTmNameCn());
                        action.setHost(getNetHost(model));
                    }
                }
            }
            // Drops every action whose device is no longer in the backend list; with no list at
            // all, seen is empty and every action goes.
            deviceActions.keySet().retainAll(seen);
        }
    }

    /**
     * 全部网络小票打印机：本机设置了地址的小票/外卖/网单/排队打印机，以及后台配置的打印设备
     */
    public Map<String, NetworkTicketPrint> getNetTicketActions() {
        syncDeviceActions();
        Map<String, NetworkTicketPrint> map = new LinkedHashMap<>();
        // Local printers come first, keyed by their fixed ids, and only when a host is set; the
        // label printer is never included here.
        for (NetworkTicketPrint print : new NetworkTicketPrint[]{ticketPrint, cellTicketPrint, takeawayTicketPrint, sortTicketPrint}) {
            if (!TextUtils.isEmpty(print.getHost())) {
                map.put(print.getId(), print);
            }
        }
        synchronized (deviceActions) {
            // Copied under the lock into a new map, so the caller can iterate it without holding
            // the lock.
            map.putAll(deviceActions);
        }
        return map;
    }

    /**
     * 按 id（打印设备 UUID 或本机打印机 id）找网络打印机，没有时为 null
     */
    public NetworkTicketPrint getNetworkTicketById(String id) {
        if (id == null) {
            return null;
        }
        // Fixed local ids are answered without a sync; this also reaches the label printer, which
        // getNetTicketActions leaves out.
        switch (id) {
            case ID_TICKET:
                return ticketPrint;
            case ID_CELL_TICKET:
                return cellTicketPrint;
            case ID_TAKEAWAY_TICKET:
                return takeawayTicketPrint;
            case ID_SORT_TICKET:
                return sortTicketPrint;
            case ID_LABEL:
                return labelPrint;
            default:
                // Any other id is taken as a backend UUID: the list is synced first, and an
                // unknown or cloud device gives null.
                syncDeviceActions();
                synchronized (deviceActions) {
                    return deviceActions.get(id);
                }
        }
    }

    /**
     * 打印设备能否打印：云打印、改用本机打印或有地址
     */
    public boolean isCanNetPrint(PrintDeviceModel model) {
        if (model == null) {
            return false;
        }
        // Checked in this order: a cloud device can always print, then one switched to the local
        // printer, then one with a non-empty address from getNetHost. Example: a device with a
        // backend IP, a locally cleared address and no local-printer switch gives false.
        return model.isCloud() || useUSBPrint(model.getUUID()) || !TextUtils.isEmpty(getNetHost(model));
    }

    public void printNetTicket(NetTicketBean bean) {
        netTicketTask.print(bean);
    }

    public void printNetTickets(Collection<NetTicketBean> beans) {
        // A null collection is ignored; each bean is queued on the network ticket queue in
        // iteration order.
        if (beans == null) {
            return;
        }
        for (NetTicketBean bean : beans) {
            netTicketTask.print(bean);
        }
    }

    // ---- 本机直连的打印机 ----

    public USBTicketPrint getUsbTicketAction() {
        return usbTicketAction;
    }

    public USBGpLabelPrint getUSBLabelAction() {
        return usbLabelAction;
    }

    public PrintAction getTsplLabelAction() {
        return tsplLabelAction;
    }

    public BluetoothPrintAction getBluetoothTicketAction() {
        return bluetoothTicketAction;
    }

    public BluetoothPrintAction getBluetoothLabelAction() {
        return bluetoothLabelAction;
    }

    public void bluetoothTicketPrintAddress(String address) {
        bluetoothTicketAction.setAddress(address);
    }

    public void bluetoothLabelPrintAddress(String address) {
        bluetoothLabelAction.setAddress(address);
    }

    /**
     * 内置小票打印机：本机没有时为 null
     */
    public PrintAction getInTicketAction() {
        return null;
    }

    public List<UsbDevice> findUSBDeviceList(SettingKey key) {
        return USBController.getInstance().findAllUsbPrinter(key);
    }

    /**
     * 客显屏：本机有串口时可用，否则为 null
     */
    public synchronized USBLcdAction getUsbLcdAction() {
        // Synchronized, so the DeviceOpen thread and other callers create at most one display; it
        // is created only once some serial port path is known, and once created it is kept.
        if (usbLcdAction == null && !SerialPortManager.getInstance().getAllDevicesPath().isEmpty()) {
            usbLcdAction = new USBLcdAction();
        }
        return usbLcdAction;
    }

    public void showLCDText(String text) {
        USBLcdAction lcd = getUsbLcdAction();
        // The listener hears only when a display exists but showText returns false; with no
        // display at all the text is dropped silently.
        if (lcd != null && !lcd.showText(text) && fyDeviceListener != null) {
            fyDeviceListener.fyDeviceMsg(I18nUtils.getString(R.string.she_bei_mei_you_ke_yong_de_ke_xian_ping));
        }
    }

    // ---- 其它 ----

    /**
     * 设备自带电子秤（美团一体秤）
     */
    public boolean hasMTWeight() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("meituan");
    }

    /**
     * 有摄像头可扫码
     */
    public boolean isScanDevice() {
        return context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * 清除设备缓存（标签预览图）
     */
    public void clearCache() {
        PrintLabelCacheUtils.clear();
    }

    public void setFyDeviceListener(FyDeviceListener fyDeviceListener) {
        this.fyDeviceListener = fyDeviceListener;
    }

    public void setWxFacePayDeviceListener(WxFacePayDeviceListener wxFacePayDeviceListener) {
        this.wxFacePayDeviceListener = wxFacePayDeviceListener;
    }

    public void setPrintRecordSaveListener(PrintRecordSaveListener printRecordSaveListener) {
        this.printRecordSaveListener = printRecordSaveListener;
    }

    public void notifyPrintRecordSaved(TicketPrintBean bean) {
        // Read once into a local, so a listener cleared on another thread between the check and
        // the call cannot cause a NullPointerException.
        PrintRecordSaveListener listener = printRecordSaveListener;
        if (listener != null) {
            listener.onPrintRecordSaved(bean);
        }
    }

    // ---- AI 识别插件（单独安装的应用） ----

    public static final String AI_PLUGIN_PACKAGE = "com.talvatia.pay.ai";
    /** 插件广播的识别结果：success、msg、goodsIds（long[]） */
    public static final String AI_MATCH_RESULT_ACTION = AI_PLUGIN_PACKAGE + ".MATCH_RESULT";

    public void aiMatchCallBack(OnMatchListener listener) {
        // Must be set before aiMatchInit, which reports its result only to this listener; the
        // receiver reads it anew at each broadcast.
        this.matchListener = listener;
    }

    private boolean isAiPluginInstalled() {
        try {
            context().getPackageManager().getPackageInfo(AI_PLUGIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 初始化识别插件：未安装时返回失败（code 101）
     */
    public void aiMatchInit(AIMatchPorductInitParam param) {
        // Installation is checked again on every call, so a later init can succeed once the plugin
        // has been installed.
        aiMatchReady = isAiPluginInstalled();
        if (aiMatchReady && aiMatchReceiver == null) {
            aiMatchReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Read at delivery time, so results go to whichever listener is current;
                    // results arriving while no listener is set are dropped.
                    OnMatchListener listener = matchListener;
                    if (listener != null) {
                        listener.onMatchResult(intent.getBooleanExtra("success", false), intent.getStringExtra("msg"), intent.getLongArrayExtra("goodsIds"));
                    }
                }
            };
            // Exported because the results are broadcast by a separate app; registered on
            // context(), the application context after init, so it outlives any screen.
            context().registerReceiver(aiMatchReceiver, new IntentFilter(AI_MATCH_RESULT_ACTION), Context.RECEIVER_EXPORTED);
        }
        OnMatchListener listener = matchListener;
        if (listener != null) {
            if (aiMatchReady) {
                listener.onMatchInit(true, 0, I18nUtils.getString(R.string.success));
            } else {
                // Code 101 means the plugin is not installed; success answers with code 0.
                listener.onMatchInit(false, 101, I18nUtils.getString(R.string.chu_shi_hua_cha_jian));
            }
        }
    }

    public boolean isCanAiMatchWork() {
        // Needs both a successful init and the plugin still installed now, so removing the plugin
        // after init turns this false.
        return aiMatchReady && isAiPluginInstalled();
    }

    /**
     * 打开插件的界面（type 1 为设置页）
     */
    public void aiMatchShowUI(int type) {
        if (!isCanAiMatchWork()) {
            return;
        }
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(AI_PLUGIN_PACKAGE);
        if (intent != null) {
            intent.putExtra("type", type);
            // Needed because context() is the application context, not an activity, and Android
            // requires a new task to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context().startActivity(intent);
        }
    }

    public void aiMathchRelease() {
        aiMatchReady = false;
        matchListener = null;
        if (aiMatchReceiver != null) {
            context().unregisterReceiver(aiMatchReceiver);
            // Cleared so a later aiMatchInit registers a fresh receiver and a second release does
            // not unregister twice.
            aiMatchReceiver = null;
        }
    }
}
