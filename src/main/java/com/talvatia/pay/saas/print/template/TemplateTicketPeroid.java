/*
 * Template under code "12"; init adds one column group keyed by peroidTime, listing peroidTime,
 * peroidCount, peroidGoodsNumber and peroidGoodsAmt.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/**
 * 时段统计模板
 */
public class TemplateTicketPeroid extends BaseTemplate {

    @Override
    protected void init() {
        columnMap.put(FieldKey.peroidTime,
                Arrays.asList(FieldKey.peroidTime, FieldKey.peroidCount, FieldKey.peroidGoodsNumber, FieldKey.peroidGoodsAmt)
        );
    }

    @Override
    public String getType() {
        return "12";
    }
}
