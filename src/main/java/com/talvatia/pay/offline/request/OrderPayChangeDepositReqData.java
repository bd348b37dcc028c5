/*
 * Order query parameters plus one flag saying whether a deposit is supported.
 */
package com.talvatia.pay.offline.request;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: 订单押金支付参数
 */
@Getter @Setter public class OrderPayChangeDepositReqData
        extends QueryOrderInfoReqData {
    private boolean supportDeposit;
}
