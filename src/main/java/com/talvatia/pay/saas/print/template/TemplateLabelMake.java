/*
 * Label template with code "011" whose init empties columnMap instead of calling super.init().
 */
package com.talvatia.pay.saas.print.template;

public class TemplateLabelMake extends BaseTemplate {
    @Override
    public String getType() {
        return "011";
    }

    @Override
    protected void init() {
        columnMap.clear();
    }
}
