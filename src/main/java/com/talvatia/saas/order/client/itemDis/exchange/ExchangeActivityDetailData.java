package com.talvatia.saas.order.client.itemDis.exchange;

import lombok.Data;

/**
 * A goods offered by an exchange-buy activity, with its exchange price in fen.
 */
@Data
public class ExchangeActivityDetailData {

    // 商品ID
    private long goodsId;
    // 换购价
    private long goodsDisPrice;
}
