/*
 * Prints a separate take-meal ticket for each non-deleted line of an order, using template "400".
 * work checks that the order and template exist, then printGoodsOrderTicket prepares the lines.
 * That preparation optionally builds a goods-id-to-tax map, attaches product records to each line
 * and to package children, and calls addOneProductCut per line. addOneProductCut resets the shared
 * fields, seeds totaAmt with the line's discounted amount plus its mapped tax, builds a
 * TicketPrintBean from the template fields and executes it. The isIntercptor override renders the
 * total and meal-code fields. The tax map must be filled before addOneProductCut reads it.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.StallModel;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 *
 * 取餐小票
 *
 */
public class TakeGoodsTicketTask extends OrderBaseTask {

    /**
     * Maps a goods id to the summed tax for that goods, in insertion order. Several tax details
     * for the same goods are added together, e.g. 30 and 20 give 50, and every order line with
     * that goods id gets the whole sum.
     */
    private LinkedHashMap<Long, Long> orderTaxInfoAmtMap = new LinkedHashMap<>();
    /**
     * Number of copies set on every ticket bean this task produces.
     */
    private int printCount = 1;

    public TakeGoodsTicketTask(OrderModel orderModel, int printCount) {
        this.orderModel = orderModel;
        this.printCount = printCount;
    }

    @Override
    public void work() {
        if (orderModel == null) {
            printLog("打印商品结账凭条 order == null");
            return;
        }
        template = PrintTemplateManager.getTemplast().getTemplate("400");
        if (template == null) {
            printLog("打印商品结账凭条 模板为空 orderNo：" + orderModel.getOrderNo() + " thirdOrderNo=" + orderModel.getLogThirdOrderNo());
            return;
        }
        printGoodsOrderTicket();
    }

    /**
     * 构建打印实体
     * 单品结账凭条
     */
    private void printGoodsOrderTicket() {
        printLog("打印商品结账凭条 orderNo：" + orderModel.getOrderNo() + " thirdOrderNo=" + orderModel.getLogThirdOrderNo());
        List<OrderProductModel> detailList = orderModel.getDetailList();
        if (detailList.isEmpty()) {
            return;
        }
        //计算每笔订单的税信息
        if ((orderModel.taxOutFee + orderModel.taxInFee) > 0) {
            handleOrderTaxInfoMap();
        }
        for (OrderProductModel orderProductModel : detailList) {
            // The product record is attached here so the stallInfo field can later read its stall
            // list; package children also get a link back to their parent line.
            orderProductModel.productModell = SqliteProductManager.getInstance().findProductSimple(orderProductModel.getGoodsId());
            if (orderProductModel.isPackage()) {
                // An empty package only skips this preparation step; the line itself is still
                // printed by the next loop.
                if (orderProductModel.getPackageDetailList().isEmpty()) {
                    continue;
                }
                for (OrderProductModel packageProductModel : orderProductModel.getPackageDetailList()) {
                    packageProductModel.packageProductModel = orderProductModel;
                    packageProductModel.productModell = SqliteProductManager.getInstance().findProductSimple(packageProductModel.getGoodsId());
                }
            }
        }
        // Each line becomes its own print job, so an order with 3 non-deleted lines produces 3
        // tickets, each printed printCount times.
        for (OrderProductModel orderProductModel : detailList) {
            if (orderProductModel.isDelete()) {
                continue;
            }
            addOneProductCut(orderProductModel);
        }
    }

