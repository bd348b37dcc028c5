/*
 * Template whose code is set per instance, defaulting to "02"; PrintTemplateManager registers two
 * of them, with "02" and "104".
 */
package com.talvatia.pay.saas.print.template;

/**
 * 客显：小票打印模板
 */
public class TemplateTicketCustomer extends BaseTemplate {
    private String type = "02";
    public TemplateTicketCustomer() {
    }
    public TemplateTicketCustomer(String type) {
       this.type = type;
    }
    @Override
    public String getType() {
        return type;
    }
}
