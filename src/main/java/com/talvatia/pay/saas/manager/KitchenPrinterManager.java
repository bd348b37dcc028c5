/*
 * Builds the binding label shown for a kitchen printer in a list: an entry wraps one printer
 * model, and getBindInfo appends to the printer's device-type text the count of items in whichever
 * binding it uses.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.utils.TicketHelps;

/**
 * 后厨打印机列表的数据。
 */
public class KitchenPrinterManager {

    /**
     * 列表中的一台打印机
     */
    public static class KitchenPrinterEntry {
        public final PrintDeviceModel printer;

        public KitchenPrinterEntry(PrintDeviceModel printer) {
            this.printer = printer;
        }
    }

    /**
     * 打印机的绑定方式与绑定数量，如 "后厨打印机 [商品] 3"
     */
    public static String getBindInfo(PrintDeviceModel printer) {
        // A null printer gives an empty label rather than failing.
        if (printer == null) {
            return "";
        }
        int count;
        // The checks run in order, so the first binding that matches picks the list to count; a
        // printer bound by stalls with three stalls gets its device-type text followed by " 3".
        if (printer.isProductTypeBind()) {
            count = printer.getTypesList().size();
        } else if (printer.isPracticeBind()) {
            count = printer.getBindPrintSpecIdList().size();
        } else if (printer.isStalls()) {
            count = printer.getStallsList().size();
        } else {
            count = printer.getGoodsList().size();
        }
        return TicketHelps.getDeviceTypeStrs(printer) + " " + count;
    }
}
