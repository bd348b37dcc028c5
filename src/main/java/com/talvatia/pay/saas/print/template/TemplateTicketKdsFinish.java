/*
 * Template under code "23" whose init adds one column group to columnMap, keyed by kdsGoodsName
 * and listing kdsGoodsName, kdsCurrentCount, kdsUnit and kdsRemainCount in that order, without
 * clearing earlier entries.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;

/************************************************************
 *  类 名: TemplateTicketKdsFinish
 *  类描述: KDS餐品完成统计表 模板
 ************************************************************/
public class TemplateTicketKdsFinish extends BaseTemplate {

    @Override
    protected void init() {
        columnMap.put(FieldKey.kdsGoodsName,
                Arrays.asList(FieldKey.kdsGoodsName, FieldKey.kdsCurrentCount, FieldKey.kdsUnit, FieldKey.kdsRemainCount)
        );
    }

    @Override
    public String getType() {
        return "23";
    }
}
