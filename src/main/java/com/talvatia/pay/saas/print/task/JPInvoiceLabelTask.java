/*
 * Produces a Japanese-style invoice label as one bitmap. beforeInit takes the result of
 * copyTemplate on template "200" and reads the shop address and the order's contact phone.
 * printInvoiceLabel then writes each field's demoText from the logged-in user's profile and from
 * the order. PrintUtils.getJPInvoiceBitmap renders the filled template. work sends that bitmap as
 * a single centered image, while manualPrint returns it to the caller instead.
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日本发票标签
 */
public class JPInvoiceLabelTask extends PrintQueueTask {


    OrderModel orderModel;
    /**
     * Shop address from the logged-in user, filled in beforeInit and written into the shopAddr
     * field.
     */
    String shopAddr = "";
    String phoneNum = "";

    public JPInvoiceLabelTask(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void work() {
        beforeInit();
        printInvoiceLabel();
        startPrintBitmap();
    }

    /**
     * Runs the same preparation as work but hands back the rendered bitmap without queuing a print
     * job.
     */
    public Bitmap manualPrint() {
        beforeInit();
        printInvoiceLabel();
        return PrintUtils.getJPInvoiceBitmap(orderModel, template);
    }

    private void printInvoiceLabel() {
        // A missing template or order is only logged; the label fields are left as they were.
        if (template == null) {
            printLog("打印日本发票： 模板为空");
            return;
        }
        if (orderModel == null) {
            printLog("打印日本发票： orderModel为空");
            return;
        }
        printLog("打印日本发票 orderNo=" + orderModel.getOrderNo() + " thirdOrderNo=" + orderModel.getLogThirdOrderNo());
        try {
            for (PrintField field : template.getEditSortList()) {
                // Every field in the edit list is forced on, whatever the template's saved
                // setting.
                field.printFieldParam.enable = true;
                switch (field.fieldId) {
                    case shopName:
                        field.demoText = field.title + ": " + LoginCtrl.getInstance().getUserModel().getShopName();
                        break;
                    case shopAddr:
                        field.demoText = field.title + ": " + shopAddr;
                        break;
                    case shopPhone:
                        String phoneStr = LoginCtrl.getInstance().getUserModel().getPhone();
                        if (!TextUtils.isEmpty(phoneStr)) {
                            // Only the part after the first dash is printed: "81-3123" gives
                            // "3123" and "a-b-c" gives "b"; a phone without a dash is printed
                            // whole.
                            String[] sp = phoneStr.split("-");
                            if (sp.length > 1) {
                                field.demoText = field.title + ": " + sp[1];
                            } else {
                                field.demoText = field.title + ": " + sp[0];
                            }
                        }
                        break;
                    case regTaxNo:
                        // With no tax number the field keeps whatever demoText the template
                        // already had.
                        if (!TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getTaxNumber()))
                            field.demoText = field.title + ": " + LoginCtrl.getInstance().getUserModel().getTaxNumber();
                        break;
                    case companyNum:
                        // The company number is printed bare, without the title prefix the other
                        // shop fields get.
                        field.demoText = LoginCtrl.getInstance().getUserModel().getCredentialNo();
                        break;
                    case printTime:
                        field.demoText = StringHelp.currentShortDateYear();
                        break;
                    case taxFeeList:
                        // Produces one pair of lines per tax entry, in the iteration order of the
                        // map's values.
                        List<OrderTaxInfoModel> taxFeeList = new ArrayList<>(orderModel.getOrderTaxInfoMap().values());
                        if (!taxFeeList.isEmpty()) {
                            StringBuffer sb = new StringBuffer();
                            for (OrderTaxInfoModel taxInfoModel : taxFeeList) {
                                long taxFee = taxInfoModel.getAfterTaxAmt();
                                String rate = StringHelp.formatDoubleCount(Double.valueOf(taxInfoModel.getTaxRate())) + "%";
                                // The tax line uses blanks as wide as the rate text in place of
                                // the rate, so its amount lines up under the amount of the line
                                // above.
                                String showRate = createSameWidthSpaces(rate, field.isBold);

                                //对象  税率  金额
                                String beforeTax = getString(R.string.dui_xiang) + "     " + rate + "     " + StringHelp.formatPrintSymbolMoneyFen(taxFee) + "-";
                                String tax = getString(R.string.shui_e) + "     " + showRate + "     "
                                        + StringHelp.formatPrintSymbolMoneyFen(taxInfoModel.getTaxAmount()) + "-";
                                // Each entry adds two lines: the taxable amount at that rate, then
                                // the tax at that rate.
                                sb.append(beforeTax).append("\n").append(tax).append("\n");
                            }
                            field.demoText = sb.toString();
                        } else {
                            field.demoText = "";
                        }
                        break;
                    case taxFeePayType:
                        field.demoText = field.title + ": " + ConstHelps.getPayTypeStr(orderModel.getPayType());
                        break;
                    case customerTitle:
                        field.demoText = getString(R.string.xian_sheng_gnu_shi);
                        break;
                    case invoiceName:
                        field.demoText = getInvoiceName();
                        break;
                    case invoiceAmt:
                        // Cancelled, refunded and still-payable orders get no amount; the field
                        // then keeps its previous demoText.
                        if (!orderModel.isCancelOrder() && !orderModel.isRefundOrder() && !orderModel.isCanPay())
                            field.demoText = StringHelp.formatPrintSymbolMoneyFen(orderModel.getPayAmt()) + "-";
                        break;
                    case invoiceDesc:
                        // Uses the sum of both tax fees, e.g. taxOutFee 800 plus taxInFee 200
                        // gives 1000 fen, formatted into the localized description using the
                        // template's main locale.
                        if (orderModel.taxOutFee + orderModel.taxInFee > 0) {
                            field.demoText = I18nUtils.getUniString(R.string.invoice_desc_str, template.getMainLocale(), StringHelp.formatPrintSymbolMoneyFen(orderModel.taxOutFee + orderModel.taxInFee));
                        } else {
                            field.demoText = getString(R.string.invoice_desc_str_1);
                        }
                        break;
                    case saveTips:
                        // A remark set on the field replaces the default storage tip.
                        field.demoText = TextUtils.isEmpty(field.remark) ? getString(R.string.bao_guan_ti_shi) : field.remark;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成一个与 `text` 像素宽度相同的空格字符串。
     *
     * @param text    参考文本
     * @param isBold  文本样式，用于准确测量
     * @return 与 `text` 像素宽度接近的空格字符串
     */
    private String createSameWidthSpaces(String text, boolean isBold) {
        if (TextUtils.isEmpty(text)) return "";

        // 文本画笔
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The absolute size does not matter, because the text and the space are measured with the
        // same paint and only their ratio is used.
        textPaint.setTextSize(100); // 设置字体大小
        textPaint.setFakeBoldText(isBold); // 应用样式

        float spaceWidth = textPaint.measureText(" "); // 单个空格的宽度

        // 计算需要填充的空格数
        int spaceCount;
        if (spaceWidth > 0) {
            // Rounds up so the blanks are never narrower than the text: text 180px wide with a
            // 28px space gives 6.43, so 7 spaces.
            spaceCount = (int) Math.ceil(textPaint.measureText(text) / spaceWidth);
        } else {
            // If a space measures zero width, fall back to one blank per character.
            spaceCount = text.length(); // 默认回退
        }

        // 生成空格字符串
        StringBuilder spaces = new StringBuilder(spaceCount);
        for (int i = 0; i < spaceCount; i++) {
            spaces.append(' ');
        }
        return spaces.toString();
    }

    private void startPrintBitmap() {
        if (template == null) {
            return;
        }
        Bitmap bitmap = PrintUtils.getJPInvoiceBitmap(orderModel, template);
        TicketPrintBean bean = new TicketPrintBean();
        // The print job takes its type from the template so the device can route it.
        bean.setPrintType(template.getType());
        bean.setPrintCount(1);
        TicketImageBean imageBean = new TicketImageBean(TicketAlign.CENTER, bitmap);
        imageBean.logoType = 5;
        bean.addLineBean(imageBean);
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    private void beforeInit() {
        BaseTemplate newTemplate = PrintTemplateManager.getTemplast().getTemplate("200");
        try {
            // If the lookup or the copy fails, template keeps its previous value; when that is
            // null, printInvoiceLabel and startPrintBitmap both stop early.
            template = newTemplate.copyTemplate();
        } catch (Exception e) {
            Log.d("PrintQueueTask", "print label error: " + e);
        }

        shopAddr = LoginCtrl.getInstance().getUserModel().getAddress();
        // phoneNum holds the order's contact mobile, or an empty string when there is no order or
        // no contact mobile.
        if (orderModel != null && !TextUtils.isEmpty(orderModel.getContactMobile())) {
            phoneNum = orderModel.getContactMobile();
        } else {
            phoneNum = "";
        }
    }
}
