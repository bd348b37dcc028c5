/*
 * Ticket template that only supplies its registry code "15" and inherits init and loading from
 * BaseTemplate unchanged.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketPlaceGoods
 *  类描述: 落菜间单
 ************************************************************/
public class TemplateTicketPlaceGoods extends BaseTemplate {
    @Override
    public String getType() {
        return "15";
    }
}
