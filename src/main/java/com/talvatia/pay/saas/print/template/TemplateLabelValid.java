/*
 * Label template registered under code "013"; its init empties columnMap without calling
 * super.init(), so this template sets no column groups.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateLabelValid
 *  描    述: 附加商品有效期标签的模板数据
 ************************************************************/
public class TemplateLabelValid extends BaseTemplate {

    @Override
    public String getType() {
        return "013";
    }

    @Override
    protected void init() {
        columnMap.clear();
    }
}
