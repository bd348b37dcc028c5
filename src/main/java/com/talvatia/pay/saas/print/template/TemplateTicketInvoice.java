/*
 * Ticket template under code "24", registered by PrintTemplateManager only when the Japan app
 * setting is off.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketInvoice
 *  类描述: 结账 小票模板
 ************************************************************/
public class TemplateTicketInvoice extends BaseTemplate {
    @Override
    public String getType() {
        return "24";
    }
}
