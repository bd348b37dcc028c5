/*
 * Prints a shift-handover summary of proxy receipts from the CashierProxyReceiptSummaryModel given
 * at construction, using the template fetched under id "28". Each template field is framed by
 * addBeanBefour and addBeanAfter. The proxyAction field expands into one row per item, the amount
 * fields print the model's totals, and the finished bean goes to the local ticket task.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.model.CashierProxyReceiptSummaryModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * @useDesc: 交接班
 */
public class ShiftChangeProxyTask extends PrintQueueTask {

    /**
     * Provides the login and logout times, the item rows and the three totals printed by this
     * task.
     */
    CashierProxyReceiptSummaryModel salesGoodsStatisModel;

    public ShiftChangeProxyTask(CashierProxyReceiptSummaryModel salesGoodsStatisModel) {
        this.salesGoodsStatisModel = salesGoodsStatisModel;
    }

    @Override
    public void work() {
        printLog("交接班打印代收汇总");
        printProxyReceiptSummary();
    }

    public void printProxyReceiptSummary() {
        template = PrintTemplateManager.getTemplast().getTemplate("28");
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);//打印张数
        for (PrintField field : template.getNewTemplateFields()) {
            if (isBasePrint(field, bean)) {//附加打印信息
                continue;
            }
            //添加嵌套之前的打印数据
            addBeanBefour(field, bean);
            switch (field.fieldId) {
                case cashierId://收银员
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + PrintUtils.getCurrentCashierName()));
                    break;
                case startTime://开始时间
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + salesGoodsStatisModel.getLoginTimeStr()));
                    break;
                case endTime://结束时间
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + salesGoodsStatisModel.getLogoutTimeStr()));
                    break;
                case proxyAction://代收/代发行为
                    ColumnLineBean columnLineBean = getColumnTitle(field);//收款明细扩展
                    addTitleColumn(columnLineBean, field, bean);
                    List<CashierProxyReceiptSummaryModel.ItemModel> itemList = salesGoodsStatisModel.getItemList();
                    // One row per item after the title row; the first column joins the type name
                    // and record count, so a type named A with 3 records prints as "A(3)",
                    // followed by the artist or recipient and the amount.
                    for (int i = 0; i < itemList.size(); i++) {
                        CashierProxyReceiptSummaryModel.ItemModel model = itemList.get(i);
                        addColumnValue(field, new String[]{model.getReceiptTypeName() + "(" + model.getRecordCount() + ")", model.getArtistOrRecipient(), StringHelp.formatPrintMoneyFen(model.getAmt())},
                                columnLineBean, bean);
                    }
                    break;
                case proxyTotalAmt://总金额
                    // The three amount lines print getTotalAmt, getCashDrawerAmt and
                    // getNonCashDrawerAmt, each formatted by formatPrintMoneyFen after the field
                    // title and a colon.
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.formatPrintMoneyFen(salesGoodsStatisModel.getTotalAmt())));
                    break;
                case proxyInboxAmt://合计进钱箱
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.formatPrintMoneyFen(salesGoodsStatisModel.getCashDrawerAmt())));
                    break;
                case proxyOutboxAmt://合计出钱箱
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.formatPrintMoneyFen(salesGoodsStatisModel.getNonCashDrawerAmt())));
                    break;
                // Both signature fields share one case and print only their title and a colon, so
                // the value is left blank on the ticket.
                case cashierSign:
                case shopperSign:
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": "));
                    break;
            }
            //添加嵌套之后的打印数据
            addBeanAfter(field, bean);
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
