package com.talvatia.saas.order.client.member.timesCard.data;

import lombok.Data;

/**
 * Times-card deduction of an order: the goods amount in fen covered by times cards.
 */
@Data
public class TimesCardDisData {

    // 次卡抵扣商品金额
    private long timesCardDisGoodsAmt;
}
