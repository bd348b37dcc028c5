/*
 * Prints one ticket synchronously on the caller's thread through TicketTask.printTicket, logging
 * under the action's name, or under "TicketTaskRunner" when the action is null.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.bean.TicketPrintBean;

/**
 * 在调用线程上用指定的设备打印一张小票（记录结果），返回结果码。
 */
public final class TicketTaskRunner {
    private TicketTaskRunner() {
    }

    public static int print(PrintAction action, TicketPrintBean bean) {
        return TicketTask.printTicket(action, bean, action == null ? "TicketTaskRunner" : action.getName());
    }
}
