/*
 * Ticket template that only supplies its registry code "08" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketChangeDesk
 *  类描述: 换桌小票
 ************************************************************/
public class TemplateTicketChangeDesk extends BaseTemplate {
    @Override
    public String getType() {
        return "08";
    }
}
