/*
 * Has no column setup of its own; supplies the code "101" under which PrintTemplateManager
 * registers it.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateGetWine
 *  类描述: 取酒单模板
 ************************************************************/
public class TemplateGetWine extends BaseTemplate{
    @Override
    public String getType() {
        return "101";
    }
}
