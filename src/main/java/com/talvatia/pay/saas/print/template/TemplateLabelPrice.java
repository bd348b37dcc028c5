/*
 * Label template under code "014"; init clears columnMap rather than calling super.init().
 */
package com.talvatia.pay.saas.print.template;

/**
 * 价格标签模板
 */
public class TemplateLabelPrice extends BaseTemplate {
    @Override
    public String getType() {
        return "014";
    }

    @Override
    protected void init() {
        columnMap.clear();
    }
}
