/*
 * Prints documents that have no template, built from a title and a list of string rows. The
 * constructor turns null rows into an empty list and raises the print count to at least 1.
 * buildTicket prints the shop name, the title, a separator, one line per row, another separator
 * and the print time. work logs the title and passes the built ticket to the device manager's
 * ticket task. line and row make the row arrays that buildTicket understands.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有模板的单据（盘点、出入库、提现、代收、会员等）：店名与单据名居中，然后各行（一项为整行，
 * 两项为名称/值 60/40，多项等分），最后打印时间。
 */
public class InfoTicketTask extends PrintQueueTask {
    private final String title;
    private final List<String[]> rows;
    private final int printCount;

    public InfoTicketTask(String title, List<String[]> rows, int printCount) {
        this.title = title;
        this.rows = rows == null ? new ArrayList<String[]>() : rows;
        this.printCount = Math.max(1, printCount);
    }

    /**
     * 以"-"开头的一项为分隔线（其余文字居中）
     */
    public static String[] line(String title) {
        // line(null) gives {"-"}, which prints as a separator with no text.
        return new String[]{"-" + (title == null ? "" : title)};
    }

    public static String[] row(String... texts) {
        // The varargs array is returned as is. row() with no arguments gives a length-0 row, which
        // buildTicket skips.
        return texts;
    }

    TicketPrintBean buildTicket() {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(printCount);
        UserModel user = LoginCtrl.getInstance().getUserModel();
        // Without a logged-in user, the shop-name line is left out and the ticket starts with the
        // title.
        if (user != null) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, user.getShopName()));
        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_HEIGHT_X1, TicketAlign.CENTER, title));
        bean.addLineStr();
        for (String[] row : rows) {
            if (row == null || row.length == 0) {
                continue;
            }
            if (row.length == 1) {
                String text = row[0] == null ? "" : row[0];
                // A leading "-" is removed and the rest goes to addLineStr as separator text. For
                // example, line("Total") gives {"-Total"} and prints the separator with "Total".
                // Any one-item row whose text starts with "-" takes this path.
                if (text.startsWith("-")) {
                    bean.addLineStr(text.substring(1));
                } else {
                    bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, text));
                }
                continue;
            }
            String[] texts = new String[row.length];
            TicketAlign[] aligns = new TicketAlign[row.length];
            int[] widths = new int[row.length];
            // Null cells print as "". The first column is left-aligned and the others
            // right-aligned.
            for (int i = 0; i < row.length; i++) {
                texts[i] = row[i] == null ? "" : row[i];
                aligns[i] = i == 0 ? TicketAlign.LEFT : TicketAlign.RIGHT;
                // Two cells split the width 60/40. Three or more cells each get weight 1, so four
                // cells take a quarter each.
                widths[i] = row.length == 2 ? (i == 0 ? 60 : 40) : 1;
            }
            bean.addLineBean(new ColumnLineBean(texts, aligns, widths));
        }
        bean.addLineStr();
        // The print time is taken when the ticket is built.
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, I18nUtils.getString(R.string.print_field_print_time) + ": " + StringHelp.currentDateAndTime()));
        return bean;
    }

    @Override
    public void work() {
        printLog(title);
        SSDeviceManager.getInstance().getTicketTask().execute(buildTicket());
    }
}
