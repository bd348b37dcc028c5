/*
 * Keeps a chosen USB device and, once opened, a UsbPrinter for it. setUsbDevice selects the
 * device, open gets permission through USBController and builds the UsbPrinter, and write opens on
 * demand before sending bytes. isSet means a device is chosen, while isCanTask means a printer
 * connection is open. Methods that change the device or the connection are synchronized on the
 * instance.
 */
package com.talvatia.pay.device.task;

import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.CustomApplicaiton;

import java.io.IOException;

/**
 * USB 打印设备：setUsbDevice 选择设备，open 申请权限并打开；设备为 null 时关闭。
 */
public abstract class UsbPrintAction extends PrintAction {
    private UsbDevice usbDevice;
    private UsbPrinter printer;

    public synchronized void setUsbDevice(UsbDevice usbDevice) {
        // Re-selecting the same device (same vendor, product and path id) keeps the open
        // connection; a null, first or different device closes it.
        if (usbDevice == null || this.usbDevice == null
                || !DeviceUtils.getDeviceUUID(usbDevice).equals(DeviceUtils.getDeviceUUID(this.usbDevice))) {
            close();
        }
        this.usbDevice = usbDevice;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    @Override
    public synchronized void open() {
        close();
        if (usbDevice == null) {
            return;
        }
        // If permission is already held the printer opens at once; otherwise requestPermission
        // returns false, and openPrinter runs later from the callback, only when permission is
        // granted.
        if (!USBController.getInstance().requestPermission(usbDevice, (device, granted) -> {
            if (granted) {
                openPrinter();
            }
        })) {
            return;
        }
        openPrinter();
    }

    private synchronized void openPrinter() {
        close();
        try {
            printer = new UsbPrinter(CustomApplicaiton.applicaiton, usbDevice);
        } catch (IOException e) {
            Log.e(getName(), "open usb failed: " + e.getMessage());
            printer = null;
        }
    }

    private synchronized void close() {
        if (printer != null) {
            printer.close();
            printer = null;
        }
    }

    @Override
    public boolean isSet() {
        return usbDevice != null;
    }

    @Override
    public synchronized boolean isCanTask() {
        return printer != null;
    }

    @Override
    public synchronized void write(byte[] bytes) throws IOException {
        if (printer == null) {
            open();
        }
        // When permission had to be requested, printer is still null at this point, so this write
        // fails with IOException.
        if (printer == null) {
            throw new IOException("usb printer not connected");
        }
        printer.writeBytes(bytes);
    }
}
