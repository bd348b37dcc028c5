/*
 * Template under code "14" whose init adds five column groups to columnMap, each keyed by the
 * field that opens its list, without clearing the map or calling super.init().
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/************************************************************
 *  类 名: TemplateTicketSk
 *  类描述: 收款统计模板
 ************************************************************/
public class TemplateTicketSk extends BaseTemplate{
    @Override
    protected void init() {
        columnMap.put(FieldKey.skName,
                Arrays.asList(FieldKey.skName, FieldKey.unitAmt));
        columnMap.put(FieldKey.shiftSalePayType,
                Arrays.asList(FieldKey.shiftSalePayType, FieldKey.goodsAmt));

        columnMap.put(FieldKey.otherSettleName,
                Arrays.asList(FieldKey.otherSettleName, FieldKey.otherSettleNameAmt));

        columnMap.put(FieldKey.skType,
                Arrays.asList(FieldKey.skType, FieldKey.skAmount));
        // The same rechargeType key that TemplateTicketShiftChange uses, but here it pairs with
        // rechargeAmount instead of peroidCount.
        columnMap.put(FieldKey.rechargeType,
                Arrays.asList(FieldKey.rechargeType, FieldKey.rechargeAmount));
    }

    @Override
    public String getType() {
        return "14";
    }
}
