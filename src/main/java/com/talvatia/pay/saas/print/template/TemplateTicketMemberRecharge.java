/*
 * Ticket template that only supplies its registry code "10" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketMemberRecharge
 *  类描述: 会员充值小票模板
 ************************************************************/
public class TemplateTicketMemberRecharge extends BaseTemplate {
    @Override
    public String getType() {
        return "10";
    }
}
