/*
 * Registered by PrintTemplateManager under code "200" only when the Japan app setting is on, in
 * place of TemplateTicketInvoice.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateJPInvoiceLabel
 *  类描述: 日本收据模式-标签
 ************************************************************/
public class TemplateJPInvoiceLabel extends BaseTemplate{
    @Override
    public String getType() {
        return "200";
    }
}
