/*
 * Collects nearby classic Bluetooth devices of one BluetoothType for a BaseActivity, merging
 * already bonded devices with devices reported by system discovery broadcasts into one list
 * deduplicated by MAC address. Callers get an instance through create, set an OnScanListener, then
 * call startScan. If permissions are missing, the scan is deferred and resumes only when the
 * caller forwards the grant through onPermissionGranted. Each candidate device, bonded or
 * discovered, passes through addDeviceIfMatch, which filters by major device class and pushes a
 * fresh list copy to the listener. State changes flow through notifyStateChanged, and stopScan or
 * release unregisters the broadcast receiver from the activity.
 */
package com.talvatia.pay.saas.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.constants.BluetoothType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙扫描统一管理器
 */
public class BluetoothScanManager {

    private static final String TAG = "BluetoothScanManager";

    /**
     * Handed to the activity's permission prompt; the manager never reads the result itself, so
     * the host must route a successful grant for this code to onPermissionGranted.
     */
    private static final int REQUEST_CODE_BL = 2001;

    private final BaseActivity activity;
    /**
     * Supplies the title used in log and prompt text, and the major device class used as a filter,
     * where -1 disables filtering.
     */
    private final BluetoothType bluetoothType;

    /** 扫描到并已加入列表的设备（按 mac 去重，顺序保留） */
    private final List<BluetoothDevice> deviceList = new ArrayList<>();
    /** 已加入列表的设备 mac 集合，用于 O(1) 去重 */
    private final Set<String> addedMacs = new HashSet<>();

    /** 蓝牙适配器 */
    private BluetoothAdapter bluetoothAdapter;

    /** 扫描结果广播接收器 */
    private BroadcastReceiver scanReceiver;

    /** 外部监听器 */
    private OnScanListener scanListener;

    /** 当前扫描状态 */
    private ScanState currentState = ScanState.IDLE;

    /** 权限授权后是否需要启动扫描 */
    private boolean pendingStartScan = false;

    // ─── 公开 API ───

    /**
     * 创建蓝牙扫描管理器
     *
     * @param activity      当前 Activity
     * @param bluetoothType 蓝牙设备类型
     */
    public static BluetoothScanManager create(BaseActivity  activity, BluetoothType bluetoothType) {
        XLog.d( "BluetoothScanManager create() type=" + bluetoothType.getTitle());
        return new BluetoothScanManager(activity, bluetoothType);
    }

    private BluetoothScanManager(BaseActivity  activity, BluetoothType bluetoothType) {
        this.activity = activity;
        this.bluetoothType = bluetoothType;
    }

    /**
     * 设置扫描监听器
     */
    public void setScanListener(OnScanListener listener) {
        this.scanListener = listener;
    }

    /**
     * 获取当前扫描状态
     */
    public ScanState getCurrentState() {
        return currentState;
    }

    /**
     * 获取当前已扫描到的设备列表（副本）
     */
    public List<BluetoothDevice> getDeviceList() {
        // Returns a copy so callers cannot add or remove entries behind the MAC set, which must
        // stay in step with the list.
        return new ArrayList<>(deviceList);
    }

    /**
     * 开始扫描
     * 若尚无权限会自动发起权限申请，外部需在权限授权后回调 {@link #onPermissionGranted()}
     */
    @SuppressLint("MissingPermission")
    public void startScan() {
        XLog.d( "BluetoothScanManager startScan() type=" + bluetoothType.getTitle());

        // Runs before the permission check and also refreshes bluetoothAdapter, so by the time a
        // deferred scan resumes the adapter field is already non-null.
        if (!checkBluetoothAvailable()) {
            return;
        }

        // 检查权限
        if (!hasBluetoothPermissions()) {
            // Remembered so onPermissionGranted knows a scan was actually requested; a grant that
            // arrives without a pending request does nothing.
            pendingStartScan = true;
            requestBluetoothPermissions();
            return;
        }

        doStartScan();
    }

