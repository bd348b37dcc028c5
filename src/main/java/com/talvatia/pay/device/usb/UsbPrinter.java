/*
 * Owns an open USB connection for writing. The constructor checks permission, picks the first bulk
 * OUT endpoint and its interface, opens the device and claims the interface. writeBytes sends data
 * to that endpoint in chunks, and close releases both. Once closed, or after the constructor has
 * thrown, the object can't write.
 */
package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

/**
 * 通过 USB 批量输出端点写指令的打印机连接。构造时打开设备，没有权限、没有输出端点或打开失败时抛出 IOException。
 */
public class UsbPrinter {
    private static final int TIMEOUT = 3000;
    /**
     * Bytes per bulk transfer; a 40,000-byte job goes out as 16384, 16384 and 7232.
     */
    private static final int CHUNK = 16 * 1024;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint outEndpoint;

    public UsbPrinter(Context context, UsbDevice device) throws IOException {
        if (device == null) {
            throw new IOException("no usb device");
        }
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null || !manager.hasPermission(device)) {
            throw new IOException("no usb permission: " + device.getDeviceName());
        }
        // The outer condition stops at the first interface with a match, and the inner break ends
        // that interface's endpoint scan, so the first bulk OUT endpoint in interface order is
        // used.
        for (int i = 0; i < device.getInterfaceCount() && outEndpoint == null; i++) {
            UsbInterface intf = device.getInterface(i);
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbInterface = intf;
                    outEndpoint = ep;
                    break;
                }
            }
        }
        if (outEndpoint == null) {
            throw new IOException("no bulk out endpoint: " + device.getDeviceName());
        }
        connection = manager.openDevice(device);
        // claimInterface is forced, which detaches any kernel driver; on failure, close releases
        // what was opened before the exception is thrown.
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            close();
            throw new IOException("open usb device failed: " + device.getDeviceName());
        }
    }

    /**
     * 分块写入，任何一块写失败都抛出 IOException
     */
    public void writeBytes(byte[] bytes) throws IOException {
        if (connection == null) {
            throw new IOException("usb printer closed");
        }
        // An empty array sends nothing and returns normally.
        for (int offset = 0; offset < bytes.length; offset += CHUNK) {
            int len = Math.min(CHUNK, bytes.length - offset);
            byte[] chunk = new byte[len];
            System.arraycopy(bytes, offset, chunk, 0, len);
            // Only a negative result counts as a failure.
            if (connection.bulkTransfer(outEndpoint, chunk, len, TIMEOUT) < 0) {
                throw new IOException("usb write failed");
            }
        }
    }

    public void close() {
        // Setting connection to null makes a second call do nothing.
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
            connection = null;
        }
    }
}
