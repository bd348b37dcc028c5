package com.talvatia.saas.order.client.data.req;

import lombok.Data;

/**
 * A whole-order discount the cashier selected, with how many times it is applied.
 */
@Data
public class FullOrderDisRequireData {

    // 使用数量
    private int disNum;

    // 优惠ID
    private long disId;
}
