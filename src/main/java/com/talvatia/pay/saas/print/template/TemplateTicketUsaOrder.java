/*
 * Template under code "202" whose init override just calls super.init(), adding nothing to the
 * inherited behaviour.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketUsaOrder
 *  类描述: 美国点菜单 模板
 ************************************************************/
public class TemplateTicketUsaOrder extends BaseTemplate {
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public String getType() {
        return "202";
    }
}
