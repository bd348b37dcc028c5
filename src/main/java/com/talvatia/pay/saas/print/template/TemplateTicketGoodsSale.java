/*
 * Template under code "13" whose init adds one column group keyed by salesName, listing salesName,
 * goodsNumber, salesTaxAmt and unitAmt in that order, without clearing columnMap or calling
 * super.init().
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/************************************************************
 *  类 名: TemplateTicketGoodsSale
 *  类描述: 单品销售统计 模板
 ************************************************************/
public class TemplateTicketGoodsSale extends BaseTemplate {

    @Override
    protected void init() {
        columnMap.put(FieldKey.salesName, Arrays.asList(FieldKey.salesName, FieldKey.goodsNumber, FieldKey.salesTaxAmt, FieldKey.unitAmt));
    }

    @Override
    public String getType() {
        return "13";
    }
}
