/*
 * Base for one scale driver: subclasses implement opening (by USB device or serial path), reading,
 * zeroing and taring. The shared fields hold the USB device, the open-result listener and the
 * weight listener. For USB use, setUsbDevice must come before open, and the outcome of an open
 * reaches the action callback through notifyOpen.
 */
package com.talvatia.pay.device.balance;

import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.listener.OnWeightCallback;

/**
 * 一种电子秤的连接与读数。
 */
public abstract class AbstractBlanceAction {
    protected OnActionCallback actionCallback;
    protected UsbDevice usbDevice;
    protected OnWeightCallback weightCallback;

    public abstract BalanceDeviceType getBalanceDeviceType();

    /**
     * 已连接，可以读数
     */
    public abstract boolean isCanTask();

    /**
     * 按 USB 设备打开（setUsbDevice 之后）
     */
    public abstract void open();

    /**
     * 按串口路径打开
     */
    public abstract void connectSerilPort(String path);

    public abstract void close();

    public abstract void startRead();

    public abstract void stopRead();

    public abstract void clearToZero();

    public abstract void tare();

    public void setActionCallback(OnActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /**
     * Package-private, so only classes in this package, such as the manager, can attach the weight
     * listener.
     */
    void setWeightCallback(OnWeightCallback weightCallback) {
        this.weightCallback = weightCallback;
    }

    /**
     * Does nothing when no action callback is set, so subclasses can report without checking
     * first.
     */
    protected void notifyOpen(boolean isOpen, String msg) {
        if (actionCallback != null) {
            actionCallback.onOpenResult(isOpen, msg);
        }
    }
}
