/*
 * Stores whether the built-in receipt printer may be used as one boolean in device preferences;
 * when it was never set, it reads as false.
 */
package com.talvatia.pay.device.help;

import com.talvatia.pay.device.utils.DeviceSharePrefUtil;

/**
 * 内置小票打印机的使用开关。
 */
public class TicketPrintHelps {
    private static final String KEY_TICKET_IN = "ticket_in_can_use";

    public static void setTicketInCanUse(boolean canUse) {
        DeviceSharePrefUtil.put(KEY_TICKET_IN, canUse);
    }

    public static boolean isTicketInCanUse() {
        return DeviceSharePrefUtil.get(KEY_TICKET_IN, false);
    }
}
