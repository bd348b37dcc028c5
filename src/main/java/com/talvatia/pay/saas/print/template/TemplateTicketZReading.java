/*
 * Template under code "204" whose init override just calls super.init(), adding nothing to the
 * inherited behaviour.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketZReading
 *  类描述: 美国Z-Reading模板
 ************************************************************/
public class TemplateTicketZReading extends BaseTemplate {
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public String getType() {
        return "204";
    }
}
