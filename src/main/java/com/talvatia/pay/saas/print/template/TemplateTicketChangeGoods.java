/*
 * Ticket template that only supplies its registry code "16" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketChangeGoods
 *  类描述: 换菜小票模板
 ************************************************************/
public class TemplateTicketChangeGoods extends BaseTemplate {
    @Override
    public String getType() {
        return "16";
    }
}
