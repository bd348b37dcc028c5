/*
 * Template under code "25", added by PrintTemplateManager only when the retail app setting is on.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateWholesale
 *  类描述: 批发小票模板
 ************************************************************/
public class TemplateWholesale extends BaseTemplate{
    @Override
    public String getType() {
        return "25";
    }
}
