/*
 * Builds and prints an X- or Z-reading shift report from a CashierShiftStatisticsModel. The
 * constructor stores the model and picks a report template by id. work() first totals discount,
 * tax-refund, return and surcharge amounts from the model's lists. It then walks the template's
 * fields in order, adding lines to a TicketPrintBean for each field id, and several fields reuse
 * the same precomputed totals. Finally it appends a journal record, uploads a payload built from
 * the finished bean, and sends the bean to the device ticket task.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.GoodsDisStatisModel;
import com.talvatia.pay.saas.model.OrderExtraPayModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.ShiftItemDataModel;
import com.talvatia.pay.saas.model.ShiftTaxInfoModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A queue task whose template field is not declared here, so it comes from PrintQueueTask; work()
 * prints nothing while that field is null.
 */
public class TicketXReadingTask extends PrintQueueTask{
    /**
     * Holds the shift statistics that every report value comes from. work() reads it without a
     * null check, so it must be non-null whenever a template was set.
     */
    CashierShiftStatisticsModel logoutModel;
    /**
     * Stays true unless the constructor gets a non-empty id other than "203". It picks the X or Z
     * reading title and is passed to the upload.
     */
    boolean isXReading = true;

    /**
     * A null or empty templateId returns before any template is set, so work() later exits at its
     * first check.
     */
    public TicketXReadingTask(CashierShiftStatisticsModel logoutModel, String templateId) {
        this.logoutModel = logoutModel;
        if(TextUtils.isEmpty(templateId))
            return;
        try {
            // Only the exact id "203" keeps isXReading true. Any other non-empty id, for example
            // "999", falls into the else branch, loads template "204" and marks the report as a Z
            // reading.
            if("203".equals(templateId)){
                template = PrintTemplateManager.getTemplast().getTemplate("203").copyTemplate();
            }else {
                template = PrintTemplateManager.getTemplast().getTemplate("204").copyTemplate();
                isXReading = false;
            }
        } catch (Exception e) {
            Log.d("PrintQueueTask","打印 reading: "+e);
        }
    }

