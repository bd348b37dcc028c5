/*
 * Template whose code defaults to "400" or comes from the constructor; PrintTemplateManager adds
 * it only when the change-language setting is on, using the default code.
 */
package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: TemplateTicketGoodsOrder
 *  类描述: 计量订单 模板
 ************************************************************/
public class TemplateTicketGoodsOrder extends BaseTemplate {
    private String type = "400";

    public TemplateTicketGoodsOrder() {
    }

    public TemplateTicketGoodsOrder(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }
}
