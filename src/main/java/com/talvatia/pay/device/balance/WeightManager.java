/*
 * Singleton that stores scale settings in DeviceSharePrefUtil and owns the single driver for the
 * current scale type. getBlanceAction lazily builds the driver from the saved type and wires it to
 * forward, an inner listener that relays each event to whatever onWeightCallback is set at that
 * moment, so callers can swap listeners without touching the driver.
 * setWeightDeviceTypeAndLoadBalance saves a new type and replaces the driver, closing the old one.
 * startListener connects a serial scale from the saved path if needed, then starts reading.
 */
package com.talvatia.pay.device.balance;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.setting.SSAppConfig;

/**
 * 电子秤：保存秤类型、连接方式（串口 1 / USB 0）、串口与波特率，持有当前类型的秤并转发读数。
 */
public class WeightManager {
    /**
     * 设置中可选的秤类型（内置秤由设备决定，不在其中）
     */
    public static final BalanceDeviceType[] BALANCE_TYPES = {BalanceDeviceType.NONE, BalanceDeviceType.DAHUA};

    /**
     * Every setting is stored as a string, including the numeric type and the connection mode.
     */
    private static final String KEY_TYPE = "weight_device_type";
    private static final String KEY_RATE = "weight_device_rate";
    private static final String KEY_SERIAL = "weight_device_serial";
    private static final String KEY_CONNECT = "weight_serial_connect";
    private static final String KEY_DAHUA = "weight_dahua_type";

    private static final WeightManager instance = new WeightManager();

    public static WeightManager getInstance() {
        return instance;
    }

    private AbstractBlanceAction blanceAction;
    private OnWeightCallback onWeightCallback;
    private final OnWeightCallback forward = new OnWeightCallback() {
        @Override
        public void onWeightError(String error) {
            // Reading the field once into a local keeps the null check and the call on the same
            // listener, even if setOnWeightCallback runs on another thread meanwhile.
            OnWeightCallback cb = onWeightCallback;
            if (cb != null) {
                cb.onWeightError(error);
            }
        }

        @Override
        public void onWeightNotify(boolean isValid, String balanceType, double weight, String unit, boolean isStable) {
            OnWeightCallback cb = onWeightCallback;
            if (cb != null) {
                cb.onWeightNotify(isValid, balanceType, weight, unit, isStable);
            }
        }

        @Override
        public void onS2DevideWeightInfoNotify(boolean isValid, double weight, double tare, String unit, boolean isStable) {
            OnWeightCallback cb = onWeightCallback;
            if (cb != null) {
                cb.onS2DevideWeightInfoNotify(isValid, weight, tare, unit, isStable);
            }
        }

        @Override
        public void onS2DevideWeightStatus(boolean zeroFlag, boolean isOverload, boolean centerZeroFlag, boolean isErrorCalibration) {
            OnWeightCallback cb = onWeightCallback;
            if (cb != null) {
                cb.onS2DevideWeightStatus(zeroFlag, isOverload, centerZeroFlag, isErrorCalibration);
            }
        }

        @Override
        public void isBlanceCanUse(boolean isCanUse) {
            OnWeightCallback cb = onWeightCallback;
            if (cb != null) {
                cb.isBlanceCanUse(isCanUse);
            }
        }
    };

    /**
     * 保存的秤类型，没有保存时为设置中的电子秤类型
     */
    public BalanceDeviceType getWeightDeviceType() {
        // With no saved type, the value comes from the app's device configuration; a saved value
        // is parsed as an int, so a non-numeric string throws NumberFormatException.
        int type = DeviceSharePrefUtil.get(KEY_TYPE, "").isEmpty()
                ? SSAppConfig.getDeviceConfig().getBalanceDevice()
                : Integer.parseInt(DeviceSharePrefUtil.get(KEY_TYPE, "0"));
        // A code matching no constant falls back to NONE.
        for (BalanceDeviceType t : BalanceDeviceType.values()) {
            if (t.getType() == type) {
                return t;
            }
        }
        return BalanceDeviceType.NONE;
    }

    /**
     * Only DAHUA gets a serial driver; every other type gets the no-scale driver.
     */
    private static AbstractBlanceAction create(BalanceDeviceType type) {
        if (type == BalanceDeviceType.DAHUA) {
            return new SerialBlanceAction();
        }
        return new NoneBlanceAction();
    }

