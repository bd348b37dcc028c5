package com.talvatia.saas.order.client.member.integral.data;

import lombok.Data;

/**
 * Member points deduction of an order, in fen.
 */
@Data
public class IntegralDisData {

    // 积分抵扣金额
    private long integralDisAmt;
}
