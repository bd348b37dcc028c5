/*
 * Label template registered under code "012"; its init empties columnMap and does not call
 * super.init(), so no column groups are set here.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateLabelPrePackage
 *  类描述: 预包装标签模版
 ************************************************************/
public class TemplateLabelPrePackage extends BaseTemplate {
    @Override
    public String getType() {
        return "012";
    }

    @Override
    protected void init() {
        columnMap.clear();
    }
}
