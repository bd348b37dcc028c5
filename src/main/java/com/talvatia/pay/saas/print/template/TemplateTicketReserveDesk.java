/*
 * Ticket template that only supplies its registry code "18" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketReserveDesk
 *  类描述: 预约订单小票模板
 ************************************************************/
public class TemplateTicketReserveDesk extends BaseTemplate{
    @Override
    public String getType() {
        return "18";
    }
}