    @Override
    public void work(){
        // Without a template nothing is printed, journaled or uploaded.
        if(template == null){
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        // The report is printed as a single copy.
        bean.setPrintCount(1);
        long totalScAmt = 0;//sc折扣总和
        long totalTaxRefundAmt = 0;//折扣退款的金额
        // Only tax entries of type "01" count here. Positive free-tax amounts go into totalScAmt
        // and refund amounts go into totalTaxRefundAmt whatever their sign. For example, entries
        // with free tax 500 and -20 and refunds 30 and 10 give 500 and 40.
        if(logoutModel.taxInfoList != null && !logoutModel.taxInfoList.isEmpty()) {
            for (ShiftTaxInfoModel model : logoutModel.taxInfoList) {
                if("01".equals(model.getTaxType())){
                    if(model.getFreeTaxAmount() > 0){
                        totalScAmt += model.getFreeTaxAmount();
                    }
                    totalTaxRefundAmt += model.getTotalTaxRefundAmt();
                }
                model.getTotalTaxAmount();
            }
        }

        //naApp的折扣和退货信息单独统计
        long nadisAmt = 0;
        long nadisReturnAmt = 0;
        long regReturnNetAmt = 0;
        //除sc和naapp以为的折扣总和
        long otherReturnDiscountAmt = 0;
        //所有sc折扣总和
        long scTotalDiscount = 0;
        //退货产生的sc折扣总和
        long refundScTotalDiscount = 0;
        //sc折扣标准总额
        long totalScStANDARD = 0;
        // Sorts each discount statistic into buckets. Entries with an empty name are skipped.
        // Names in the SC list are split by custom discount type into refund-generated and regular
        // discounts. Every other name adds only its refund total to otherReturnDiscountAmt.
        if(logoutModel.goodsDisStatisList != null && !logoutModel.goodsDisStatisList.isEmpty()){
            for (GoodsDisStatisModel model : logoutModel.goodsDisStatisList) {
                String discountName = model.getCashierDiscountName();
                if(TextUtils.isEmpty(discountName)){
                    continue;
                }
                if(AppConst.SC_DISCOUNT_LIST.contains(discountName)){
                    //判断自定义折扣是否为  退货等订单产生的自定义
                    if(DataConstants.RefundOrderCustomDiscountType.REFUND_SC_LIST_TYPE.contains(model.getCustomDiscountType())){
                        // A refund-generated entry of any type except REFUND_ORDER_NA_DISCOUNT
                        // adds its total to regReturnNetAmt only when its refund total differs
                        // from that total. With total 300 and refund 300 nothing is added; with
                        // refund 100, 300 is added.
                        if(!"REFUND_ORDER_NA_DISCOUNT".equals(model.getCustomDiscountType())) {
                            //退货产生的自定义折扣
                            if (model.getRefundTotalDisAmt() != model.getTotalDisAmt()) {
                                regReturnNetAmt += model.getTotalDisAmt();
                            }
                        }
                        //退货产生的sc折扣金额
                        refundScTotalDiscount += model.getTotalDisAmt();
                    }else {
                        // Regular SC discounts add their total to scTotalDiscount and their refund
                        // total to totalScStANDARD. These feed the scNetAmt and scTotalRefundSc
                        // values used in the VAT breakdown.
                        scTotalDiscount += model.getTotalDisAmt();
                        totalScStANDARD += model.getRefundTotalDisAmt();
                        //判断是否是na折扣
                        if("NA DISCOUNT".contains(discountName)){
                            // The test checks whether discountName is a substring of "NA
                            // DISCOUNT". The exact name "NA DISCOUNT" matches, and so does a
                            // shorter name such as "NA".
                            nadisAmt += model.getTotalDisAmt();
                            nadisReturnAmt += model.getRefundTotalDisAmt();
                        }
                    }
                }else {
                    // For non-SC discounts only the refund total is kept. grossAmt subtracts it.
                    otherReturnDiscountAmt += model.getRefundTotalDisAmt();
                }
            }
        }
        //sc折扣净额
        long scNetAmt = scTotalDiscount - nadisAmt;
        //sc折扣退货总额
        long scTotalRefundSc = totalScStANDARD - nadisReturnAmt;
        //查询折扣金额
        double discountAmt = (double)PrintUtils.getShiftDiscountAmt(logoutModel).first;
        //查询商品退货金额和商品服务费
        long backGoodsReturnPrice = 0;//退货金额
        long backGoodsService = 0;//服务费
        // When shiftGoodsSpecData is null, both return values stay zero. backGoodsService sums
        // backGoodsPrice only for detail types in the surcharge list, and vatTableSales adds it
        // back.
        if(logoutModel.shiftGoodsSpecData != null){
            backGoodsReturnPrice = logoutModel.shiftGoodsSpecData.totalBackBackGoodsPrice;
            if(logoutModel.shiftGoodsSpecData.specDataList != null){
                for (SalesGoodsSpacModel model : logoutModel.shiftGoodsSpecData.specDataList) {
                    if(ProductConst.ALL_PRODUCT_GOODS_SURCHARGE.contains(model.detailType)){
                        backGoodsService += model.backGoodsPrice;
                    }
                }
            }
        }

        // grossAmt is shared by presentSales, salesForTheDay and the breakdown. For example, order
        // discount total 10000, SC 500, returns 200, refund SC 100 and other return discounts 50
        // give 10000+500+200-100-50 = 10550.
        long grossAmt = logoutModel.totalOrderDisAmt + totalScAmt + backGoodsReturnPrice - refundScTotalDiscount - otherReturnDiscountAmt;

        // Fields are handled in template order. isBasePrint handles common fields and skips the
        // rest of the loop for them. For other fields, addBeanBefour and addBeanAfter wrap
        // whatever the switch adds, and ids with no case get only those wrappers.
        for (PrintField field: template.getNewTemplateFields()) {
            if(isBasePrint(field,bean))
                continue;
            addBeanBefour(field,bean);
            switch (field.fieldId){
                case reportType:
                    // The title follows isXReading, not the template id itself.
                    bean.addLineBean(getSimpleLineBean(field,isXReading ? getString(R.string.x_reading) : getString(R.string.z_reading)));
                    break;
                case reportDate:
                    // Report date and time use the clock at print time, not the shift times.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,DateFormatCacher.getMM_DD_YY().format(new Date())));
                    break;
                case reportTime:
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,DateFormatCacher.getHMA().format(new Date())));
                    break;
                case shiftStartDate:
                    // The login time string is reformatted from the getYYYY_MM_dd_HHmmss pattern
                    // to the getMM_DD_YY_HMA pattern.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, DateUtil.convertDate(logoutModel.loginTimeStr, DateFormatCacher.getYYYY_MM_dd_HHmmss(),DateFormatCacher.getMM_DD_YY_HMA())));
                    break;
                case  shiftEndDate:
                    // The end date uses the getDoubleColum overload that takes the whole field
                    // instead of only its text size.
                    bean.addLineBean(PrintHelps.getDoubleColum(field,field.title,DateUtil.convertDate(logoutModel.logoutTimeStr, DateFormatCacher.getYYYY_MM_dd_HHmmss(),DateFormatCacher.getMM_DD_YY_HMA())));
                    break;
                // When orderTicketInfo is null, this serial-number line is left out; each
                // begin/end field below follows the same rule.
                case  beginOr:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMinSerNo()));
                    break;
                case  endOr:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMaxSerNo()));
                    break;
                case  openingFund:
                    // The opening fund line prints only when the general config's isPrettyCashMark
                    // flag is on.
                    if(SSAppConfig.getGeneralConfig().isPrettyCashMark()) {
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(logoutModel.imprestAmt)));
                    }
                    break;
                case  payments: {
                    bean.addLineBean(getSimpleLineBean(field.printTextSize,field.align,getString(R.string.shift_payments)));
                    // Talvatia payments come first, then extra payments. Both lists must be
                    // non-null, because the ArrayList copy constructor and addAll throw
                    // NullPointerException on null.
                    List<OrderExtraPayModel> payList = new ArrayList<>(logoutModel.orderTalvatiaPayList);
                    payList.addAll(logoutModel.orderExtraPayList);
                    // Totalled as a double. For example, cash 5000 and card 2500 print two lines
                    // and then a total of 7500.
                    double allPay = 0;
                    // The total payment line appears only when at least one payment exists.
                    // An empty list prints just the heading.
                    if(payList != null && !payList.isEmpty()){
                        for (OrderExtraPayModel model : payList) {
                            allPay += model.totalAmt;
                            bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,model.payName,StringHelp.formatPrintSymbolMoneyFen(model.totalAmt)));
                        }
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.total_payment),StringHelp.formatPrintSymbolMoneyFen(allPay)));
                    }
                }
                    break;
                case  voidAmt:
                    // The void amount is always printed as zero.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(0L)));
                    break;
                case  refundAmt:
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(logoutModel.refundAmt)));
                    break;
                case  withdrawalAmt:
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(logoutModel.totalWithdrawAmt)));
                    break;
                case  transactionSummary: {
                    bean.addLineBean(getSimpleLineBean(field.printTextSize,field.align,getString(R.string.transaction_summary)));
                    // Unlike the payments block, this section always prints. It shows cash in
                    // drawer, each payment and, only when positive, member recharge cash. It then
                    // prints the opening fund, the withdrawal and the payment sum, which is zero
                    // when there are no payments.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,"Cash In Drawer", StringHelp.formatPrintSymbolMoneyFen(logoutModel.cashInDrawerAmt)));
                    double allPay = 0;
                    List<OrderExtraPayModel> payList = new ArrayList<>(logoutModel.orderTalvatiaPayList);
                    payList.addAll(logoutModel.orderExtraPayList);
                    if(payList != null && !payList.isEmpty()){
                        for (OrderExtraPayModel model : payList) {
                            allPay += model.totalAmt;
                            bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,model.payName,StringHelp.formatPrintSymbolMoneyFen(model.totalAmt)));
                        }
                    }
                    if(logoutModel.memberCashAmt > 0){
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,"Members Recharge Cash", StringHelp.formatPrintSymbolMoneyFen(logoutModel.memberCashAmt)));
                    }
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,FieldKey.openingFund.title,StringHelp.formatPrintSymbolMoneyFen(logoutModel.imprestAmt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.less_withdrawal),StringHelp.formatPrintSymbolMoneyFen(logoutModel.totalWithdrawAmt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.payments_received),StringHelp.formatPrintSymbolMoneyFen(allPay)));
                }
                    break;
                case  shortOver:
                    //获取现金，如果快结算有现金总额字段。那么从现金总额中获取现金
                    double cashAmt = logoutModel.cashTotalAmt > 0 ? logoutModel.cashTotalAmt : logoutModel.cashAmt;
                    // The variance is drawer cash minus expected cash, and expected cash is cash
                    // plus imprest minus the withdrawal's absolute value, so the withdrawal's sign
                    // does not matter. For example, drawer 15000, cash 9000, imprest 5000 and
                    // withdrawal -1000 give 15000-13000 = 2000. A negative result means the drawer
                    // is short.
                    double variance = logoutModel.cashInDrawerAmt - (cashAmt + logoutModel.imprestAmt - Math.abs(logoutModel.totalWithdrawAmt));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(variance)));
                    break;
                // These lines reuse the same minimum and maximum serial numbers as beginOr and
                // endOr.
                case  beginSi:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMinSerNo()));
                    break;
                case  endSi:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMaxSerNo()));
                    break;
                // The void range comes from its own min/max void serial numbers.
                case  beginVoid:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMinVoidSerNo()));
                    break;
                case  endVoid:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMaxVoidSerNo()));
                    break;
                case  beginReturn:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMinReturnSerNo()));
                    break;
                case  endReturn:
                    if(logoutModel.orderTicketInfo != null)
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.orderTicketInfo.getMaxReturnSerNo()));
                    break;
                case  resetCounterNo:
                    // The counter is converted with String.valueOf, so it prints as is.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,String.valueOf(logoutModel.resetCounterNo)));
                    break;
                case  zCounterNo:
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title,logoutModel.zCounterNo + ""));
                    break;
                case  presentSales:
                    // For example, grossAmt 10550 plus previous accumulated sales 90000 prints
                    // 100550.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(grossAmt + logoutModel.previousAccumulatedSales)));
                    break;
                case  previousSales:
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(logoutModel.previousAccumulatedSales)));
                    break;
                case  salesForTheDay:
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,field.title, StringHelp.formatPrintSymbolMoneyFen(grossAmt)));
                    break;
                // Computes four VAT figures. vatTableSales is pre-tax sales minus exempt sales,
                // the net refund after tax refunds, SC refund totals and refund-generated
                // discounts, plus returned surcharges. vatAmount removes tax refunds. vatExempt
                // adjusts exempt sales by the SC and refund amounts. Net Sales is the sum of all
                // three.
                case  breakdownOfSales:
                    //vat
                    bean.addLineBean(new SimpleLineBean(field.printTextSize,field.align,field.title));
                    //vat table sales
                    long vatTableSales = logoutModel.totalPreTaxAmt - logoutModel.totalFreeCalcTaxAmt - (logoutModel.totalRefundAmt - totalTaxRefundAmt) - scTotalRefundSc - regReturnNetAmt + backGoodsService;
                    //计算vat金额
                    long vatAmount = logoutModel.vatAmount - totalTaxRefundAmt;
                    //vat exempt净额
                    long vatExempt = logoutModel.totalFreeCalcTaxAmt - scNetAmt + scTotalRefundSc + regReturnNetAmt;
                    //vat总金额
                    long vatAllAmount = vatTableSales + vatAmount + vatExempt;

                    // For example, pre-tax 10000, exempt 2000, refund 300, tax refund 40,
                    // scTotalRefundSc 100, regReturnNetAmt 0 and backGoodsService 50 give
                    // vatTableSales = 10000-2000-260-100-0+50 = 7690.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.vat_table_sales),StringHelp.formatPrintSymbolMoneyFen(vatTableSales)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.vat_amount),StringHelp.formatPrintSymbolMoneyFen(vatAmount)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.vat_exempt),StringHelp.formatPrintSymbolMoneyFen(vatExempt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.vat_zero_rate),StringHelp.formatPrintSymbolMoneyFen(logoutModel.zeroRatedSales)));
                    // The separator divides the VAT split from the gross-and-deduction list that
                    // follows.
                    bean.addLineStr();
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.yuan_dan_jin_e),StringHelp.formatPrintSymbolMoneyFen(grossAmt)));
                    // The discount comes from the first element of
                    // PrintUtils.getShiftDiscountAmt's result, not from the buckets counted above.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.less_discount),StringHelp.formatPrintSymbolMoneyFen(discountAmt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.less_return),StringHelp.formatPrintSymbolMoneyFen(backGoodsReturnPrice)));
                    // Voids are printed as zero here as well.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.less_void),StringHelp.formatPrintSymbolMoneyFen(0L)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,getString(R.string.less_vat_adj),StringHelp.formatPrintSymbolMoneyFen(logoutModel.oldWeakFreeTaxAmt)));

                    //计算服务费
                    double serviceChargeAmt = 0;
                    // The service-charge line appears only when the spec list is non-empty. It
                    // sums totalGoodsPrice of surcharge types, while backGoodsService sums
                    // backGoodsPrice.
                    if(logoutModel.shiftGoodsSpecData != null && logoutModel.shiftGoodsSpecData.specDataList != null && !logoutModel.shiftGoodsSpecData.specDataList.isEmpty()){
                        for (SalesGoodsSpacModel model : logoutModel.shiftGoodsSpecData.specDataList) {
                            if(ProductConst.ALL_PRODUCT_GOODS_SURCHARGE.contains(model.detailType)){
                                serviceChargeAmt += model.totalGoodsPrice;
                            }
                        }
                        bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,"Less Service Charge",StringHelp.formatPrintSymbolMoneyFen(serviceChargeAmt)));
                    }
                    // Net Sales prints vatAllAmount, which is computed on its own rather than as
                    // gross minus the deductions listed above.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize,"Net Sales",StringHelp.formatPrintSymbolMoneyFen(vatAllAmount)));
                    break;
                case discountSummary: {
                    bean.addLineBean(getSimpleLineBean(field.printTextSize, field.align, getString(R.string.discount_summary)));
                    // Each shift item prints its startTitle and endTitle pair unchanged under the
                    // heading.
                    if (logoutModel.shiftItemDataList != null && !logoutModel.shiftItemDataList.isEmpty()) {
                        for (ShiftItemDataModel model : logoutModel.shiftItemDataList) {
                            bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, model.startTitle, model.endTitle));
                        }
                    }
                }
                    break;
                case salesAdjustment:
                    bean.addLineBean(getSimpleLineBean(field.printTextSize, field.align, getString(R.string.sales_adjustment)));
                    // Void is printed as zero, and return uses the same backGoodsReturnPrice as
                    // the Less Return line.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.void_amount), StringHelp.formatPrintSymbolMoneyFen(0L)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.return_amount), StringHelp.formatPrintSymbolMoneyFen(backGoodsReturnPrice)));
                    break;
                case vatAdjustment:
                    bean.addLineBean(getSimpleLineBean(field.printTextSize, field.align, getString(R.string.vat_adjustment)));
                    // SC, PWD and Solo-Parent come from model totals. NAAC, the regular discount,
                    // VAT return and other VAT are printed as zero.
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, "SC TRANS", StringHelp.formatPrintSymbolMoneyFen(logoutModel.oldFreeTaxTotalAmt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, "PWD TRANS", StringHelp.formatPrintSymbolMoneyFen(logoutModel.weakFreeTaxTotalAmt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, "Solo-Parent TRANS", StringHelp.formatPrintSymbolMoneyFen(logoutModel.spFreeTaxTotalAmt)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, "NAAC TRANS", StringHelp.formatPrintSymbolMoneyFen(0L)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.reg_dis_tran), StringHelp.formatPrintSymbolMoneyFen(0L)));

                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_zero_rate), StringHelp.formatPrintSymbolMoneyFen(logoutModel.zeroRatedSales)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_return), StringHelp.formatPrintSymbolMoneyFen(0L)));
                    bean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.other_vat), StringHelp.formatPrintSymbolMoneyFen(0L)));
                    break;
                case goodsTj:
                    SalesGoodsStatisModel goodsStatisModel = logoutModel.shiftGoodsSpecData;
                    // The title prints whenever goods data exists, but the header, rows and
                    // summary appear only when specDataList is non-empty.
                    if(goodsStatisModel != null){
                        bean.addLineStr(field.title);
                        List<SalesGoodsSpacModel> goodsList = goodsStatisModel.specDataList;
                        if(goodsList != null && !goodsList.isEmpty()){
                            String[] titles = new String[]{getString(R.string.text_product_name), getString(R.string.count), getString(R.string.goods_dis_amt)};
                            TicketAlign[] titleAligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT, TicketAlign.RIGHT};
                            // The column widths are passed to ColumnLineBean together with the
                            // left and right alignments. The product name column gets the widest
                            // share.
                            int[] spaces = new int[]{50, 25, 25};
                            ColumnLineBean columnBean = new ColumnLineBean(field.printTextSize,titles, titleAligns, spaces);
                            bean.addLineBean(columnBean);
                            bean.addLineStr();
                            for (SalesGoodsSpacModel model : goodsList) {
                                String [] infoTitles = new String[]{model.goodsName,StringHelp.formatDoubleCount(Double.valueOf(model.goodsNumber)),StringHelp.formatPrintSymbolMoneyFen(model.totalGoodsPrice)};
                                // Each goods row is laid out against the same columnBean that
                                // holds the header widths and alignments.
                                addColumnBitmapBean(field,infoTitles,columnBean,bean);
                            }
                            bean.addEmptyLine();
                            // The summary row uses the goods data's own totalNumber and
                            // totalSaleAmt rather than summing the rows printed above.
                            addColumnBitmapBean(field,new String[]{"Item Amt Received",StringHelp.formatDoubleCount(Double.valueOf(goodsStatisModel.totalNumber)),StringHelp.formatPrintSymbolMoneyFen(goodsStatisModel.totalSaleAmt)},columnBean,bean);
                            bean.addLineStr();
                        }
                    }
                    break;
            }

            // This runs for every field that passed isBasePrint, including ids with no case.
            addBeanAfter(field,bean);
        }
        // The journal record is appended first, so the bean given to the payload builder already
        // holds it. The upload happens before the bean is handed to the ticket task for printing.
        PrintUtils.appendPHJournalRecord(bean);
        DataManager.getInstance().uploadReadingPrintRecord(isXReading,logoutModel,PrintUtils.createReadingPrintPayload(bean));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
