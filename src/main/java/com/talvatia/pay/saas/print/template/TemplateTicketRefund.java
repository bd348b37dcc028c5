/*
 * Ticket template that only supplies its registry code "04" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketRefund
 *  类描述: 退款小票模板
 ************************************************************/
public class TemplateTicketRefund extends BaseTemplate {
    @Override
    public String getType() {
        return "04";
    }
}
