/*
 * Lists how a device is connected, with integer codes 0 to 3 that are saved in settings and
 * localized titles resolved on demand.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 设备连接方式，value 保存在设备设置中。
 */
public enum DeviceConnectType {
    NETWORK(0, R.string.wang_luo_lian_jie),
    USB(1, R.string.usblian_jie),
    BLTTOCH(2, R.string.lan_ya_lian_jie),
    IN_DEVICE(3, R.string.nei_zhi_she_bei);

    private final int value;
    private final int titleRes;

    DeviceConnectType(int value, int titleRes) {
        this.value = value;
        this.titleRes = titleRes;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return I18nUtils.getString(titleRes);
    }

    /**
     * 按设置值查找，找不到时为 null
     */
    public static DeviceConnectType getDeviceConnectType(int value) {
        // Linear scan over all constants; a code with no match, such as 7, returns null, so
        // callers must check for it.
        for (DeviceConnectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
