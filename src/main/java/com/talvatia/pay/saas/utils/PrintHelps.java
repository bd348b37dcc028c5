/*
 * Helps build receipt printing. It picks how many copies of an order's ticket to print from the
 * order's channel type, and it builds two-column ColumnLineBean rows for the ticket layout. Copy
 * counts are read from SSAppConfig.getTicketConfig() on each call, and the column builders default
 * to a 60/40 left/right width split.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.setting.SSAppConfig;

public final class PrintHelps {


    /**
     * Channel types 00, 05, 06 and 13 share a branch where the fast-order flag picks the fast
     * count or the mini-program count; 01 and 12 have their own counts, and any other code uses
     * the express-receipt count. A null channel type makes the string switch throw
     * NullPointerException.
     */
    public static int getTicketCount(OrderModel orderModel) {
        int printCount;
        switch (orderModel.getChannelType()) {
            case "00":
            case "05":
            case "06":
            case "13":
                printCount = orderModel.isMiniFastOrder() ? SSAppConfig.getTicketConfig().getFastPrintCount() : SSAppConfig.getTicketConfig().getMiniProgramPrintCount();
                break;
            case "01":
                printCount = SSAppConfig.getTicketConfig().getPrintCount();
                break;
            case "12":
                printCount = SSAppConfig.getTicketConfig().getTkPrintCount();
                break;
            default:
                printCount = SSAppConfig.getTicketConfig().getExpressReceiptPrintCount();
                break;
        }
        return printCount;
    }

    /**
     * 双列
     */
    public static ColumnLineBean getDoubleColum(PrintField printField, String left, long rightLong) {
        // The long amount is turned into right-column text by
        // StringHelp.formatPrintSymbolMoneyFen, then laid out with the 60/40 split.
        return getDoubleColum(printField, left, StringHelp.formatPrintSymbolMoneyFen(rightLong));
    }

    public static ColumnLineBean getDoubleColum(PrintField printField, String left, String right) {
        return getDoubleColum(printField, left, right, new int[]{60, 40});
    }

    /**
     * Size, bold and red flags and the field key come from the PrintField; texts, widths and
     * aligns are index-aligned, left first. A null widths array falls back to 60/40, and any other
     * array is stored as passed.
     */
    public static ColumnLineBean getDoubleColum(PrintField printField, String left, String right, int[] widths) {
        ColumnLineBean columnLineBean = new ColumnLineBean();
        columnLineBean.textSize = printField.printTextSize;
        columnLineBean.textEmphasized = printField.isBold;
        columnLineBean.isRedPrint = printField.isRedPrint;
        columnLineBean.texts = new String[]{left, right};
        columnLineBean.widths = widths == null ? new int[]{60, 40} : widths;
        columnLineBean.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
        columnLineBean.fieldKey = printField.key;
        return columnLineBean;
    }


    /**
     * Variant without a PrintField: only text size, texts, widths and aligns are set, so emphasis,
     * red printing and fieldKey are left untouched.
     */
    public static ColumnLineBean getDoubleColum(TicketTextSize textSize, String left, String right) {
        ColumnLineBean columnLineBean = new ColumnLineBean();
        columnLineBean.textSize = textSize;
        columnLineBean.texts = new String[]{left, right};
        columnLineBean.widths = new int[]{60, 40};
        columnLineBean.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
        return columnLineBean;
    }
}