    public synchronized AbstractBlanceAction getBlanceAction() {
        if (blanceAction == null) {
            blanceAction = create(getWeightDeviceType());
            // The driver only ever sees forward, never the caller's listener directly.
            blanceAction.setWeightCallback(forward);
        }
        return blanceAction;
    }

    public BalanceDeviceType getBalanceDeviceType() {
        return getBlanceAction().getBalanceDeviceType();
    }

    /**
     * 保存类型并换成该类型的秤（原来的秤关闭）
     */
    public synchronized void setWeightDeviceTypeAndLoadBalance(BalanceDeviceType type) {
        if (type == null) {
            type = BalanceDeviceType.NONE;
        }
        // The type is saved even when it is unchanged, and null is saved as NONE.
        DeviceSharePrefUtil.put(KEY_TYPE, String.valueOf(type.getType()));
        // The same type keeps the existing driver and its open port; otherwise the old driver
        // closes, and the new one starts unopened until startListener or open connects it.
        if (blanceAction != null && blanceAction.getBalanceDeviceType() == type) {
            return;
        }
        if (blanceAction != null) {
            blanceAction.close();
        }
        blanceAction = create(type);
        blanceAction.setWeightCallback(forward);
    }

    /**
     * 大华秤的连接：1 USB，2 串口
     */
    public void setDaHuaBalanceType(int type) {
        DeviceSharePrefUtil.put(KEY_DAHUA, String.valueOf(type));
    }

    public int getSerialConncetScale() {
        // Defaults to 1 (serial) when unset; startListener auto-connects only when this is 1.
        return Integer.parseInt(DeviceSharePrefUtil.get(KEY_CONNECT, "1"));
    }

    public void setSerialConncetScale(int serial) {
        DeviceSharePrefUtil.put(KEY_CONNECT, String.valueOf(serial));
    }

    public String getWeightDeviceRate() {
        return DeviceSharePrefUtil.get(KEY_RATE, "");
    }

    public void setWeightDeviceRate(String rate) {
        // Null is stored as empty, which SerialBlanceAction reads as 9600 baud.
        DeviceSharePrefUtil.put(KEY_RATE, rate == null ? "" : rate);
    }

    public String getWeightDeviceSerial() {
        return DeviceSharePrefUtil.get(KEY_SERIAL, "");
    }

    public void setWeightDeviceSerial(String path) {
        // Null is stored as empty, which makes a connect report the choose-device message and
        // makes startListener skip auto-connect.
        DeviceSharePrefUtil.put(KEY_SERIAL, path == null ? "" : path);
    }

    /**
     * 设备自带电子秤
     */
    public boolean hasInWeight() {
        return SSDeviceManager.getInstance().hasMTWeight();
    }

    public boolean isCanAction() {
        return getBlanceAction().isCanTask();
    }

    /**
     * True only for a real scale type with an open connection.
     */
    public boolean isCanWork() {
        return getBalanceDeviceType() != BalanceDeviceType.NONE && isCanAction();
    }

    public void setOnWeightCallback(OnWeightCallback onWeightCallback) {
        // Not synchronized; forward reads the latest value at each event, and null silences
        // events.
        this.onWeightCallback = onWeightCallback;
    }

    /**
     * 开始读数；串口秤未连接时按保存的串口先连接
     */
    public void startListener() {
        // The NONE driver is skipped entirely, so it never reports a failed open from here.
        AbstractBlanceAction action = getBlanceAction();
        if (action.getBalanceDeviceType() == BalanceDeviceType.NONE) {
            return;
        }
        // Auto-connect happens only when the driver is not open, the mode is serial (1) and a path
        // is saved; otherwise startRead still runs, and the serial driver then polls with nothing
        // sent until a port opens.
        if (!action.isCanTask() && getSerialConncetScale() == 1 && !getWeightDeviceSerial().isEmpty()) {
            action.connectSerilPort(getWeightDeviceSerial());
        }
        action.startRead();
    }

    public void stopListener() {
        getBlanceAction().stopRead();
    }

    public void blanceClearToZero() {
        getBlanceAction().clearToZero();
    }

    public void blanceTare() {
        getBlanceAction().tare();
    }
}
