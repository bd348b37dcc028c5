/*
 * Template under code "28" whose init adds one column group keyed by proxyAction, with
 * proxyAction, proxyPerson and proxyAmt in that order, leaving other columnMap entries in place.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/************************************************************
 *  类 名: TemplateTicketShiftProxy
 *  类描述: 代操作统计模板
 ************************************************************/
public class TemplateTicketShiftProxy extends BaseTemplate {
    @Override
    protected void init() {
        columnMap.put(FieldKey.proxyAction,
                Arrays.asList(FieldKey.proxyAction, FieldKey.proxyPerson, FieldKey.proxyAmt));
    }

    @Override
    public String getType() {
        return "28";
    }
}
