package com.talvatia.saas.order.client.order;

import lombok.Data;

/**
 * A whole-order discount: its rate (100 means none) and its amount in fen.
 */
@Data
public class WholeOrderDisData {

    // 折扣率，100为不打折
    private double discount = 100;
    // 整单优惠金额
    private long wholeOrderDisAmt;
}
