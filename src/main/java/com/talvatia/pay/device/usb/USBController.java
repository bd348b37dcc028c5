/*
 * A singleton over the system UsbManager that lists attached devices, filters printer-like ones,
 * finds a device by the id from DeviceUtils.getDeviceUUID, and requests user permission.
 * requestPermission registers a one-shot receiver for an app-private broadcast and gives
 * UsbManager a PendingIntent for that broadcast. The user's answer then comes back through the
 * receiver to the callback.
 */
package com.talvatia.pay.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 枚举 USB 设备与申请 USB 权限。
 */
public class USBController {
    private static final String TAG = "USBController";
    private static final String ACTION_USB_PERMISSION = "com.talvatia.pay.device.USB_PERMISSION";
    private static final USBController instance = new USBController();

    public static USBController getInstance() {
        return instance;
    }

    private UsbManager getManager() {
        return (UsbManager) CustomApplicaiton.applicaiton.getSystemService(Context.USB_SERVICE);
    }

    /**
     * 可选的 USB 设备：电子秤（L3_DZC）为全部设备；其它为打印机类或带批量输出端点的设备
     */
    public List<UsbDevice> findAllUsbPrinter(SettingKey key) {
        List<UsbDevice> list = new ArrayList<>();
        UsbManager manager = getManager();
        // When there is no USB service, an empty list is returned rather than null.
        if (manager == null || manager.getDeviceList() == null) {
            return list;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            // For the scale key L3_DZC the printer filter is skipped and every attached device is
            // offered.
            if (key == SettingKey.L3_DZC || isPrinter(device)) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * A device qualifies if any interface is of printer class or has a bulk OUT endpoint, the same
     * kind of endpoint UsbPrinter needs in order to write.
     */
    private static boolean isPrinter(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return true;
            }
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                if (intf.getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && intf.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_OUT) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 已有权限时返回 true；否则申请权限并返回 false，结果通过 callback 返回
     */
    public boolean requestPermission(UsbDevice device, final OnUsbPermissionCallback callback) {
        UsbManager manager = getManager();
        if (device == null || manager == null) {
            return false;
        }
        if (manager.hasPermission(device)) {
            return true;
        }
        final Context context = CustomApplicaiton.applicaiton;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (!ACTION_USB_PERMISSION.equals(intent.getAction())) {
                    return;
                }
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Answers for another device are ignored; an intent without a device extra is
                // still accepted.
                if (usbDevice != null && !device.equals(usbDevice)) {
                    return;
                }
                // Unregistered on the first matching answer, so each receiver handles one request.
                context.unregisterReceiver(this);
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                Log.i(TAG, "usb permission " + granted + " " + usbDevice);
                if (callback != null) {
                    callback.onUsbPermissionEvent(usbDevice, granted);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // API 33 and above use the flagged form, which registers the receiver as not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // From API 31 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system add
        // the device and granted extras that onReceive reads.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        // setPackage makes the broadcast explicit to this app.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
        return false;
    }

    /**
     * 按标识找已连接的设备，没有时为 null
     */
    public UsbDevice findDevice(String uuid) {
        // A null or empty id gives null; otherwise the first attached device whose getDeviceUUID
        // value matches is returned.
        if (uuid == null || uuid.isEmpty()) {
            return null;
        }
        UsbManager manager = getManager();
        if (manager == null || manager.getDeviceList() == null) {
            return null;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (uuid.equals(DeviceUtils.getDeviceUUID(device))) {
                return device;
            }
        }
        return null;
    }
}
