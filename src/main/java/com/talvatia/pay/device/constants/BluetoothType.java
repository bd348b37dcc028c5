/*
 * Lists Bluetooth device kinds, each with a localized title and an Android BluetoothClass major
 * class used to filter scan results. The one constant uses the IMAGING major class, so its scans
 * keep only devices in that class.
 */
package com.talvatia.pay.device.constants;

import android.bluetooth.BluetoothClass;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 蓝牙设备类型。majorDeviceClass 用来过滤扫描结果，-1 表示不过滤。
 */
public enum BluetoothType {
    BT_TICKET_PRINT(R.string.xiao_piao_da_yin_ji, BluetoothClass.Device.Major.IMAGING);

    private final int titleRes;
    private final int majorDeviceClass;

    BluetoothType(int titleRes, int majorDeviceClass) {
        this.titleRes = titleRes;
        this.majorDeviceClass = majorDeviceClass;
    }

    public String getTitle() {
        return I18nUtils.getString(titleRes);
    }

    public int getMajorDeviceClass() {
        return majorDeviceClass;
    }
}
