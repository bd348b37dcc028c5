/*
 * Template under code "203" whose init override just calls super.init(), adding nothing to the
 * inherited behaviour.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketXReading
 *  类描述: 美国X-Reading模板
 ************************************************************/
public class TemplateTicketXReading extends BaseTemplate {
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public String getType() {
        return "203";
    }
}
