/*
 * Identifies USB devices: isOctopus matches "octopus" case-insensitively in the product or
 * manufacturer name, either of which may be null, and a null device gives false.
 */
package com.talvatia.pay.device.usb;

import android.hardware.usb.UsbDevice;

/**
 * USB 设备识别。
 */
public class USBSupper {

    /**
     * 八达通读卡器：产品名或厂商名含 "octopus"
     */
    public static boolean isOctopus(UsbDevice device) {
        if (device == null) {
            return false;
        }
        String product = device.getProductName();
        String maker = device.getManufacturerName();
        return (product != null && product.toLowerCase().contains("octopus"))
                || (maker != null && maker.toLowerCase().contains("octopus"));
    }
}
