/*
 * Lets the user pick one Bluetooth device of a given type from a live scan and hands the chosen
 * device to a callback. The constructor only stores settings. onCreate, which Android's Dialog
 * runs on the first show, builds the list and a BluetoothScanManager whose callbacks drive the
 * spinning refresh icon and replace the shown devices. show then starts the scan, and dismiss
 * stops the animation and releases the manager. deviceList and selectIndex are the shared state:
 * the list adapter reads both, a row tap sets the index, the scan callback refills the list and
 * may apply a preselected MAC, and confirm reads the device at the index.
 */
package com.talvatia.pay.saas.dialog;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.constants.BluetoothType;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.manager.BluetoothScanManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备扫描选择弹窗
 * <p>
 * 显示搜索到的蓝牙设备列表，支持刷新搜索和选中确认。
 */
public class ScanBluetoothDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ScanBluetoothDialog";

    private TextView titleTv;
    private ImageView refreshBtn;
    private ListView listView;

    private final BaseActivity baseActivity;
    private final BluetoothType bluetoothType;
    /**
     * Optional address to select automatically when a matching device is found; null or empty
     * turns this off.
     */
    private final String preSelectedMac;
    private final OnBluetoothSelectedListener selectedListener;

    /**
     * Owned by the dialog and refilled from scan results; the adapter reads it directly instead of
     * its own storage.
     */
    private final List<BluetoothDevice> deviceList = new ArrayList<>();
    private ArrayAdapter<BluetoothDevice> adapter;

    private BluetoothScanManager scanManager;

    /**
     * Position in deviceList of the highlighted row, or -1 when none is chosen.
     */
    private int selectIndex = -1;

    public interface OnBluetoothSelectedListener {
        void onSelected(BluetoothDevice bluetoothDevice);
    }

    public ScanBluetoothDialog(BaseActivity baseActivity, BluetoothType bluetoothType, OnBluetoothSelectedListener listener) {
        this(baseActivity, bluetoothType, null, listener);
    }

    public ScanBluetoothDialog(BaseActivity baseActivity, BluetoothType bluetoothType, String preSelectedMac, OnBluetoothSelectedListener listener) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.bluetoothType = bluetoothType;
        this.preSelectedMac = preSelectedMac;
        this.selectedListener = listener;

        XLog.d("ScanBluetoothDialog 创建，type=" + bluetoothType.getTitle() + " preSelectedMac=" + preSelectedMac);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_bluetooth_layout);

        titleTv = findViewById(R.id.titleTv);
        refreshBtn = findViewById(R.id.refreshBtn);
        listView = findViewById(R.id.listView);

        titleTv.setText(I18nUtils.getString(R.string.sou_suo_lan_ya) + bluetoothType.getTitle());
        refreshBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // Built without a backing list, so getCount is overridden to report deviceList's size and
        // getView reads rows from deviceList.
        adapter = new ArrayAdapter<BluetoothDevice>(getContext(), R.layout.item_bluetooth_device_layout) {
            @Override
            public int getCount() {
                return deviceList.size();
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are recycled when Android passes a convertView, so each branch below resets
                // both text colors and the trailing icon.
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.item_bluetooth_device_layout, null);
                }
                TextView nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                TextView macTv = (TextView) convertView.findViewById(R.id.macTv);

                BluetoothDevice bluetoothDevice = deviceList.get(position);
                String name = "", mac = "";
                // On newer Android versions these calls can throw SecurityException without the
                // Bluetooth connect permission. The row then shows the unknown-device text and an
                // empty address.
                try {
                    name = bluetoothDevice.getName();
                    mac = bluetoothDevice.getAddress();
                } catch (SecurityException e) {
                }

                nameTv.setText(TextUtils.isEmpty(name) ? I18nUtils.getString(R.string.wei_zhi_she_bei) : name);
                macTv.setText(mac);

                if (position == selectIndex) {
                    nameTv.setTextColor(Color.RED);
                    macTv.setTextColor(Color.RED);
                    nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.round_red_bg, 0);
                } else {

                    nameTv.setTextColor(getContext().getResources().getColor(R.color.black));
                    macTv.setTextColor(getContext().getResources().getColor(R.color.gray_80));
                    nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.od_arrow_right_black, 0);
                }
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XLog.d("ScanBluetoothDialog 列表点击 position=" + position + " device=" + getDisplayText(deviceList.get(position)));
                // A tap only highlights the row; nothing is handed to the callback until the
                // confirm button.
                selectIndex = position;
                adapter.notifyDataSetChanged();
            }
        });

        // 扫描管理器
        scanManager = BluetoothScanManager.create(baseActivity, bluetoothType);
        scanManager.setScanListener(new BluetoothScanManager.OnScanListener() {
            @Override
            public void onScanStateChanged(BluetoothScanManager.ScanState state) {
                XLog.d("ScanBluetoothDialog 扫描状态变化 state=" + state);
                // Any state other than SCANNING stops the animation and re-enables the refresh
                // button.
                switch (state) {
                    case SCANNING:
                        startRefreshAnimation();
                        break;
                    default:
                        stopRefreshAnimation();
                        break;
                }
            }

            @Override
            public void onDeviceFound(BluetoothDevice device, List<BluetoothDevice> allDevices) {
                XLog.d("ScanBluetoothDialog 扫描到设备 device=" + getDisplayText(device) + " 当前共" + allDevices.size() + "台");
                // The manager hands over its whole list on each find, so the local copy is
                // replaced rather than appended to; selectIndex keeps its number across the
                // refill.
                deviceList.clear();
                deviceList.addAll(allDevices);
                updatePreSelectIndex();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        XLog.d("ScanBluetoothDialog show() 开始扫描蓝牙 type=" + bluetoothType.getTitle());
        // super.show runs onCreate on the first call, so scanManager exists by the time the scan
        // starts here.
        scanManager.startScan();
    }

    @Override
    public void dismiss() {
        XLog.d("ScanBluetoothDialog dismiss() 关闭弹窗，释放蓝牙资源");
        // The null checks cover dismiss before onCreate has ever run.
        if (refreshBtn != null) {
            stopRefreshAnimation();
        }
        if (scanManager != null) {
            // Cancel and confirm both reach this method, so each way of leaving the dialog
            // releases the manager.
            scanManager.release();
        }
        super.dismiss();
    }

    /**
     * 权限授予后重试扫描
     */
    public void onPermissionGranted() {
        XLog.d("ScanBluetoothDialog onPermissionGranted() 权限已授予，重试扫描");
        // Null if the dialog has not been created yet, in which case the call does nothing and
        // show will start a scan later.
        if (scanManager != null) {
            scanManager.onPermissionGranted();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that DoubleUtils treats as a fast repeat, so a quick double tap does not
        // run the same action twice.
        if (DoubleUtils.isFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.refreshBtn) {
            XLog.d("ScanBluetoothDialog 点击刷新搜索");
            // Clearing the list and the index before restartScan lets the preselected MAC be
            // applied again once its device is found anew.
            deviceList.clear();
            selectIndex = -1;
            adapter.notifyDataSetChanged();
            scanManager.restartScan();
        } else if (id == R.id.cancelBtn) {
            XLog.d("ScanBluetoothDialog 点击取消");
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // The bounds check covers both no selection (-1) and an index left past the end, for
            // example after a refresh emptied the list.
            if (selectIndex >= 0 && selectIndex < deviceList.size()) {
                BluetoothDevice bluetoothDevice = deviceList.get(selectIndex);
                XLog.d("ScanBluetoothDialog 点击确认 device=" + getDisplayText(bluetoothDevice));
                if (selectedListener != null) {
                    selectedListener.onSelected(bluetoothDevice);
                }
                dismiss();
            } else {
                XLog.d("ScanBluetoothDialog 点击确认：未选中设备");
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze) + bluetoothType.getTitle());
            }
        }
    }

    /**
     * 开始刷新动画（旋转360度，重复播放）
     */
    private void startRefreshAnimation() {
        // Disabled while scanning so refresh cannot restart a scan in progress;
        // stopRefreshAnimation enables it again.
        refreshBtn.setEnabled(false);
        refreshBtn.setBackgroundResource(0);
        // Rotates around the button's center, one full turn per 1000 ms at constant speed,
        // repeating until cancelled.
        Animation rotateAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        refreshBtn.startAnimation(rotateAnim);
    }

    /**
     * 停止刷新动画
     */
    private void stopRefreshAnimation() {
        refreshBtn.setEnabled(true);
        try {
            Animation anim = refreshBtn.getAnimation();
            if (anim != null) {
                anim.cancel();
                refreshBtn.clearAnimation();
            }
        } catch (Exception e) {
        }
        // Restores the background removed when the animation started.
        refreshBtn.setBackgroundResource(R.drawable.cart_action_bg);
    }

    public static String getDisplayText(BluetoothDevice device) {
        // In this class it only feeds the log lines.
        return DeviceUtils.getDeviceUUID(device);
    }

    /**
     * 预选中的设备
     */
    private void updatePreSelectIndex() {
        if (TextUtils.isEmpty(preSelectedMac))
            return;
        for (int i = 0; i < deviceList.size(); i++) {
            try {
                // Matching ignores case, so a lowercase preselected MAC still finds a device that
                // reports its address in uppercase.
                if (preSelectedMac.equalsIgnoreCase(deviceList.get(i).getAddress())) {
                    // An existing selection, from a tap or an earlier match, is never replaced, so
                    // later scan results cannot move the user's choice. Example: with selectIndex
                    // at -1 and the match at index 2, selectIndex becomes 2 and stays there
                    // through later finds.
                    if (selectIndex < 0) {
                        selectIndex = i;
                    }
                    break;
                }
            } catch (SecurityException e) {
            }
        }
    }

}
