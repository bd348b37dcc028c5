package com.talvatia.saas.order.client.groupon;

import lombok.Data;

/**
 * Result of checking whether a group-buy coupon can be added to the order. code is a message code
 * (800010 to 800013) for the description; amounts are in fen.
 */
@Data
public class CheckGrouponDisResp {

    // 结果码
    private String code;
    // 结果说明
    private String desc;
    // 订单待支付金额
    private long orderPayAmt;
    // 团购券金额
    private long grouponAmt;
    // 最多可抵扣金额
    private long maxDisAmt;
    // 固定价商品金额
    private long fixedPriceAmt;
}
