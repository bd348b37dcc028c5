/*
 * Ticket template that only supplies its registry code "03" and inherits everything else from
 * BaseTemplate.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketMake
 *  类描述: 制作单模板
 ************************************************************/
public class TemplateTicketMake extends BaseTemplate {
    @Override
    public String getType() {
        return "03";
    }
}
