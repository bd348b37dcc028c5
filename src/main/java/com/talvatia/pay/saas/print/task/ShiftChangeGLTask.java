/*
 * Builds and prints a shift-handover receipt that summarises collections from the
 * CashierShiftStatisticsModel passed in. printGLTicket walks the fields of the template fetched
 * under id "14" in template order. It wraps each field's own lines between addBeanBefour and
 * addBeanAfter and fills one TicketPrintBean from shiftSaleResData. When the task was built for
 * cloud printing and DataManager holds cloud shift devices, a copy of the finished bean goes to
 * each of those devices through CloudPrintTask. Every run that gets past the null guards also
 * hands the bean to the local ticket task; work logs first and then calls printGLTicket.
 */
package com.talvatia.pay.saas.print.task;

import android.content.Context;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ShiftSaleResDataModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @useDesc: 交接班打印类
 */
public class ShiftChangeGLTask extends PrintQueueTask {
    Context context;
    /**
     * Supplies the login and logout times and shiftSaleResData; if the model or its
     * shiftSaleResData is null, printGLTicket returns without printing anything.
     */
    CashierShiftStatisticsModel logoutModel;

    public ShiftChangeGLTask(Context ct, CashierShiftStatisticsModel model) {
        this.context = ct;
        this.logoutModel = model;
    }

    /**
     * Stays false unless the three-argument constructor sets it; when true, copies of the receipt
     * also go to cloud printers, provided any are registered.
     */
    boolean isCloud = false;

    /**
     * Same as the two-argument constructor, but also chooses whether copies are sent to cloud
     * shift printers.
     */
    public ShiftChangeGLTask(Context ct, CashierShiftStatisticsModel logoutModel, boolean isCloud) {
        this.context = ct;
        this.logoutModel = logoutModel;
        this.isCloud = isCloud;
    }

    @Override
    public void work() {
        printLog("交接班收款概览打印");
        printGLTicket();
    }

