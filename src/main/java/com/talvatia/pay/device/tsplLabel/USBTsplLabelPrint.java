/*
 * USB TSPL label printer action that inherits all USB handling from UsbPrintAction and only
 * supplies its fixed name.
 */
package com.talvatia.pay.device.tsplLabel;

import com.talvatia.pay.device.task.UsbPrintAction;

/**
 * USB 价签打印机（TSPL）。
 */
public class USBTsplLabelPrint extends UsbPrintAction {
    @Override
    public String getName() {
        return "USBTsplLabelPrint";
    }
}
