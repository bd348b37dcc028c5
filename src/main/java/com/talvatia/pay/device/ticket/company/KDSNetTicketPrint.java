/*
 * A network printer at the IP set on a KDS, with id "kds_" plus the KDS serial and name "KDS "
 * plus the serial; startTask prints a batch on a new background thread.
 */
package com.talvatia.pay.device.ticket.company;

import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.task.TicketTaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * KDS 绑定的网络打印机（host 为 KDS 设置的打印机 IP），不在本机打印机列表中时用它直接打印。
 */
public class KDSNetTicketPrint extends NetworkTicketPrint {
    private final String kdsSn;

    public KDSNetTicketPrint(String printerIp, String kdsSn) {
        super("kds_" + kdsSn, "KDS " + kdsSn, printerIp);
        this.kdsSn = kdsSn;
    }

    public String getKdsSn() {
        return kdsSn;
    }

    /**
     * 在后台依次打印
     */
    public void startTask(List<TicketPrintBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // Copied so later changes by the caller don't affect the loop; printTicket turns an
        // IOException into a code, so one failed bean doesn't stop the rest.
        final List<TicketPrintBean> list = new ArrayList<>(beans);
        new Thread(() -> {
            for (TicketPrintBean bean : list) {
                TicketTaskRunner.print(this, bean);
            }
        }, "KDSNetTicketPrint").start();
    }
}
