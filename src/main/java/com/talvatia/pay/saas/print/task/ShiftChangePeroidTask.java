/*
 * Prints an hourly statistics receipt for a shift handover, using the template fetched under id
 * "12" and the hour rows and date string given to the constructor. Fields are handled in template
 * order between addBeanBefour and addBeanAfter, and the filled bean goes to the local ticket task.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.model.PeroidModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * @useDesc: 交接班打印时段统计
 */

public class ShiftChangePeroidTask extends PrintQueueTask {
    /**
     * Hour rows in the order they will print; the peroidTime case reads its size and elements
     * directly.
     */
    List<PeroidModel.HourModel> list;
    /**
     * Printed as given after the peroidDate title; it is not parsed.
     */
    String selectDate;

    public ShiftChangePeroidTask(List<PeroidModel.HourModel> list,String selectDate) {
        this.list = list;
        this.selectDate=selectDate;
    }


    @Override
    public void work() {
        printLog("交接班打印时段统计");
        printPeroidTicket();
    }


    public void printPeroidTicket() {
        template = PrintTemplateManager.getTemplast().getTemplate("12");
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
                case peroidDate://日期
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + selectDate));
                    break;
                case peroidTime://时段统计
                    ColumnLineBean columnLineBean = getColumnTitle(field);//收款明细扩展
                    addTitleColumn(columnLineBean, field, bean);
                    for (int i = 0; i < list.size(); i++) {
                        PeroidModel.HourModel item = list.get(i);
                        String date = item.hourString;
                        try {
                            //更改'-'右边内容 当天的9点包含从9点0分0秒到9点59分59秒
                            if (!TextUtils.isEmpty(item.hourString)) {
                                // A numeric hourString becomes a two-digit range ending one hour
                                // later, so "9" gives "09-10" and "23" gives "23-24". A
                                // non-numeric value throws here, the stack trace is printed, and
                                // the row keeps the raw hourString; an empty or null value is also
                                // kept as is.
                                int index = Integer.parseInt(item.hourString);
                                String startTime = String.valueOf(index);
                                String endTime = String.valueOf(index + 1);
                                if (startTime.length() == 1) {
                                    startTime = "0" + startTime;
                                }
                                if (endTime.length() == 1) {
                                    endTime = "0" + endTime;
                                }
                                date = startTime + "-" + endTime;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Four columns: the hour range, totalCount, goodsCount, and totalAmt
                        // formatted by formatPrintMoneyFen.
                        addColumnValue(field, new String[]{date, String.valueOf(item.totalCount), String.valueOf(item.goodsCount), StringHelp.formatPrintMoneyFen(item.totalAmt)},
                                columnLineBean, bean);
                        // The no-argument addLineStr follows every hour row, not just the last
                        // one.
                        bean.addLineStr();
                    }
                    break;
            }
            //添加嵌套之后的打印数据
            addBeanAfter(field, bean);
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
