/*
 * Builds a wholesale order receipt from a ticket template and sends it to the ticket printer as
 * one job. work() loads the template, walks its fields in order, and turns each one into a "title:
 * value" line from orderModel, leaving shared field kinds to the base class helpers. When it
 * reaches the goods field it prints a separator, and addGoodsList then appends the per-product
 * rows. setOrderModel must be called before work(), because most fields read orderModel without a
 * null check.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.Collection;
import java.util.List;

public class WholesaleTicketQueueTask extends PrintQueueTask{

    /**
     * Order to print, set through setOrderModel.
     */
    WholesaleOrderModel orderModel;

    public WholesaleTicketQueueTask() {
    }

    @Override
    public void work() {
        beforeInit();
        // If the template lookup gives null, nothing is printed.
        if (template == null){
            return;
        }

        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);

        Collection<PrintField> printFieldCollection = template.getNewTemplateFields();
        for (PrintField field : printFieldCollection){
            // Fields for which isPrint() returns true are skipped. So are fields that isBasePrint
            // handles by appending its own output.
            if (field.isPrint()){
                continue;
            }
            if (isBasePrint(field, printBean)) {
                continue;
            }
            SimpleLineBean lineBean = null;
            switch (field.fieldId) {
                case wholesaleOrderNo:
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderModel.getOrderNo());
                    break;
                case customer:
                    // The customer name, phone and address lines appear only when the value is
                    // non-empty; otherwise lineBean stays null and the field adds nothing.
                    if (!TextUtils.isEmpty(orderModel.getCustName())) {
                        lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderModel.getCustName());
                    }
                    break;
                case customerPhone:
                    if (!TextUtils.isEmpty(orderModel.getCustMobile())) {
                        lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderModel.getCustMobile());
                    }
                    break;
                case customerAddress:
                    if (!TextUtils.isEmpty(orderModel.getCustAddress())) {
                        lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderModel.getCustAddress());
                    }
                    break;
                case wholeOrderTime:
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderModel.getOrderDate());
                    break;
                case wholeOrderCount:
                    // Counts the product rows in the detail list, not the summed quantities: three
                    // products print "title: 3".
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + orderModel.getDetailList().size());
                    break;
                case wholesaleGoods:
                    // The goods field's own line is a separator built from the template's sample
                    // text, not from order data.
                    lineBean = new SimpleLineBean(field.align, printBean.getLineStr(field.demoText));
                    break;
                case wholeOrderTotalAmt:
                    // The total amount goes through formatPrintMoneyFen after conversion to
                    // double, while the paid and free amounts use fourFormatMoneyFen.
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.formatPrintMoneyFen(orderModel.getOrderAmt().doubleValue()));
                    break;
                case wholeOrderPayAmt:
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.fourFormatMoneyFen(orderModel.getPaidAmt()));
                    break;
                case wholeOrderFreeAmt:
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.fourFormatMoneyFen(orderModel.getFreeAmt()));
                    break;
                default:
                    // addOtherField appends any remaining field itself; lineBean stays null, so
                    // the block below is skipped for that field.
                    addOtherField(field, printBean);
                    break;
            }
            if (lineBean != null) {
                // The order is: spacing before, the line, its remark, then spacing after. Product
                // rows follow the goods field's trailing spacing.
                addBeanBefour(field, printBean);
                printBean.addLineBean(lineBean);
                printRemark(field, printBean);
                addBeanAfter(field, printBean);
                if (FieldKey.wholesaleGoods.equals(field.fieldId)) {
                    addGoodsList(printBean);
                }
            }
        }
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * Appends the rows for each ordered product. The five sub-fields are looked up once, and each
     * must exist because show is read without a null check. An empty detail list appends nothing.
     */
    private void addGoodsList(TicketPrintBean printBean) {
        List<WholesaleOrderProductModel> orderProductModels = orderModel.getDetailList();
        PrintField fieldBar = template.getField(FieldKey.wholesaleGoodsBarcode);
        PrintField fieldName = template.getField(FieldKey.wholesaleGoodsName);
        PrintField fieldCount = template.getField(FieldKey.wholesaleGoodsCount);
        PrintField fieldPrice = template.getField(FieldKey.wholeGoodsPrice);
        PrintField fieldAmt = template.getField(FieldKey.wholesaleGoodsAmt);
        for (WholesaleOrderProductModel model : orderProductModels) {
            if (fieldBar.show) {
                addBeanBefour(fieldBar, printBean);
                SimpleLineBean lineBean = new SimpleLineBean(fieldBar.printTextSize, fieldBar.align, fieldBar.title + ": " + model.getBarCode());
                printBean.addLineBean(lineBean);
                addBeanAfter(fieldBar, printBean);
            }
            if (fieldName.show) {
                addBeanBefour(fieldName, printBean);
                // A name for which isPrintImage is true is printed as a text bitmap instead of a
                // text line.
                if (StringUtil.isPrintImage(model.getGoodsName())) {
                    addTextBitmapBean(model.getGoodsName(), fieldName, printBean);
                } else {
                    SimpleLineBean lineBean = new SimpleLineBean(fieldName.printTextSize, fieldName.align, fieldName.title + ": " + model.getGoodsName());
                    printBean.addLineBean(lineBean);
                }
                addBeanAfter(fieldName, printBean);
            }
            if (fieldCount.show) {
                addBeanBefour(fieldCount, printBean);
                // For example, cfmCount 3 with unit name "box" prints "title: 3/box".
                SimpleLineBean lineBean = new SimpleLineBean(fieldCount.printTextSize, fieldCount.align, fieldCount.title + ": " + model.getCfmCount() + "/" + StringHelp.getUnitName(model.getRealUnit()));
                printBean.addLineBean(lineBean);
                addBeanAfter(fieldCount, printBean);
            }
            if (fieldPrice.show) {
                addBeanBefour(fieldPrice, printBean);
                SimpleLineBean lineBean = new SimpleLineBean(fieldPrice.printTextSize, fieldPrice.align, fieldPrice.title + ": " + StringHelp.fourFormatMoneyFen(model.getRealWholesalePrice()));
                printBean.addLineBean(lineBean);
                addBeanAfter(fieldPrice, printBean);
            }
            if (fieldAmt.show) {
                addBeanBefour(fieldAmt, printBean);
                SimpleLineBean lineBean = new SimpleLineBean(fieldAmt.printTextSize, fieldAmt.align, fieldAmt.title + ": " + StringHelp.fourFormatMoneyFen(model.getGoodsAmt()));
                printBean.addLineBean(lineBean);
                addBeanAfter(fieldAmt, printBean);
            }
            // A separator follows each product, including the last one.
            printBean.addLineStr();
        }
    }

    /**
     * 初始化操作
     */
    private void beforeInit(){
        // Looked up again on each work() call and stored in the inherited template field, which
        // work() and addGoodsList both read.
        template = PrintTemplateManager.getTemplast().getTemplate("25");
    }

    public void setOrderModel(WholesaleOrderModel orderModel) {
        this.orderModel = orderModel;
    }

}
