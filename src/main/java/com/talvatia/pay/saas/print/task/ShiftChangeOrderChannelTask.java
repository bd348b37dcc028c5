/*
 * Prints the shift-handover receipt that lists order sources, using the template fetched under id
 * "22" and the list, totals and shift model given to the constructor. Each template field is
 * wrapped by addBeanBefour and addBeanAfter, and the order-source rows come from shiftData. After
 * the template loop, two total lines are added and the bean goes to the local ticket task.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.ShiftCommdityOverviewModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;

/**
 * @useDesc: 交接班
 */

public class ShiftChangeOrderChannelTask extends PrintQueueTask {
    ArrayList<ShiftCommdityOverviewModel> shiftData;
    /**
     * Supplies the login and logout times; when it is null, printOrderChannelTicket returns before
     * building anything.
     */
    CashierShiftStatisticsModel salesGoodsStatisModel;
    /**
     * The order count and real amount printed in the two closing total lines; they are used as
     * given and not recomputed from shiftData.
     */
    long titleOderCount;
    long titleRealAmt;

    public ShiftChangeOrderChannelTask(ArrayList<ShiftCommdityOverviewModel> shiftData, long titleOderCount, long titleRealAmt, CashierShiftStatisticsModel salesGoodsStatisModel) {
        this.shiftData = shiftData;
        this.salesGoodsStatisModel = salesGoodsStatisModel;
        this.titleOderCount = titleOderCount;
        this.titleRealAmt = titleRealAmt;
    }

    @Override
    public void work() {
        printLog("交接班打印订单来源");
        printOrderChannelTicket();
    }


    /**
     * 打印统计交班定单来源票据
     */
    public void printOrderChannelTicket() {
        if (salesGoodsStatisModel == null) {
            return;
        }
        template = PrintTemplateManager.getTemplast().getTemplate("22");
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
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + salesGoodsStatisModel.loginTimeStr));
                    break;
                case endTime://结束时间
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + salesGoodsStatisModel.logoutTimeStr));
                    break;
                case staticChannel://统计维度(订单来源)
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + I18nUtils.getString(R.string.qu_dao_quan_bu)));
                    break;
                case orderChannel://订单来源列表
                    ColumnLineBean columnLineBean = getColumnTitle(field);//收款明细扩展
                    addTitleColumn(columnLineBean, field, bean);
                    // The title row is added even when shiftData is null or empty, in which case
                    // only the header appears for this field.
                    if (shiftData != null && !shiftData.isEmpty()) {
                        for (int i = 0; i < shiftData.size(); i++) {
                            ShiftCommdityOverviewModel item = shiftData.get(i);
                            String dishName = item.getName();
                            // Items whose isCanClick is false get a two-space prefix on their
                            // name, so they print indented in the first column.
                            if (!item.isCanClick()) {
                                dishName = "  " + dishName;
                            }
                            // Each row has three columns: the name, the order count as plain
                            // digits, and the received amount formatted by formatPrintMoneyFen.
                            addColumnValue(field, new String[]{dishName, item.getOrderCount() + "", StringHelp.formatPrintMoneyFen(item.getReceiveAmt())},
                                    columnLineBean, bean);
                        }
                    }
                    break;
            }
            //添加嵌套之后的打印数据
            addBeanAfter(field, bean);
        }
        // These two lines are added after all template fields, with fixed normal size and left
        // alignment, so the template cannot move, restyle or hide them.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.zong_dan_shu_b) + titleOderCount));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, I18nUtils.getString(R.string.zong_shi_shou_jin_e_b) + StringHelp.formatPrintMoneyFen(titleRealAmt)));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