    /**
     * 收款概览
     */
    public void printGLTicket() {
        // Both guards return silently, so nothing is queued locally or to the cloud when the
        // statistics are missing.
        if (logoutModel == null) {
            return;
        }
        ShiftSaleResDataModel shiftSaleResData = logoutModel.shiftSaleResData;
        if (shiftSaleResData == null) {
            return;
        }
        // template is inherited from PrintQueueTask and is replaced on each call; its field list
        // decides which lines appear and in what order.
        template = PrintTemplateManager.getTemplast().getTemplate("14");
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);//打印张数
        // The map is read once, so the availability check and the per-device copies at the end see
        // the same set of devices.
        HashMap<String, PrintDeviceModel> printCloudShiftDeviceHash = DataManager.getInstance().getPrintCloudShiftDeviceHash();
        //是否有可用的云小票机
        boolean hasCloudDevice = printCloudShiftDeviceHash != null && !printCloudShiftDeviceHash.isEmpty();
        // This only logs: printing carries on and the local ticket is still produced, while the
        // cloud branch at the end is skipped because hasCloudDevice is false.
        if (isCloud && !hasCloudDevice) {
            Log.d("PrintQueueTask", "没有可用的云打印机");
        }
        for (PrintField field : template.getNewTemplateFields()) {
            // When isBasePrint returns true the field is done: it gets neither the before and
            // after nested lines nor a switch case.
            if (isBasePrint(field, bean)) {//附加打印信息
                continue;
            }
            //添加嵌套之前的打印数据
            addBeanBefour(field, bean);
            // Field ids with no case here add no lines of their own, but they still get their
            // before and after lines.
            switch (field.fieldId) {
                case cashierId://收银员
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + PrintUtils.getCurrentCashierName()));
                    break;
                case startTime://开始时间
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + logoutModel.loginTimeStr));
                    break;
                case endTime://结束时间
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + logoutModel.logoutTimeStr));
                    break;
                case staticWeidu://统计维度
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + I18nUtils.getString(R.string.men_dian_jiao_yi)));
                    break;
                case totalSkAmt://总收款金额
                    bean.addLineBean(new ColumnLineBean(field.printTextSize, new String[]{field.title, StringHelp.formatPrintMoneyFen(shiftSaleResData.getRealAmt())}
                            , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{45, 55}));
                    break;
                case factSkAmt://实际收款金额
                    // The actual-collection line is printed only when getRealAmtWithoutMember is
                    // positive; zero or below leaves it out.
                    if (shiftSaleResData.getRealAmtWithoutMember() > 0) {
                        bean.addLineBean(new ColumnLineBean(field.printTextSize, new String[]{field.title, StringHelp.formatPrintMoneyFen(shiftSaleResData.getRealAmtWithoutMember())}
                                , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{45, 55}));
                    }

                    break;
                case factAmtTips://不分账实收金额提示
                    // Uses the same condition as factSkAmt, so the tip text appears only together
                    // with that amount.
                    if (shiftSaleResData.getRealAmtWithoutMember() > 0) {
                        bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title));
                    }
                    break;

                case settleTitle://结算
                    bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title));
                    break;
                case skName://营业收款:
                    // The title row is printed once, then two value rows follow, business
                    // collection and then top-up collection, and both print even when the amount
                    // is zero.
                    ColumnLineBean columnLineBean = getColumnTitle(field);//收款明细扩展
                    addTitleColumn(columnLineBean, field, bean);
                    //营业收款
                    addColumnValue(field, new String[]{I18nUtils.getString(R.string.ying_ye_shou_kuan), StringHelp.formatPrintMoneyFen(shiftSaleResData.getOrderIncomeAmt())},
                            columnLineBean, bean);
                    //充值收款
                    addColumnValue(field, new String[]{I18nUtils.getString(R.string.chong_zhi_shou_kuan), StringHelp.formatPrintMoneyFen(shiftSaleResData.getChargeIncomeAmt())},
                            columnLineBean, bean);
                    break;
                case settleAmt://结算金额:
                    bean.addLineStr(I18nUtils.getString(R.string.jie_suan_jin_e_b_1) + StringHelp.formatPrintMoneyFen(shiftSaleResData.getSettleAmt()));
                    break;
                case otherSettleAmt://其他金额
                    bean.addLineStr(I18nUtils.getString(R.string.qi_ta_jin_e_b) + StringHelp.formatPrintMoneyFen(shiftSaleResData.getNotSettleAmt()));
                    break;
                case shiftSalePayType://结算方式
                    // Adds one row per entry in getSettleDetail, with the pay name and amount; a
                    // null or empty list prints nothing for this field, and no title row is added
                    // in this case.
                    ColumnLineBean columnLineBean_shiftSalePayType = getColumnTitle(field);//收款明细扩展
                    List<ShiftSaleResDataModel.SfPayTypeRespData> settleDetail = shiftSaleResData.getSettleDetail();
                    if (settleDetail != null && !settleDetail.isEmpty()) {
                        for (ShiftSaleResDataModel.SfPayTypeRespData shiftSaleResData1 : settleDetail) {
                            addColumnValue(field, new String[]{shiftSaleResData1.getPayName(), StringHelp.formatPrintMoneyFen(shiftSaleResData1.getOrderAmt())},
                                    columnLineBean_shiftSalePayType, bean);

                        }

                    }
                    break;
                case otherSettleName://事后结算方式:
                    ColumnLineBean columnLineBean_otherSettleName = getColumnTitle(field);//收款明细扩展
                    List<ShiftSaleResDataModel.SfPayTypeRespData> notSettleDetail = shiftSaleResData.getNotSettleDetail();
                    // The title row is added only when there are entries, so an empty list leaves
                    // no header on the receipt.
                    if (notSettleDetail != null && !notSettleDetail.isEmpty()) {
                        addTitleColumn(columnLineBean_otherSettleName, field, bean);

                        for (ShiftSaleResDataModel.SfPayTypeRespData shiftSaleResData1 : notSettleDetail) {
                            addColumnValue(field, new String[]{shiftSaleResData1.getPayName(), StringHelp.formatPrintMoneyFen(shiftSaleResData1.getOrderAmt())},
                                    columnLineBean_otherSettleName, bean);

                        }

                    }
                    break;
                case totalYySkAmt://累计营业收款
                    bean.addLineBean(new ColumnLineBean(field.printTextSize, new String[]{field.title, StringHelp.formatPrintMoneyFen(shiftSaleResData.getOrderIncomeAmt())}
                            , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    break;
                case totalRechargeSkAmt://累计充值收款
                    bean.addLineBean(new ColumnLineBean(field.printTextSize, new String[]{field.title, StringHelp.formatPrintMoneyFen(shiftSaleResData.getChargeIncomeAmt())}
                            , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    break;
                case perPayAmt://累计预请款
                    // Whether the pre-payment line prints depends on the permission check for this
                    // code, not on the amount; without the permission the line is left out even
                    // when the amount is non-zero.
                    if (AppPermissionHelps.actionCheckPermission("50111901")) {
                        bean.addLineBean(new ColumnLineBean(field.printTextSize, new String[]{field.title, StringHelp.formatPrintMoneyFen(shiftSaleResData.getPrePayAmt())}
                                , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    }
                    break;

                case dateRefundCount://当日退款笔数
                    //有退款才打印
                    if (shiftSaleResData.getTotalHistoryRefundAmt() > 0) {
                        String orderCount = StringHelp.formatPrintSymbolMoneyFen(shiftSaleResData.getHistoryRefundOrderAmt());
                        bean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderCount));
                    }
                    break;


                case skType://累计营业收款的类型:
                    ColumnLineBean columnLineBean_ordertype = getColumnTitle(field);//收款明细扩展
                    List<ShiftSaleResDataModel.PayTypeRespData> orderIncomeDetail = shiftSaleResData.getOrderIncomeDetail();
                    // Same pattern as the other detail lists: a title row plus one row per pay
                    // type, added only when the list has entries.
                    if (orderIncomeDetail != null && !orderIncomeDetail.isEmpty()) {
                        addTitleColumn(columnLineBean_ordertype, field, bean);
                        for (ShiftSaleResDataModel.PayTypeRespData shiftSaleResData1 : orderIncomeDetail) {
                            addColumnValue(field, new String[]{shiftSaleResData1.getPayName(), StringHelp.formatPrintMoneyFen(shiftSaleResData1.getOrderAmt())},
                                    columnLineBean_ordertype, bean);

                        }

                    }
                    break;

                case rechargeType://充值收款方式:
                    ColumnLineBean columnLineBean_rechargeType = getColumnTitle(field);//收款明细扩展
                    List<ShiftSaleResDataModel.PayTypeRespData> chargeIncomeDetail = shiftSaleResData.getChargeIncomeDetail();
                    if (chargeIncomeDetail != null && !chargeIncomeDetail.isEmpty()) {
                        addTitleColumn(columnLineBean_rechargeType, field, bean);

                        for (ShiftSaleResDataModel.PayTypeRespData shiftSaleResData1 : chargeIncomeDetail) {
                            addColumnValue(field, new String[]{shiftSaleResData1.getPayName(), StringHelp.formatPrintMoneyFen(shiftSaleResData1.getOrderAmt())},
                                    columnLineBean_rechargeType, bean);

                        }

                    }
                    break;
            }
            //添加嵌套之后的打印数据
            addBeanAfter(field, bean);
        }

        // A fresh TicketPrintBean is made for each device, filled through copy(bean) and given
        // that device, so every cloud printer gets its own bean; all of them go to CloudPrintTask
        // in one list.
        if (isCloud && hasCloudDevice) {//云打印，添加云打印机
            List<TicketPrintBean> list = new ArrayList<>();
            for (String ip : printCloudShiftDeviceHash.keySet()) {
                PrintDeviceModel printDeviceModel = printCloudShiftDeviceHash.get(ip);
                TicketPrintBean printBean = new TicketPrintBean();
                printBean.copy(bean);
                printBean.setPrintDevice(printDeviceModel);
                list.add(printBean);
            }
            CloudPrintTask.getInstance().printCloud(list);
        }
        // Runs for both cloud and non-cloud tasks, so a cloud print also queues the same bean on
        // the local ticket task.
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
