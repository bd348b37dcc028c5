package com.talvatia.saas.order.client.data;

import lombok.Data;

/**
 * The member discount of an order: its amount in fen and the member discount type.
 */
@Data
public class OrderMemberDisData {

    // 会员优惠金额
    private long memberDisAmt;

    // 会员优惠类型
    private int memberDisType;
}
