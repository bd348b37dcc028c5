package com.talvatia.saas.order.client.data.resp;

import lombok.Data;

/**
 * Times-card uses on one goods: how many the card allows (canUseTimes) and how many are used
 * (disTimes).
 */
@Data
public class GoodsDisTimes {

    // 商品ID
    private long goodsId;
    // 关联（规格）商品ID
    private long relateGoodsId;
    // 可用次数
    private long canUseTimes;
    // 使用次数
    private long disTimes;
}
