/*
 * Builds a one-copy invoice ticket from the template with key "24" and sends it to the device
 * ticket task. Each template field first goes through the inherited printTeam, base-field and
 * order-field handlers. Only fields those handlers leave unprinted reach the local switch for
 * invoice amount and invoice time. Callers set the order, amount and QR code URL before work runs.
 * The overridden isIntercptor hook renders the bill QR code field as an image.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;

public class InvoiceTicketQueueTask extends OrderBaseTask {
    private OrderModel orderModel;
    private String qrCodeUrl;
    /**
     * Amount passed to the fen money formatter; zero suppresses the amount line entirely.
     */
    private long invoiceAmt;

    @Override
    public void work() {
        beforeInit();
        // Without template "24" nothing is built or sent.
        if (template == null)
            return;
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        for (PrintField field : template.getNewTemplateFields()) {
            printTeam(field,bean,orderModel,"");
            // Skip the field when it is already flagged as printed or the inherited base handler
            // consumed it, so one field never produces two lines.
            if (field.isPrint() || isBasePrint(field, bean)) {
                continue;
            }
            if (orderModel != null) {
                if (printBaseOrder(orderModel, field, bean)) {
                    continue;
                }
            }
            SimpleLineBean lineBean = null;
            switch (field.fieldId) {
                case invoiceAmt:
                    // A zero amount leaves lineBean null, so neither the line nor its before/after
                    // decorations are added.
                    if (invoiceAmt == 0) break;
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.formatPrintSymbolMoneyFen(invoiceAmt));
                    break;
                case invoiceTime:
                    // The invoice time is the moment the ticket is built, not a time taken from
                    // the order.
                    lineBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + StringHelp.currentDateAndTime());
                    break;
                default:
                    // Other fields are written into the bean by addOtherField itself; lineBean
                    // stays null so the block below adds nothing more.
                    addOtherField(field, bean);
                    break;
            }
            if(lineBean != null){
                // Decorations wrap the line in a fixed order: before-content, the line, the
                // remark, then after-content.
                addBeanBefour(field, bean);
                bean.addLineBean(lineBean);
                printRemark(field, bean);
                addBeanAfter(field, bean);
            }
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);

    }

    @Override
    protected boolean isIntercptor(PrintField field, TicketPrintBean bean) {
        TicketImageBean lineBean;
        boolean isRet = false;
        if (FieldKey.billQRCode.equals(field.fieldId)) {
            isRet = true;
            // The QR field is claimed (true is returned) even with no URL, so no other handler
            // prints it; the ticket simply has no QR code.
            if (TextUtils.isEmpty(qrCodeUrl)) {
                return true;
            }
            lineBean = PrintUtils.createTicketQrBean(field, qrCodeUrl, bean.getWidth());
        } else {
            return false;
        }
        if(lineBean != null){
            addBeanBefour(field, bean);
            bean.addLineBean(lineBean);
            printRemark(field, bean);
            addBeanAfter(field, bean);
        }

        return isRet;
    }

    private void beforeInit() {
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("24");
        template = baseTemplate;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }


    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
        // Setting the order replaces any amount given earlier through setInvoiceAmt; call
        // setInvoiceAmt afterwards to override it.
        if (orderModel != null)
            this.invoiceAmt = orderModel.getInvoiceAmt();
    }
}
