/*
 * USB ticket printer action that inherits all USB handling from UsbPrintAction and only supplies
 * its fixed name.
 */
package com.talvatia.pay.device.ticket.company;

import com.talvatia.pay.device.task.UsbPrintAction;

/**
 * USB 小票打印机（ESC/POS）。
 */
public class USBTicketPrint extends UsbPrintAction {
    @Override
    public String getName() {
        return "USBTicketPrint";
    }
}
