/*
 * Label template registered under code "01"; its init empties columnMap and does not call
 * super.init(), so no column groups are set here.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateLabelOrder
 *  类描述: 订单扫码标签的模板数据
 ************************************************************/
public class TemplateLabelOrder extends BaseTemplate {

    @Override
    public String getType() {
        return "01";
    }

    @Override
    protected void init() {
        columnMap.clear();
    }
}