    /**
     * 停止扫描并注销广播接收器
     */
    @SuppressLint("MissingPermission")
    public void stopScan() {
        XLog.d( "BluetoothScanManager stopScan()");
        // The receiver is removed first so no further ACTION_FOUND broadcasts reach
        // addDeviceIfMatch; currentState is left as it was.
        unregisterReceiver();
        if (bluetoothAdapter != null) {
            try {
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (SecurityException ignored) {
            }
        }
    }

    /**
     * 重新扫描：清空列表后重新开始
     */
    @SuppressLint("MissingPermission")
    public void restartScan() {
        XLog.d( "BluetoothScanManager restartScan() 清空列表重新扫描");
        // The list and the MAC set are cleared together so deduplication stays consistent. Bonded
        // devices are loaded here and again inside doStartScan, and the second pass adds no
        // duplicates because their MACs are already recorded.
        stopScan();
        deviceList.clear();
        addedMacs.clear();
        if (!checkBluetoothAvailable()) {
            return;
        }
        loadBondedDevices();
        doStartScan();
    }

    /**
     * 释放资源
     */
    public void release() {
        XLog.d( "BluetoothScanManager release()");
        stopScan();
        // Dropping the listener after stopping means later state changes or found devices are no
        // longer reported to anyone.
        scanListener = null;
    }

    /**
     * 权限授权后由外部回调，继续执行扫描
     */
    public void onPermissionGranted() {
        XLog.d( "BluetoothScanManager onPermissionGranted() pendingStartScan=" + pendingStartScan);
        if (pendingStartScan) {
            // The flag is cleared before the recheck, so if the user granted only some permissions
            // the scan is abandoned and startScan has to be called again.
            pendingStartScan = false;
            if (hasBluetoothPermissions()) {
                doStartScan();
            }
        }
    }

    /**
     * 判断当前已授权的蓝牙权限
     */
    public boolean hasBluetoothPermissions() {
        // On Android 12 (API 31) and above, the runtime scan and connect permissions replace the
        // legacy pair. Fine location is required on both paths, and all three checks must pass for
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // ─── 内部逻辑 ───

    /**
     * 检查蓝牙是否可用
     *
     * @return true 表示可用
     */
    private boolean checkBluetoothAvailable() {
        // Fetched again on each check rather than cached, so a later call picks up a changed
        // adapter state; getDefaultAdapter yields null when the device has no Bluetooth support.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            XLog.e("BluetoothScanManager checkBluetoothAvailable 设备不支持蓝牙");
            AppInfoUtils.toast(I18nUtils.getString(R.string.she_bei_bu_zhi_chi_lan_ya));
            notifyStateChanged(ScanState.BLUETOOTH_UNAVAILABLE);
            return false;
        }
        // Both failure paths toast a localized message and report BLUETOOTH_UNAVAILABLE, leaving
        // any current list untouched.
        if (!bluetoothAdapter.isEnabled()) {
            XLog.e("BluetoothScanManager checkBluetoothAvailable 蓝牙未开启");
            AppInfoUtils.toast(I18nUtils.getString(R.string.lan_ya_wei_kai_qi_dqing_xian_kai_qi_lan_ya));
            notifyStateChanged(ScanState.BLUETOOTH_UNAVAILABLE);
            return false;
        }
        return true;
    }

    /**
     * 真正执行扫描操作
     */
    @SuppressLint("MissingPermission")
    private void doStartScan() {
        XLog.d( "BluetoothScanManager doStartScan() type=" + bluetoothType.getTitle());

        // 先加载已配对设备
        loadBondedDevices();

        // 注册广播接收
        registerReceiver();

        // 开始扫描
        try {
            // Any ongoing discovery is cancelled first so discovery restarts from the beginning.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
            XLog.d( "BluetoothScanManager startDiscovery() 扫描开始");
            // SCANNING is reported only when startDiscovery did not throw. A SecurityException
            // reports NO_PERMISSION instead and leaves the receiver registered until stopScan.
            notifyStateChanged(ScanState.SCANNING);
        } catch (SecurityException e) {
            XLog.e( "BluetoothScanManager startDiscovery SecurityException", e);
            notifyStateChanged(ScanState.NO_PERMISSION);
        }
    }

    /**
     * 加载本地已配对的符合类型过滤的蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private void loadBondedDevices() {
        if (bluetoothAdapter == null) return;
        try {
            // A SecurityException here is logged as a warning and the bonded devices are skipped,
            // while doStartScan still goes on to discovery.
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (bondedDevices == null) return;
            for (BluetoothDevice device : bondedDevices) {
                addDeviceIfMatch(device);
            }
        } catch (SecurityException e) {
            XLog.w( "BluetoothScanManager getBondedDevices SecurityException", e);
        }
    }

    /**
     * 根据蓝牙设备类型过滤并添加到列表
     * @param device 蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private void addDeviceIfMatch(BluetoothDevice device) {
        if (device == null) return;
        try {
            String mac = device.getAddress();
            // mac 去重：已存在则跳过
            if (!addedMacs.add(mac)) {
                XLog.d( "BluetoothScanManager addDeviceIfMatch 已存在该设备 mac=" + mac);
                return;
            }

            // 若指定了设备类型过滤，则检查设备 class
            if (bluetoothType.getMajorDeviceClass() != -1) {
                BluetoothClass btClass = device.getBluetoothClass();
                if (btClass == null) {
                    // 无法获取设备类型，若过滤模式下也移除 mac 记录允许后续重试
                    addedMacs.remove(mac);
                    return;
                }
                // When the filter expects a major class different from the device's, both classes
                // are logged, the MAC is released, and the same device can be evaluated again if
                // it is reported later.
                int majorClass = btClass.getMajorDeviceClass();
                if (majorClass != bluetoothType.getMajorDeviceClass()) {
                    XLog.d( "BluetoothScanManager addDeviceIfMatch 过滤掉 mac=" + mac + " majorClass=" + majorClass + " expected=" + bluetoothType.getMajorDeviceClass());
                    // 从 addedMacs 移除，若后续 class 改变可以重新加入
                    addedMacs.remove(mac);
                    return;
                }
            }

            // Logs the count after the add: with two devices already listed, the message reports
            // 3.
            XLog.d( "BluetoothScanManager addDeviceIfMatch 新设备入列表 mac=" + mac + " 当前共" + (deviceList.size() + 1) + "台");
            deviceList.add(device);
            if (scanListener != null) {
                // Each callback gets its own snapshot of the list, so a listener can keep it
                // without seeing later additions.
                scanListener.onDeviceFound(device, new ArrayList<>(deviceList));
            }
        } catch (SecurityException ignored) {
        }
    }

    /**
     * 注册扫描广播接收器
     * 监听发现新设备（ACTION_FOUND）与扫描结束（ACTION_DISCOVERY_FINISHED）
     */
    @SuppressLint("MissingPermission")
    private void registerReceiver() {
        // Guards against registering twice; unregisterReceiver resets the field so a later scan
        // can register again.
        if (scanReceiver != null) return; // 已注册

        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    //发现新的蓝牙设备
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // A null device extra is ignored by addDeviceIfMatch.
                    addDeviceIfMatch(device);
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // Only the state changes here; the receiver stays registered and the list is
                    // kept until stopScan or restartScan.
                    notifyStateChanged(ScanState.FINISHED);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered on the activity, so it lives with that activity and is removed through
        // stopScan or release.
        activity.registerReceiver(scanReceiver, filter);
    }

    /**
     * 取消注册广播接收器
     */
    private void unregisterReceiver() {
        if (scanReceiver != null) {
            try {
                // Exceptions, such as for a receiver the activity no longer holds, are swallowed
                // so stopping can be repeated; the field is cleared either way.
                activity.unregisterReceiver(scanReceiver);
            } catch (Exception ignored) {
            }
            scanReceiver = null;
        }
    }

    /**
     * 通知扫描状态变更
     */
    private void notifyStateChanged(ScanState state) {
        XLog.d( "BluetoothScanManager notifyStateChanged state=" + state);
        // Stored before the callback so getCurrentState already returns the new value inside
        // onScanStateChanged.
        currentState = state;
        if (scanListener != null) {
            scanListener.onScanStateChanged(state);
        }
    }

    /**
     * 请求蓝牙扫描权限
     */
    private void requestBluetoothPermissions() {
        String[] permissions;
        // On Android 12 and above the legacy permissions are requested alongside the new scan and
        // connect ones; below that, only the legacy pair and fine location are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
        XLog.d( "BluetoothScanManager requestBluetoothPermissions() perms=" + TextUtils.join(",", permissions));
        // NO_PERMISSION is reported before the prompt appears so the listener can show a waiting
        // state; the prompt text is the localized message followed by the type title.
        notifyStateChanged(ScanState.NO_PERMISSION);
        activity.appRequestPermissions(permissions, I18nUtils.getString(R.string.xu_yao_lan_ya_quan_xian_cai_neng_sou_suo) + bluetoothType.getTitle(), REQUEST_CODE_BL);
    }

    // ─── 枚举和接口 ───

    /**
     * 蓝牙扫描状态
     */
    public enum ScanState {
        /** 空闲状态 */
        IDLE,
        /** 扫描中 */
        SCANNING,
        /** 扫描结束 */
        FINISHED,
        /** 缺少权限 */
        NO_PERMISSION,
        /** 蓝牙不可用 */
        BLUETOOTH_UNAVAILABLE
    }

    /**
     * 蓝牙扫描回调
     */
    public interface OnScanListener {
        /**
         * 发现新设备
         *
         * @param device 新扫描到的设备
         * @param allDevices 当前全部已扫描设备列表
         */
        void onDeviceFound(BluetoothDevice device, List<BluetoothDevice> allDevices);

        /**
         * 扫描状态变化
         *
         * @param state 新状态
         */
        void onScanStateChanged(ScanState state);
    }
}
