/*
 * A UsbPrintAction whose only override is the fixed name it reports.
 */
package com.talvatia.pay.device.label.company;

import com.talvatia.pay.device.task.UsbPrintAction;

/**
 * USB 标签打印机（TSPL）。
 */
public class USBGpLabelPrint extends UsbPrintAction {
    @Override
    public String getName() {
        return "USBGpLabelPrint";
    }
}
