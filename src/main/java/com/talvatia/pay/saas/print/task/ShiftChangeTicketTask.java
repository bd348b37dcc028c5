/*
 * Prints the shift-change ticket from a CashierShiftStatisticsModel, laid out by template "09".
 * work prints nothing when the model or the template is missing; otherwise it hands buildTicket's
 * result to the device ticket task. buildTicket takes the width, copy count and type from the
 * template, then walks copied fields in order. Cashier and times become single lines, and fund,
 * cash, income and refund amounts become two-column lines. There are tables for income per payment
 * type, discounts and recharge. Field ids not handled here go to addOtherField.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.GoodsDisStatisModel;
import com.talvatia.pay.saas.model.ShiftSaleResDataModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 交接班单（模板 "09"）：收银员与班次时间、备用金、应收现金、营业收款，按支付方式的收款、优惠、充值与退款。
 */
public class ShiftChangeTicketTask extends PrintQueueTask {
    private final CashierShiftStatisticsModel model;
    /**
     * Only used in the log line in the shown code.
     */
    private final boolean isPre;

    public ShiftChangeTicketTask(CashierShiftStatisticsModel model, boolean isPre) {
        this.model = model;
        this.isPre = isPre;
    }

    @Override
    public void work() {
        // A null model ends the task without a log entry.
        if (model == null) {
            return;
        }
        template = PrintTemplateManager.getTemplast().getTemplate("09");
        // A missing template is logged, and nothing is printed.
        if (template == null) {
            printLog("模板为空");
            return;
        }
        printLog("交接班单 isPre=" + isPre);
        SSDeviceManager.getInstance().getTicketTask().execute(buildTicket());
    }

    /**
     * Reads the template field, so template must already be set and non-null, as work ensures
     * before calling it.
     */
    TicketPrintBean buildTicket() {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setWidth(template.getTicketWidth());
        bean.setPrintCount(1);
        bean.setPrintType(template.getType());
        // May be null. Then totalSkAmt prints 0, and the salePayType and rechargeType tables are
        // left out entirely, title row included.
        ShiftSaleResDataModel sale = model.shiftSaleResData;
        for (PrintField field : template.getNewTemplateFields()) {
            if (isBasePrint(field, bean)) {
                continue;
            }
            addBeanBefour(field, bean);
            switch (field.fieldId) {
                case cashierId:
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + PrintUtils.getCurrentCashierName()));
                    break;
                case startTime:
                    // A null time prints as an empty value after the colon, for example "Start: ".
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + (model.loginTimeStr == null ? "" : model.loginTimeStr)));
                    break;
                case endTime:
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + (model.logoutTimeStr == null ? "" : model.logoutTimeStr)));
                    break;
                case openingFund:
                    bean.addLineBean(PrintHelps.getDoubleColum(field, field.title, model.imprestAmt));
                    break;
                case payableCashAmt:
                    bean.addLineBean(PrintHelps.getDoubleColum(field, field.title, model.payCashAmt));
                    break;
                case totalSkAmt:
                    // getRealAmt is the business income when sale data exists; 0 stands in its
                    // place otherwise.
                    bean.addLineBean(PrintHelps.getDoubleColum(field, field.title, sale == null ? 0 : sale.getRealAmt()));
                    break;
                case refundAmt:
                    bean.addLineBean(PrintHelps.getDoubleColum(field, field.title, model.totalRefundAmt));
                    break;
                case salePayType:
                    if (sale != null) {
                        ColumnLineBean title = getColumnTitle(field);
                        addTitleColumn(title, field, bean);
                        for (ShiftSaleResDataModel.PayTypeRespData pay : sale.getOrderIncomeDetail()) {
                            // Columns per payment type are name, order count, order amount and
                            // free-consume amount.
                            addColumnValue(field, new String[]{pay.getPayName(), String.valueOf(pay.getOrderCount()),
                                    StringHelp.formatPrintMoneyFen(pay.getOrderAmt()), StringHelp.formatPrintMoneyFen(pay.getFreeConsumeAmt())}, title, bean);
                        }
                        // The end line is only added when the table itself was printed.
                        addEndLine(field, bean);
                    }
                    break;
                case discountName:
                    ColumnLineBean disTitle = getColumnTitle(field);
                    addTitleColumn(disTitle, field, bean);
                    for (GoodsDisStatisModel dis : model.goodsDisStatisList) {
                        addColumnValue(field, new String[]{dis.getCashierDiscountName(),
                                StringHelp.formatPrintMoneyFen(dis.getTotalDisAmt() - dis.getRefundTotalDisAmt())}, disTitle, bean);
                    }
                    addEndLine(field, bean);
                    break;
                case rechargeType:
                    if (sale != null) {
                        ColumnLineBean rechargeTitle = getColumnTitle(field);
                        addTitleColumn(rechargeTitle, field, bean);
                        for (ShiftSaleResDataModel.PayTypeRespData pay : sale.getChargeIncomeDetail()) {
                            // Recharge rows have only two columns, name and count, with no
                            // amounts.
                            addColumnValue(field, new String[]{pay.getPayName(), String.valueOf(pay.getOrderCount())}, rechargeTitle, bean);
                        }
                        addEndLine(field, bean);
                    }
                    break;
                default:
                    // Fields not listed above are left to the shared handling in addOtherField.
                    addOtherField(field, bean);
                    break;
            }
            // Runs for every field that was not skipped by isBasePrint, including the default
            // case.
            addBeanAfter(field, bean);
        }
        return bean;
    }
}
