/*
 * Ticket template that only supplies its registry code "17" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketBackNotify
 *  类描述: 退菜小票模板
 ************************************************************/
public class TemplateTicketBackNotify extends BaseTemplate {

    @Override
    public String getType() {
        return "17";
    }
}
