/*
 * Order lookup parameters plus a payment amount and a pay type, which defaults to empty.
 */
package com.talvatia.pay.offline.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单支付接口参数，金额单位为分
 */
@Getter
@Setter
public class OrderPayReqData extends QueryOrderInfoReqData {
    private String payType = "";
    private long payAmt;
}
