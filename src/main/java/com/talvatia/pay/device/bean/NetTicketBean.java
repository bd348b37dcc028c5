/*
 * Groups the tickets bound for one network printer by printId; add ignores null tickets, so the
 * list holds only real entries.
 */
package com.talvatia.pay.device.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发往同一台网络打印机（printId）的一组小票。
 */
public class NetTicketBean {
    public String printId;
    public List<TicketPrintBean> ticketList = new ArrayList<>();

    public NetTicketBean() {
    }

    public NetTicketBean(String printId, TicketPrintBean bean) {
        this.printId = printId;
        add(bean);
    }

    public void add(TicketPrintBean bean) {
        if (bean != null) {
            ticketList.add(bean);
        }
    }
}