    private void addOneProductCut(OrderProductModel orderProductModel) {
        // These fields are shared across tickets, so they are reset to keep one line's running
        // values out of the next ticket.
        totaAmt = 0;
        dishIndex = 0;
        lastOrderProductModel = null;
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(printCount);
        printBean.mealCode = orderModel.getMealCode();
        printBean.tableName = orderModel.getDeskName();
        printBean.orderNo = orderModel.getOrderNo();
        // For example, a discounted amount of 1000 plus 50 of mapped tax gives totaAmt = 1050.
        totaAmt = orderProductModel.getTotalDisAmt();
        Long productDisTaxAmt = orderTaxInfoAmtMap.get(orderProductModel.getGoodsId());
        if (productDisTaxAmt != null) {
            totaAmt += productDisTaxAmt;
        }
        for (PrintField field : template.getNewTemplateFields()) {
            String errorTip = "";
            printTeam(field, printBean, orderModel, errorTip);
            if (field.isPrint()) {
                continue;
            }
            // Base fields and order-level fields take precedence; only fields that neither of them
            // claims reach the switch below.
            if (isBasePrint(field, printBean)) {
                continue;
            }
            if (printBaseOrder(orderModel, field, printBean)) {
                continue;
            }
            switch (field.fieldId) {
                case termInfo:
                    // Prints the meal code with a "#", the device serial and the current date and
                    // time on one line.
                    printBean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, "#" + orderModel.getMealCode() + " " + LMAppConfig.appSn + " " + StringHelp.currentDateAndTime()));
                    break;
                case stallInfo:
                    //柜台信息
                    ProductModel productModel = orderProductModel.productModell;
                    String stalls = "";
                    if (productModel != null) {
                        List<String> stallsList = productModel.getStallsList();
                        if (stallsList != null && !stallsList.isEmpty()) {
                            stalls = getStallListStr(stallsList);
                        }
                    }
                    // If the product or its stall list is missing, stalls stays empty and both
                    // lines are still printed with nothing between the surrounding words.
                    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, field.align, I18nUtils.getString(R.string.qing_ping_piao_dao) + stalls + I18nUtils.getString(R.string.gui_mian_qu_shi_wu)));
                    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_HEIGHT_X1, field.align, "Please present ticket at\n[" + stalls + "]to collect food"));
                    break;
                case goodsName:
                    ColumnLineBean columnTitle = getColumnTitle(field);
                    // Japanese builds omit the column title row but still print the product rows.
                    if (!SettingConst.isJpApp) {
                        addTitleColumn(columnTitle, field, printBean);
                    }
                    addProductInfo(orderModel, orderProductModel, field, columnTitle, printBean);
                    addEndLine(field, printBean);
                    break;
                default:
                    addOtherField(field, printBean);
                    break;
            }
        }
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 获取柜台名称，以分号分隔
     */
    private String getStallListStr(List<String> stallsList) {
        // Resolves each stall number to a stall name by comparing it with the stall's number as a
        // string. The first match wins, and numbers with no match are dropped. For example,
        // ["2","7"], where stall 2 is A and stall 7 is B, gives "A;B".
        List<StallModel> allStallList = DataManager.getInstance().getStallModelList();
        StringBuilder stallStr = new StringBuilder();
        if (stallsList != null && !stallsList.isEmpty() && allStallList != null) {
            for (String stallNo : stallsList) {
                for (StallModel stallModel : allStallList) {
                    if (stallNo.equals(stallModel.getStallNo() + "")) {
                        stallStr.append(stallModel.getStallName()).append(";");
                        break;
                    }
                }
            }
        }
        if (stallStr.length() > 0) {
            // Removes the trailing ";" left by the loop; an empty result stays empty.
            stallStr.deleteCharAt(stallStr.length() - 1);
        }
        return stallStr.toString();
    }

    @Override
    protected boolean isIntercptor(PrintField field, TicketPrintBean printBean) {
        // Returns true only for printTime and mealCode. totalAmt and every other field return
        // false, even when lines have been added.
        boolean isIntercept = true;
        AbstractLineBean lineBean = null;
        switch (field.fieldId) {
            case totalAmt:
                // The total prints only when positive. It adds a titled line directly and queues a
                // second "Octopus" line. Zeroing totaAmt means a repeated totalAmt field in the
                // same template prints nothing.
                if (totaAmt > 0) {
                    printBean.addLineBean(PrintHelps.getDoubleColum(field.printTextSize, field.title, StringHelp.formatPrintSymbolMoneyFen(totaAmt)));
                    lineBean = PrintHelps.getDoubleColum(field.printTextSize, "Octopus", StringHelp.formatPrintSymbolMoneyFen(totaAmt));
                    totaAmt = 0;
                }
                isIntercept = false;
                break;
            case printTime:
                break;
            case mealCode:
                // An empty meal code adds nothing, but the field is still reported as intercepted.
                if (TextUtils.isEmpty(orderModel.getMealCode())) {
                    break;
                }
                printBean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, I18nUtils.getString(R.string.wait_for_nodqing_deng_hao_b)));
                printBean.addEmptyLine(); // 再加上一个空行.
                lineBean = new SimpleLineBean(field.printTextSize, field.align, "#" + orderModel.getSimleMealCode());
                break;
            default:
                isIntercept = false;
                break;
        }
        // The before and after decorations and the remark wrap only the queued lineBean, not lines
        // already added directly above.
        if (lineBean != null) {
            addBeanBefour(field, printBean);
            printBean.addLineBean(lineBean);
            addBeanAfter(field, printBean);
            // 增加备注的打印
            printRemark(field, printBean);
        }
        return isIntercept;
    }

    /**
     * 计算税金
     */
    private void handleOrderTaxInfoMap() {
        //取税信息
        orderTaxInfoAmtMap.clear();
        // The map is cleared first, so a rebuild never adds to amounts from an earlier call.
        if (orderModel == null) {
            return;
        }
        OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().tableOrderCalc(orderModel);
        if (orderDisCalcRspData != null && orderDisCalcRspData.getTaxList() != null) {
            for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList()) {
                // Tax entries of type "01" are skipped and add nothing to any goods total.
                if ("01".equals(taxInfo.getTaxType())) {
                    continue;
                }
                List<TaxDetailInfo> taxDetailInfos = taxInfo.getTaxDetailInfoList();
                if (taxDetailInfos == null || taxDetailInfos.isEmpty()) {
                    continue;
                }
                for (TaxDetailInfo taxDetailInfo : taxDetailInfos) {
                    // Null or zero-amount details are ignored, so they never create a map entry.
                    if (taxDetailInfo == null || taxDetailInfo.getTaxAmount() == 0) {
                        continue;
                    }
                    long goodsId = findTaxGoodsId(taxDetailInfo);
                    // Details that cannot be tied to a goods id (result 0) are dropped rather than
                    // stored under id 0.
                    if (goodsId <= 0) {
                        continue;
                    }
                    Long taxAmt = orderTaxInfoAmtMap.get(goodsId);
                    if (taxAmt == null) {
                        taxAmt = 0l;
                    }
                    taxAmt += taxDetailInfo.getTaxAmount();
                    orderTaxInfoAmtMap.put(goodsId, taxAmt);
                }
            }
        }
    }

    /**
     * 匹配税信息商品
     */
    private long findTaxGoodsId(TaxDetailInfo taxDetailInfo) {
        // Uses the detail's own positive goods id when present. Otherwise it returns the goods id
        // of the first order line matching, in this order, the detail number, the third-party
        // detail number or the light third-party detail number, and 0 if nothing matches.
        if (taxDetailInfo.getGoodsId() > 0) {
            //有值不匹配直接返回
            return taxDetailInfo.getGoodsId();
        }
        //需要匹配订单的商品
        if (orderModel == null || orderModel.getDetailList() == null || orderModel.getDetailList().isEmpty()) {
            return 0;
        }
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if (orderProductModel == null) {
                continue;
            }
            if (taxDetailInfo.getDetailNo() > 0 && taxDetailInfo.getDetailNo() == orderProductModel.getDetailNo()) {
                //商品的详情ID
                return orderProductModel.getGoodsId();
            }
            if (!TextUtils.isEmpty(taxDetailInfo.getThirdDetailNo()) && taxDetailInfo.getThirdDetailNo().equals(orderProductModel.getThirdDetailNo())) {
                //三方信息匹配
                return orderProductModel.getGoodsId();
            }
            // The light number is compared with the same thirdDetailNo field of the order line as
            // the check above.
            if (!TextUtils.isEmpty(taxDetailInfo.getLightThirdDetailNo()) && taxDetailInfo.getLightThirdDetailNo().equals(orderProductModel.getThirdDetailNo())) {
                return orderProductModel.getGoodsId();
            }
        }
        return 0;
    }

}
