package com.talvatia.saas.order.client.data.resp;

import lombok.Data;

/**
 * Result of a buy-gift promotion calculation: the promotions that took part (ids joined with ",")
 * and what the lines were lowered by, in fen.
 */
@Data
public class BuyGiftRsp {
    private String promotionIds;
    private long disAmt;
}
