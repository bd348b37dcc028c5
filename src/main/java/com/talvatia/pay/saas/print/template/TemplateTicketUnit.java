/*
 * Template under code "11"; init adds two column groups, shiftUnit with goodsNumber and unitAmt,
 * and totalCal with totalUnitNumber and goodsAmt, without calling super.init().
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/**
 * report unit take stock report
 */
public class TemplateTicketUnit extends BaseTemplate {
    @Override
    public String getType() {
        return "11";
    }

    @Override
    protected void init() {
        columnMap.put(FieldKey.shiftUnit,
                Arrays.asList(FieldKey.shiftUnit, FieldKey.goodsNumber, FieldKey.unitAmt));
        columnMap.put(FieldKey.totalCal,
                Arrays.asList(FieldKey.totalCal, FieldKey.totalUnitNumber, FieldKey.goodsAmt));
    }
}
