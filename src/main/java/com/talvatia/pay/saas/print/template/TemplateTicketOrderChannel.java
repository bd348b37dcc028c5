/*
 * Template under code "22" whose init adds a column group keyed by orderChannel with orderChannel,
 * operationCount and factAmt, without clearing columnMap or calling super.init().
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/************************************************************
 *  类 名: TemplateTicketOrderChannel
 *  类描述: 订单渠道统计 模板
 ************************************************************/
public class TemplateTicketOrderChannel extends BaseTemplate {

    @Override
    protected void init() {
        columnMap.put(FieldKey.orderChannel,
                Arrays.asList(FieldKey.orderChannel, FieldKey.operationCount, FieldKey.factAmt));
    }

    @Override
    public String getType() {
        return "22";
    }
}
